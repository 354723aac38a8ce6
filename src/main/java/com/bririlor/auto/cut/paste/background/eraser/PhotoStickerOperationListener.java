/*
 * Operation callbacks for a sticker made from a cut image. onEdit moves edit mode from the
 * previously selected sticker to the touched one and raises it above its siblings. onDeleteClick
 * removes this listener's own sticker from the activity's list and from the frame. The activity is
 * reached through the owner chain back to the adapter.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import com.eldarel.sticker.views.OperationListener;
import com.eldarel.sticker.views.StickerView2;

class PhotoStickerOperationListener implements OperationListener {
    final UseCutImageListener owner;
    private final StickerView2 sticker;

    PhotoStickerOperationListener(UseCutImageListener owner, StickerView2 sticker) {
        this.owner = owner;
        this.sticker = sticker;
    }

    @Override
    public void onEdit(StickerView2 st) {
        // selectedSticker must be non-null here, because it is dereferenced before being replaced.
        this.owner.owner.owner.activity.selectedSticker.setInEdit(false);
        this.owner.owner.owner.activity.selectedSticker = st;
        this.owner.owner.owner.activity.selectedSticker.setInEdit(true);
        this.owner.owner.owner.activity.selectedSticker.bringToFront();
    }

    @Override
    public void onTop(StickerView2 sticker) {
    }

    @Override
    public void onDeleteClick() {
        // Uses the sticker captured at construction rather than a parameter, so each sticker
        // deletes only itself.
        this.owner.owner.owner.activity.stickers.remove(this.sticker);
        this.owner.owner.owner.activity.stickerFrame.removeView(this.sticker);
    }
}
