package com.eldarel.sticker.views;

/**
 * Callback that receives the drawable resource id of the sticker chosen in StickerGridAdapter.
 */
public interface StickerSelectListener {
    void onStickerSelected(int imageId);
}
