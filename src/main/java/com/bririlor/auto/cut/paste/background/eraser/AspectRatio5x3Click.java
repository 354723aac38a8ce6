/*
 * Click listener that locks Crop_Image_Act's crop frame to 5:3, a landscape shape wider than tall.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;

class AspectRatio5x3Click implements View.OnClickListener {
    final Crop_Image_Act activity;

    AspectRatio5x3Click(Crop_Image_Act cropImageAct) {
        activity = cropImageAct;
    }

    @Override
    public void onClick(View view) {
        // Fixed mode first, then width 5 to height 3.
        activity.cropView.setFixedAspectRatio(true);
        activity.cropView.setAspectRatio(5, 3);
    }
}
