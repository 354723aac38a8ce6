/*
 * Click listener that locks Crop_Image_Act's crop frame to 3:5, a portrait shape taller than wide.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;

class AspectRatio3x5Click implements View.OnClickListener {
    final Crop_Image_Act activity;

    AspectRatio3x5Click(Crop_Image_Act cropImageAct) {
        activity = cropImageAct;
    }

    @Override
    public void onClick(View view) {
        // Fixed mode first, then width 3 to height 5.
        activity.cropView.setFixedAspectRatio(true);
        activity.cropView.setAspectRatio(3, 5);
    }
}
