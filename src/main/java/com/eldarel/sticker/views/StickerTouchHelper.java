/*
 * Stores the context given at construction and a TextSetter that can be set or replaced later.
 */
package com.eldarel.sticker.views;

import android.content.Context;

/**
 * Keeps the context and the TextSetter used to write text on the text stickers.
 */
class StickerTouchHelper {
    private final Context context;
    private TextSetter textSetter;

    StickerTouchHelper(Context context) {
        this.context = context;
    }

    void setTextSetter(TextSetter textSetter) {
        this.textSetter = textSetter;
    }
}
