/*
 * Save confirmation reached through the ShowSaveDialogClickListener that created it. It refreshes
 * stickers, captures the editor frame and starts an asynchronous save, or asks the user to retry
 * when the capture comes back null.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.widget.Toast;

class ConfirmSaveListener implements DialogInterface.OnClickListener {
    /**
     * The owner's activity field is the editor these calls act on.
     */
    final ShowSaveDialogClickListener owner;

    ConfirmSaveListener(ShowSaveDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int arg1) {
        // Any exception from the refresh, capture or save is caught and ignored, with no message.
        try {
            this.owner.activity.stickerOperationListener.onRefresh();
            // captureEditorFrame runs twice: once for the null check and again for the bitmap handed
            // to saveBitmapAsync.
            if (this.owner.activity.captureEditorFrame() != null) {
                this.owner.activity.saveBitmapAsync(this.owner.activity.captureEditorFrame());
            } else {
                // A null capture means nothing is saved, and the user is asked to try again.
                Toast.makeText(this.owner.activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }
}
