/*
 * Operation callbacks for a sticker added from a cut image, reaching the editor through
 * UseFileClickListener, FileItemClickListener and FileListAdapter. Delete removes the sticker from
 * stickerViews and from its container. Edit ends edit mode on the current selection, selects and
 * raises the given sticker, and onTop does nothing.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import com.eldarel.sticker.views.OperationListener;
import com.eldarel.sticker.views.StickerView2;

class StickerOpListener implements OperationListener {


    final UseFileClickListener owner;
    private final StickerView2 sticker;

    StickerOpListener(UseFileClickListener useFileClickListener, StickerView2 stickerView) {
        owner=useFileClickListener;
        sticker = stickerView;
    }

    @Override
    public void onDeleteClick() {
        owner.parent.adapter.owner.stickerViews.remove(sticker);
        owner.parent.adapter.owner.stickerContainer.removeView(sticker);
    }

    @Override
    public void onEdit(StickerView2 stickerView) {
        // selectedSticker must already be set, because it is dereferenced before it is replaced.
        owner.parent.adapter.owner.selectedSticker.setInEdit(false);
        owner.parent.adapter.owner.selectedSticker = stickerView;
        owner.parent.adapter.owner.selectedSticker.setInEdit(true);
        owner.parent.adapter.owner.selectedSticker.bringToFront();

    }

    @Override
    public void onTop(StickerView2 stickerView) {
    }
}
