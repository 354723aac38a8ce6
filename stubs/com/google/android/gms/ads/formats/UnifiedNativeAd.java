// Stand-in for the ads SDK's com.google.android.gms.ads.formats.UnifiedNativeAd (not served).
// No ad service here, so no native ad is ever delivered to a listener.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public abstract class UnifiedNativeAd {
    private final VideoController videoController = new VideoController();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public VideoController getVideoController() {
        return videoController;
    }

    /**
     * Releases nothing in this stub.
     */
    public void destroy() {
    }
}
