/*
 * Video lifecycle callback for the Share_Image_Act native ad; when the video ends, it only runs
 * the default behaviour.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import com.google.android.gms.ads.VideoController;

class ShareImageVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final Share_Image_Act activity;

    ShareImageVideoCallback(Share_Image_Act activity) {

        this.activity = activity;
    }


    @Override
    public void onVideoEnd() {

        super.onVideoEnd();
    }
}
