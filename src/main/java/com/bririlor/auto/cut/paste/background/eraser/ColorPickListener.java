/*
 * Receives the colour picker's result. On OK it clears the main image's bitmap and paints the
 * view's background in the chosen colour; on cancel it changes nothing.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final ColorPickClickListener parent;

    ColorPickListener(ColorPickClickListener colorPickClickListener) {
        parent = colorPickClickListener;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
        parent.owner.mainImageView.setImageBitmap(null);
        parent.owner.mainImageView.setBackgroundColor(color);
    }
}
