/*
 * Square editor's cut-images button, the counterpart of the landscape one, using
 * stickerOperationListener for the refresh.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;

class CutImagesClickListener implements View.OnClickListener {
    final Editor_Square_Act activity;

    CutImagesClickListener(Editor_Square_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any exception from the refresh or the dialog is caught, and the click then shows
        // nothing.
        try {
            this.activity.stickerOperationListener.onRefresh();
            // showCutImagesDialog runs only after the refresh has returned normally.
            this.activity.showCutImagesDialog();
        } catch (Exception e) {
        }
    }
}
