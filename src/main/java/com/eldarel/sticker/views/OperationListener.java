/*
 * Implemented per sticker so the owner can move edit mode between stickers and drop deleted ones
 * from its list.
 */
package com.eldarel.sticker.views;

/** Callbacks of a StickerView2: touched while not in edit, touched while in edit, delete handle. */
public interface OperationListener {
    void onEdit(StickerView2 stickerView);

    void onTop(StickerView2 stickerView);

    void onDeleteClick();
}
