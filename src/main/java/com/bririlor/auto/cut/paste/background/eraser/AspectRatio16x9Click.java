/*
 * Click listener that locks Crop_Image_Act's crop frame to 16:9, which is wider than tall.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;

class AspectRatio16x9Click implements View.OnClickListener {
    final Crop_Image_Act activity;

    AspectRatio16x9Click(Crop_Image_Act cropImageAct) {
        activity = cropImageAct;
    }

    @Override
    public void onClick(View view) {
        // Fixed mode is switched on first, then the ratio is set.
        activity.cropView.setFixedAspectRatio(true);
        activity.cropView.setAspectRatio(16, 9);
    }
}
