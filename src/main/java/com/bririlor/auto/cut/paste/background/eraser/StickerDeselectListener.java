/*
 * Refresh callback that takes Editor_Land_Act's selected sticker out of edit mode.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import com.eldarel.sticker.views.RefreshListener;

class StickerDeselectListener implements RefreshListener {
    final Editor_Land_Act activity;

    StickerDeselectListener(Editor_Land_Act editor_Land_Act) {
        activity = editor_Land_Act;
    }

    @Override
    public void onRefresh() {
        // The null check covers the case where no sticker has been selected yet.
        if (activity.selectedSticker != null) {
            activity.selectedSticker.setInEdit(false);
        }
    }
}
