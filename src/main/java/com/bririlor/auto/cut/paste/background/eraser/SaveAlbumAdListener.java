/*
 * Ad listener for Save_Album_Act whose load-failure callback does nothing, so a failed ad leaves
 * the screen unchanged.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import com.google.android.gms.ads.AdListener;

class SaveAlbumAdListener extends AdListener {
    final Save_Album_Act activity;

    SaveAlbumAdListener(Save_Album_Act activity) {

        this.activity = activity;
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
