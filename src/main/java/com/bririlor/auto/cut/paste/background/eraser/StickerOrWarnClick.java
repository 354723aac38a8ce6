/*
 * Landscape editor's sticker button, which opens the sticker dialog once an image is selected.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;
import android.widget.Toast;

class StickerOrWarnClick implements View.OnClickListener {
    final Editor_Land_Act activity;

    StickerOrWarnClick(Editor_Land_Act editor_Land_Act) {
        activity = editor_Land_Act;
    }

    @Override
    public void onClick(View view) {
        // Proceeds only while isImageSelected is true; otherwise a toast is shown and no dialog
        // opens.
        if (activity.isImageSelected) {
            // Sticker state is refreshed before the dialog opens.
            activity.stickerListener.onRefresh();
            activity.showStickerDialog();
            // The return keeps the toast below from also showing.
            return;
        }
        Toast.makeText(activity.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
    }
}
