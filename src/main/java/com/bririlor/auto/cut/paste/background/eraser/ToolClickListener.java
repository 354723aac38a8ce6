package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;

class ToolClickListener implements View.OnClickListener {
    final Editor_Square_Act activity;

    ToolClickListener(Editor_Square_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Unlike the sticker and text buttons, this opens without checking isImageSelected.
        this.activity.showImageSourceDialog();
    }
}
