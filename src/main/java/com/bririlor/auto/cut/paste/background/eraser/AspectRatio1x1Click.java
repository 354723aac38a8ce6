/*
 * Click listener that locks Crop_Image_Act's crop frame to a square 1:1 shape.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;

class AspectRatio1x1Click implements View.OnClickListener {
    final Crop_Image_Act activity;

    AspectRatio1x1Click(Crop_Image_Act cropImageAct) {
        activity = cropImageAct;
    }

    @Override
    public void onClick(View view) {
        // Fixed mode is turned on before the equal sides are applied.
        activity.cropView.setFixedAspectRatio(true);
        activity.cropView.setAspectRatio(1, 1);
    }
}
