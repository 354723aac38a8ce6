/*
 * Video lifecycle callback for the Skip_Ads_Act native ad; when the video ends, it only runs the
 * default behaviour.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import com.google.android.gms.ads.VideoController;

class SkipAdsVideoCallback extends VideoController.VideoLifecycleCallbacks {
   final Skip_Ads_Act activity;

    SkipAdsVideoCallback(Skip_Ads_Act activity) {

        this.activity = activity;
    }


    @Override
    public void onVideoEnd() {

        super.onVideoEnd();
    }
}
