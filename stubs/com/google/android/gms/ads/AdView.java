// Stand-in for the ads SDK's banner com.google.android.gms.ads.AdView (not served). No ad
// service here: the banner loads nothing and stays an empty frame.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * pause, resume and destroy do nothing in this stub.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
