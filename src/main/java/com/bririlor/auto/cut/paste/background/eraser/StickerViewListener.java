/*
 * The same sticker callbacks, but holding the editor directly. Delete drops the sticker from
 * stickerViews and its container, and edit moves edit mode from the current selection to the given
 * sticker and brings it to the front.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import com.eldarel.sticker.views.OperationListener;
import com.eldarel.sticker.views.StickerView2;

class StickerViewListener implements OperationListener {
    final Editor_Land_Act owner;
    private final StickerView2 sticker;

    StickerViewListener(Editor_Land_Act editor_Land_Act, StickerView2 stickerView) {
        owner = editor_Land_Act;
        sticker = stickerView;
    }

    @Override
    public void onDeleteClick() {
        owner.stickerViews.remove(sticker);
        owner.stickerContainer.removeView(sticker);
    }

    @Override
    public void onEdit(StickerView2 stickerView) {
        // Precondition: the editor already has a selected sticker, otherwise this call fails.
        owner.selectedSticker.setInEdit(false);
        owner.selectedSticker = stickerView;
        owner.selectedSticker.setInEdit(true);
        owner.selectedSticker.bringToFront();
    }

    @Override
    public void onTop(StickerView2 stickerView) {
    }
}
