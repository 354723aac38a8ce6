/*
 * Receives the colour confirmed in the picker and shows it on the editor's main image as a plain
 * background. Cancelling leaves the image untouched.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickedCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final OpenColorPickerListener owner;

    ColorPickedCallback(OpenColorPickerListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The bitmap is cleared first; otherwise the image would keep covering the background
        // colour set on the next line.
        this.owner.activity.editorImage.setImageBitmap(null);
        this.owner.activity.editorImage.setBackgroundColor(color);
    }
}
