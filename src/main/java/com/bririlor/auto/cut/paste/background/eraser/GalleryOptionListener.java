/*
 * Gallery option for the square editor, refreshing stickers through stickerOperationListener
 * before it calls pickImageFromGallery.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;

class GalleryOptionListener implements DialogInterface.OnClickListener {
    /**
     * The editor this option acts on, fixed when the listener is built.
     */
    final Editor_Square_Act activity;

    GalleryOptionListener(Editor_Square_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        // The refresh runs before the gallery opens. Any exception from either call is caught and
        // ignored.
        try {
            this.activity.stickerOperationListener.onRefresh();
            this.activity.pickImageFromGallery();
        } catch (Exception e) {
        }
    }
}
