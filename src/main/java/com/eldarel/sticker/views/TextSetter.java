/*
 * Single-method callback for putting a text on a given view.
 */
package com.eldarel.sticker.views;

import android.view.View;

/**
 * Puts a text on a sticker view.
 */
interface TextSetter {
    void setText(View view, String text);
}
