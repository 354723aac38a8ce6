/*
 * Runnable that calls Remove_Border_Act.removeBorder on a source bitmap with a mode. It stores the
 * result in slot 0 of a shared array and then dismisses the progress dialog.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

class ProcessImageTask implements Runnable {
   final Remove_Border_Act activity;
    private final Bitmap[] bitmaps;
    private final Bitmap source;
    private final int mode;
    private final ProgressDialog progressDialog;

    ProcessImageTask(Remove_Border_Act activity, Bitmap[] bitmaps, Bitmap source, int mode, ProgressDialog progressDialog) {
        this.activity = activity;
        this.bitmaps = bitmaps;
        this.source = source;
        this.mode = mode;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // The result is written before dismiss, so a dismiss listener that reads slot 0 of the
        // same array sees the new bitmap.
        bitmaps[0] = activity.removeBorder(source, mode);
        progressDialog.dismiss();
    }
}
