/*
 * Colour-picker callback that records the chosen colour in textColor and applies it to previewText
 * at once.
 */
package com.eldarel.sticker.views;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Gives the chosen colour to the preview text; cancelling keeps the current one.
 */
class TextColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Text_Act activity;

    TextColorPickListener(Text_Act activity) {
        this.activity = activity;
    }

    /**
     * Cancelling stores nothing, so the earlier colour remains.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.activity.textColor = color;
        this.activity.previewText.setTextColor(color);
    }
}
