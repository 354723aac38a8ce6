/*
 * Crop_Image_Act button handler that locks the crop view to a fixed 4:5 aspect ratio.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;

class CropRatio45ClickListener implements View.OnClickListener {
  final   Crop_Image_Act activity;

    CropRatio45ClickListener(Crop_Image_Act activity) {

        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.cropView.setFixedAspectRatio(true);
        activity.cropView.setAspectRatio(4, 5);
    }
}
