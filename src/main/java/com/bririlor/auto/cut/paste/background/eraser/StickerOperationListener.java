/*
 * Operation listener for one sticker on the square editor. onEdit shifts edit mode from the
 * current selection to the sticker passed in and brings that sticker to the front. onDeleteClick
 * takes the listener's own sticker out of the activity's sticker list and the frame layout.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import com.eldarel.sticker.views.OperationListener;
import com.eldarel.sticker.views.StickerView2;

class StickerOperationListener implements OperationListener {
    final Editor_Square_Act activity;
    private final StickerView2 sticker;

    StickerOperationListener(Editor_Square_Act activity, StickerView2 sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onEdit(StickerView2 st) {
        // The old selection is switched off before the reference is replaced; this requires
        // selectedSticker to be non-null.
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
        // Both removals use the stored sticker, so the list and the frame stay in step.
        this.activity.stickers.remove(this.sticker);
        this.activity.stickerFrame.removeView(this.sticker);
    }
}
