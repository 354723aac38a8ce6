package com.bririlor.auto.cut.paste.background.eraser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final ColorPickClickListener parent;

    ColorPickListener(ColorPickClickListener colorPickClickListener) {
        parent = colorPickClickListener;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    /**
     * Clears the image and shows the chosen colour as the background of mainImageView. Cancelling
     * leaves the current background in place.
     */
    @Override
    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
        Bitmap bitmap;
        if (AppConfig.frameMode == 1) {
            bitmap = BitmapFactory.decodeResource(parent.owner.getResources(),
                    R.drawable.bi_fr_01);
        } else {
            bitmap = BitmapFactory.decodeResource(parent.owner.getResources(),
                    R.drawable.bi_fr_01);
        }
        Bitmap workingBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        parent.owner.mainImageView.setImageBitmap(null);
        parent.owner.mainImageView.setBackgroundColor(color);
    }
}
