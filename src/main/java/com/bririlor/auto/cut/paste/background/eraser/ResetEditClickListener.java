/*
 * Click handler that calls refresh on the square editor's stickerOperationListener.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;

class ResetEditClickListener implements View.OnClickListener {
    final Editor_Square_Act activity;

    ResetEditClickListener(Editor_Square_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.stickerOperationListener.onRefresh();
    }
}
