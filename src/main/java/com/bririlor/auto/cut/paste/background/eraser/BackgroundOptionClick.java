/*
 * Dialog option in the landscape editor that opens the background chooser once an image is
 * selected and otherwise shows a toast.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;
import android.widget.Toast;

// Background Image
class BackgroundOptionClick implements DialogInterface.OnClickListener {
    final Editor_Land_Act owner;

    BackgroundOptionClick(Editor_Land_Act editor_Land_Act) {
        owner = editor_Land_Act;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (owner.isImageSelected) {
            // Sticker state is refreshed before the chooser opens.
            owner.stickerListener.onRefresh();
            owner.showBackgroundDialog();
        } else {
            Toast.makeText(owner.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
        }
    }
}
