/*
 * Landscape editor button that refreshes stickers and then opens the cut-images dialog.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;

class CutImagesClick implements View.OnClickListener {
    final Editor_Land_Act activity;

    CutImagesClick(Editor_Land_Act editor_Land_Act) {
        activity = editor_Land_Act;
    }

    @Override
    public void onClick(View view) {
        try {
            // Refreshes stickers before showing the cut-images dialog; any exception is dropped.
            activity.stickerListener.onRefresh();
            // The dialog opens only if the refresh returned without throwing.
            activity.showCutImagesDialog();
        } catch (Exception e) {
        }
    }
}
