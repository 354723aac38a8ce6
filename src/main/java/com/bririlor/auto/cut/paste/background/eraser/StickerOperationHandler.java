/*
 * Callbacks for a single square-editor sticker. Touching a sticker to edit it moves the in-edit
 * flag from the old selection to the new one and raises the new one. Pressing delete drops the
 * sticker held by this handler from the activity's sticker list and removes its view from the
 * frame.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import com.eldarel.sticker.views.OperationListener;
import com.eldarel.sticker.views.StickerView2;

class StickerOperationHandler implements OperationListener {
    final Editor_Square_Act activity;
    private final StickerView2 sticker;

    StickerOperationHandler(Editor_Square_Act activity, StickerView2 sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onEdit(StickerView2 st) {
        // A null selectedSticker would fail here, so a sticker must already be selected when
        // onEdit fires.
        this.activity.selectedSticker.setInEdit(false);
        this.activity.selectedSticker = st;
        this.activity.selectedSticker.setInEdit(true);
        this.activity.selectedSticker.bringToFront();
    }

    @Override
    public void onTop(StickerView2 sticker) {
    }

    @Override
    public void onDeleteClick() {
        // Removes the sticker captured at construction, not whichever one is currently selected.
        this.activity.stickers.remove(this.sticker);
        this.activity.stickerFrame.removeView(this.sticker);
    }
}
