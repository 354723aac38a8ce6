/*
 * Click listener that locks Crop_Image_Act's crop frame to 2:3, a portrait shape taller than wide.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;

class AspectRatio2x3Click implements View.OnClickListener {
    final Crop_Image_Act activity;

    AspectRatio2x3Click(Crop_Image_Act cropImageAct) {
        activity = cropImageAct;
    }

    @Override
    public void onClick(View view) {
        // Fixed mode first, then width 2 to height 3.
        activity.cropView.setFixedAspectRatio(true);
        activity.cropView.setAspectRatio(2, 3);
    }
}
