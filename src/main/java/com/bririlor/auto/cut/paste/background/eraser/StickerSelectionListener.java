/*
 * Callbacks for one sticker in Editor_Land_Act: delete drops it from the activity, and edit moves
 * the in-edit selection to the touched sticker.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import com.eldarel.sticker.views.OperationListener;
import com.eldarel.sticker.views.StickerView2;

class StickerSelectionListener implements OperationListener {
    final Editor_Land_Act activity;
    private final StickerView2 sticker;

    StickerSelectionListener(Editor_Land_Act editor_Land_Act, StickerView2 stickerView) {
        activity = editor_Land_Act;
        sticker = stickerView;
    }

    @Override
    public void onDeleteClick() {
        // Both removals are needed, so the tracking list stays in step with the views actually
        // drawn.
        activity.stickerViews.remove(sticker);
        activity.stickerContainer.removeView(sticker);
    }

    @Override
    public void onEdit(StickerView2 stickerView) {
        // The old selection is cleared before it is replaced, so only the new sticker is left in
        // edit mode.
        activity.selectedSticker.setInEdit(false);
        activity.selectedSticker = stickerView;
        activity.selectedSticker.setInEdit(true);
        // Raises the sticker above its siblings in the container's drawing order.
        activity.selectedSticker.bringToFront();
    }

    @Override
    public void onTop(StickerView2 stickerView) {
    }
}
