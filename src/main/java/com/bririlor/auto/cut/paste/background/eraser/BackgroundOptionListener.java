/*
 * Background option for the square editor, the counterpart of the landscape one, refreshing
 * stickers through stickerOperationListener before it opens the background dialog.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;
import android.widget.Toast;

class BackgroundOptionListener implements DialogInterface.OnClickListener {
    final Editor_Square_Act activity;

    BackgroundOptionListener(Editor_Square_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The background dialog opens only once isImageSelected is set. Otherwise a toast asks for
        // an image first.
        if (this.activity.isImageSelected) {
            this.activity.stickerOperationListener.onRefresh();
            this.activity.showBackgroundDialog();
            // The return keeps the toast below from also showing after the dialog opens.
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
    }
}
