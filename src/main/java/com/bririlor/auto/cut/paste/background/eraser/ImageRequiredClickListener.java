/*
 * Click handler that opens the sticker picker only after an image has been selected. It first
 * calls the activity's refresh listener, and otherwise shows a toast.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;
import android.widget.Toast;

class ImageRequiredClickListener implements View.OnClickListener {
    final Editor_Square_Act activity;

    ImageRequiredClickListener(Editor_Square_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // isImageSelected gates the sticker dialog; without it only the toast shows.
        if (this.activity.isImageSelected) {
            // The refresh runs before the dialog opens, so the current sticker's edit state is
            // updated first.
            this.activity.stickerOperationListener.onRefresh();
            this.activity.showStickerDialog();
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
    }
}
