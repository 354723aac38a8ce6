/*
 * Click listener that locks Crop_Image_Act's crop frame to 9:16, a tall portrait shape.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;

class AspectRatio9x16Click implements View.OnClickListener {
    final Crop_Image_Act activity;

    AspectRatio9x16Click(Crop_Image_Act cropImageAct) {
        activity = cropImageAct;
    }

    @Override
    public void onClick(View view) {
        // Fixed mode first, then width 9 to height 16.
        activity.cropView.setFixedAspectRatio(true);
        activity.cropView.setAspectRatio(9, 16);
    }
}
