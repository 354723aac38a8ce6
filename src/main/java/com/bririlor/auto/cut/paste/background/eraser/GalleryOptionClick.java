/*
 * Dialog option in the landscape editor that refreshes stickers and opens the gallery picker.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;

class GalleryOptionClick implements DialogInterface.OnClickListener {
    final Editor_Land_Act owner;

    GalleryOptionClick(Editor_Land_Act editor_Land_Act) {
        owner = editor_Land_Act;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            owner.stickerListener.onRefresh();
            // Any exception from either call is dropped, so the tap then has no visible effect.
            owner.pickImageFromGallery();
        } catch (Exception e) {}
    }
}
