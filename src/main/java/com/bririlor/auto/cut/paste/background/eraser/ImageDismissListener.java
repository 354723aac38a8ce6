/*
 * When the progress dialog closes, it publishes the bitmap that ProcessImageTask wrote into slot 0
 * of the shared array as Remove_Border_Act's static result and shows it.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;
import android.graphics.Bitmap;

class ImageDismissListener implements DialogInterface.OnDismissListener {
    final Remove_Border_Act activity;
    private final Bitmap[] bitmaps;

    ImageDismissListener(Remove_Border_Act activity, Bitmap[] bitmaps) {

        this.activity = activity;
        this.bitmaps = bitmaps;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Remove_Border_Act.resultBitmap = bitmaps[0];
        activity.imageView.setImageBitmap(Remove_Border_Act.resultBitmap);
    }
}
