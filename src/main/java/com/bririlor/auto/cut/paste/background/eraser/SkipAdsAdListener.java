/*
 * Ad listener for Skip_Ads_Act whose load-failure callback does nothing, so a failed ad leaves the
 * screen unchanged.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import com.google.android.gms.ads.AdListener;

class SkipAdsAdListener extends AdListener {
   final Skip_Ads_Act activity;

    SkipAdsAdListener(Skip_Ads_Act activity) {

        this.activity = activity;
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
