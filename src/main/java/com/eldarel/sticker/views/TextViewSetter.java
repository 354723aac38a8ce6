/*
 * TextSetter that casts the given view to StickerItem and sets its text. Any other view type
 * throws ClassCastException.
 */
package com.eldarel.sticker.views;

import android.view.View;

class TextViewSetter implements TextSetter {
    final Text_Act activity;

    TextViewSetter(Text_Act activity) {
        this.activity = activity;
    }

    @Override
    public void setText(View view, String text) {
        ((StickerItem) view).setText(text);
    }
}
