// Stand-in for the ads SDK's com.google.android.gms.ads.InterstitialAd (not served). No ad
// service here: an interstitial never loads, so it is never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Nothing to ask: isLoaded() stays false.
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Shows nothing in this stub.
     */
    public void show() {
    }
}
