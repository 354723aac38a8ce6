package com.bririlor.auto.cut.paste.background.eraser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.view.View;

class CropDoneListener implements View.OnClickListener {
    final Crop_Image_Act owner;

    CropDoneListener(Crop_Image_Act cropImageAct) {
        owner = cropImageAct;
    }

    /**
     * Appends the crop rectangle to the path as fractions of the source size. For example, left
     * 100 on a 400 px wide bitmap gives 0.25, producing "a.jpg:0.25:...".
     */
    @Override
    public void onClick(View view) {
        RectF stemp = owner.cropView.getActualCropRect();
        float left = stemp.left / owner.sourceBitmap.getWidth();
        float top = stemp.top / owner.sourceBitmap.getHeight();
        float ewidth = stemp.width() / owner.sourceBitmap.getWidth();
        float eheight = stemp.height() / owner.sourceBitmap.getHeight();
        owner.imagePath = owner.imagePath + ":" + left + ":" + top + ":" + ewidth + ":" + eheight;
        Intent ss = new Intent();
        ss.putExtra("imagePath", owner.imagePath);
        owner.setResult(Activity.RESULT_OK, ss);
        owner.finish();
    }
}
