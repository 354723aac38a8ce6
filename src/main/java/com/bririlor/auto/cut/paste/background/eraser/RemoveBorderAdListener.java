/*
 * Ad listener for Remove_Border_Act whose load-failure callback does nothing, so a failed ad
 * leaves the screen unchanged.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import com.google.android.gms.ads.AdListener;

class RemoveBorderAdListener extends AdListener {
   final Remove_Border_Act activity;

    RemoveBorderAdListener(Remove_Border_Act activity) {

        this.activity = activity;
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
