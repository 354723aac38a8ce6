/*
 * When a native ad loads for Skip_Ads_Act, it destroys the previous ad and keeps the new one on
 * the activity. It fills a freshly inflated ad view through populateNativeAd, hides the
 * txt_native_mgs123 view, and makes the ad view the only child of the placeholder frame.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class SkipAdsAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
  final   Skip_Ads_Act activity;

    SkipAdsAdLoadedListener(Skip_Ads_Act activity) {

        this.activity = activity;
    }


    @Override
    @SuppressLint("InflateParams")

    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        // The old ad is destroyed before its reference is overwritten, because once reassigned it
        // could not be reached to release it.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();

        }
        activity.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        @SuppressLint({"InflateParams", "LocalSuppress"}) UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ads_size_375, null);
        activity.populateNativeAd(unifiedNativeAd, adView);
        ( activity.findViewById(R.id.txt_native_mgs123)).setVisibility(View.GONE);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }
}
