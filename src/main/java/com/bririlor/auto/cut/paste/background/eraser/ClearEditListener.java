/*
 * Refresh callback for the square editor. If a sticker is selected, it takes that sticker out of
 * edit mode; when the selection is null it does nothing.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import com.eldarel.sticker.views.RefreshListener;

class ClearEditListener implements RefreshListener {
    final Editor_Square_Act activity;

    ClearEditListener(Editor_Square_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (this.activity.selectedSticker != null) {
            this.activity.selectedSticker.setInEdit(false);
        }
    }
}
