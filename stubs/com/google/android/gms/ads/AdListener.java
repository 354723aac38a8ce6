// Stand-in for the ads SDK's com.google.android.gms.ads.AdListener (not served; no ad service).
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * The only callback here; the SDK's listener also has onAdLoaded and others.
     */
    public void onAdFailedToLoad(int errorCode) {
    }
}
