/*
 * Releases the fixed aspect ratio on Crop_Image_Act's crop view, so the frame can be resized
 * freely; the last ratio value is left as it was.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;

class FreeAspectClick implements View.OnClickListener {
    final Crop_Image_Act activity;

    FreeAspectClick(Crop_Image_Act cropImageAct) {
        activity = cropImageAct;
    }

    @Override
    public void onClick(View view) {
        activity.cropView.setFixedAspectRatio(false);
    }
}
