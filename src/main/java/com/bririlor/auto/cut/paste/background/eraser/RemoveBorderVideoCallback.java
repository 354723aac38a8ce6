/*
 * Video lifecycle callback for the Remove_Border_Act native ad; when the video ends, it only runs
 * the default behaviour.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import com.google.android.gms.ads.VideoController;

class RemoveBorderVideoCallback extends VideoController.VideoLifecycleCallbacks {
   final Remove_Border_Act activity;

    RemoveBorderVideoCallback(Remove_Border_Act activity) {

        this.activity = activity;
    }


    @Override
    public void onVideoEnd() {

        super.onVideoEnd();
    }
}
