// Stand-in for the ads SDK's com.google.android.gms.ads.formats.UnifiedNativeAdView (not served):
// the frame a native ad is shown in.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        // Only stored here; the SDK's view also tracks the ad's clicks and impressions.
        this.nativeAd = ad;
    }
}
