/*
 * Launch screen with a native ad and a skip button. SkipAdsClickListener handles the skip, and the
 * ad listeners fill the ad view through populateNativeAd.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Launch ad screen shown before home when online; the skip button goes home.
 */
public class Skip_Ads_Act extends Activity {
    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skip_ads);
        // The skip button is wired before the ad is requested, so it works even when no ad ever
        // loads.
        findViewById(R.id.btnSkip).setOnClickListener(new SkipAdsClickListener(this));
        new AdLoader.Builder(this, "native-skip-ads").forUnifiedNativeAd(new SkipAdsAdLoadedListener(this))
                .withAdListener(new SkipAdsAdListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    void populateNativeAd(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(ad.getBody());
        ((Button) adView.findViewById(R.id.ad_call_to_action)).setText(ad.getCallToAction());
        // The ad is bound only after its text fields are set, and its video events go to a
        // callback that holds this activity.
        adView.setNativeAd(ad);
        ad.getVideoController().setVideoLifecycleCallbacks(new SkipAdsVideoCallback(this));
    }

    @Override
    protected void onDestroy() {
        // nativeAd is destroyed only when it has been assigned.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
