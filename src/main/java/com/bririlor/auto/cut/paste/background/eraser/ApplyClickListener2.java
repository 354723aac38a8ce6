package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;

class ApplyClickListener2 implements View.OnClickListener {
    final Editor_Square_Act activity;

    ApplyClickListener2(Editor_Square_Act activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Any exception from the refresh or the dialog is caught, and the click then shows
        // nothing.
        try {
            this.activity.stickerOperationListener.onRefresh();
            this.activity.albumDialog();
        } catch (Exception e) {
        }
    }
}
