/*
 * Ad listener for Share_Image_Act whose load-failure callback does nothing, so a failed ad leaves
 * the screen unchanged.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import com.google.android.gms.ads.AdListener;

class ShareImageAdListener extends AdListener {
   final Share_Image_Act activity;

    ShareImageAdListener(Share_Image_Act activity) {

        this.activity = activity;
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
