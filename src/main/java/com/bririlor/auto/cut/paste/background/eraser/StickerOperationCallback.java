/*
 * Edit and delete callbacks for one sticker in the square editor. onEdit takes the edit flag off
 * the previously selected sticker, makes the touched one current, and brings it to the front.
 * onDeleteClick removes the sticker captured at construction from both the activity's list and the
 * frame.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import com.eldarel.sticker.views.OperationListener;
import com.eldarel.sticker.views.StickerView2;

class StickerOperationCallback implements OperationListener {
    final Editor_Square_Act activity;
    private final StickerView2 sticker;

    StickerOperationCallback(Editor_Square_Act activity, StickerView2 sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onEdit(StickerView2 st) {
        // Requires selectedSticker to be set already, since it is used before being reassigned.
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
        // The list and the view are updated together, keeping stickers matched to the frame's
        // children.
        this.activity.stickers.remove(this.sticker);
        this.activity.stickerFrame.removeView(this.sticker);
    }
}
