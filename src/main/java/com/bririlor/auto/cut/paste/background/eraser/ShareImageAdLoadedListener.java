/*
 * When a native ad loads for Share_Image_Act, it destroys the previous ad and keeps the new one on
 * the activity. It then fills a freshly inflated ad view through the static populateNativeAd and
 * makes that view the only child of the placeholder frame.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class ShareImageAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
   final Share_Image_Act activity;

    ShareImageAdLoadedListener(Share_Image_Act activity) {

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
        @SuppressLint({"InflateParams", "LocalSuppress"}) UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_275, null);
        Share_Image_Act.populateNativeAd(activity,unifiedNativeAd, adView);
        // Clearing the frame first means repeated loads replace the ad view rather than stacking
        // views.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }
}
