package com.bririlor.auto.cut.paste.background.eraser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickedCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final OpenColorPickerListener owner;

    ColorPickedCallback(OpenColorPickerListener owner) {
        this.owner = owner;
    }

    /**
     * The one-argument callback does nothing.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        Bitmap bmp1;
        // Both editor modes decode the same resource.
        if (AppConfig.frameMode == 1) {
            bmp1 = BitmapFactory.decodeResource(this.owner.activity.getResources(), R.drawable.bi_fr_01);
        } else {
            bmp1 = BitmapFactory.decodeResource(this.owner.activity.getResources(), R.drawable.bi_fr_01);
        }
        Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), Bitmap.Config.ARGB_8888);
        // Clearing the bitmap first leaves the new background colour visible instead of covered by
        // the image.
        this.owner.activity.editorImage.setImageBitmap(null);
        this.owner.activity.editorImage.setBackgroundColor(color);
    }
}
