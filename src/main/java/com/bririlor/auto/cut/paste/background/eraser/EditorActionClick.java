/*
 * Routes a view click in Editor_Land_Act to the refresh callback of the activity's
 * stickerListener.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;

class EditorActionClick implements View.OnClickListener {
    final Editor_Land_Act activity;

    EditorActionClick(Editor_Land_Act editor_Land_Act) {
        activity = editor_Land_Act;
    }

    @Override
    public void onClick(View view) {
        activity.stickerListener.onRefresh();
    }
}
