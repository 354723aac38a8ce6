/*
 * Video lifecycle callback for the Save_Album_Act native ad; when the video ends, it only runs the
 * default behaviour.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import com.google.android.gms.ads.VideoController;

class SaveAlbumVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final Save_Album_Act activity;

    SaveAlbumVideoCallback(Save_Album_Act activity) {

        this.activity = activity;
    }


    @Override
    public void onVideoEnd() {

        super.onVideoEnd();
    }
}
