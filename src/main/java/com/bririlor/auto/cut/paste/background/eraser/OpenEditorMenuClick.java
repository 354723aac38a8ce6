package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;

class OpenEditorMenuClick implements View.OnClickListener {
    final Editor_Land_Act activity;

    OpenEditorMenuClick(Editor_Land_Act editor_Land_Act) {
        activity = editor_Land_Act;
    }

    @Override
    public void onClick(View view) {
        // Shows the image source dialog on every click, with no precondition.
        activity.showImageSourceDialog();
    }
}
