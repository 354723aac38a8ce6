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
        RectF cropRect = owner.cropView.getActualCropRect();
        float left = cropRect.left / owner.sourceBitmap.getWidth();
        float top = cropRect.top / owner.sourceBitmap.getHeight();
        float ewidth = cropRect.width() / owner.sourceBitmap.getWidth();
        float eheight = cropRect.height() / owner.sourceBitmap.getHeight();
        owner.imagePath = owner.imagePath + ":" + left + ":" + top + ":" + ewidth + ":" + eheight;
        Intent result = new Intent();
        result.putExtra("imagePath", owner.imagePath);
        owner.setResult(Activity.RESULT_OK, result);
        owner.finish();
    }
}
