/*
 * Click handler that locks the crop view to a 4 by 3 aspect ratio.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;

class CropRatioClickListener implements View.OnClickListener {
    final Crop_Image_Act activity;

    CropRatioClickListener(Crop_Image_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both calls are needed: this one switches fixed-ratio mode on, and the next supplies the
        // 4:3 ratio.
        this.activity.cropView.setFixedAspectRatio(true);
        this.activity.cropView.setAspectRatio(4, 3);
    }
}
