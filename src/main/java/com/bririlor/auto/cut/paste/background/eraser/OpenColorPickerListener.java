/*
 * Dialog button handler that opens a colour picker starting at red. The chosen colour reaches the
 * editor image through ColorPickedCallback, which gets this listener as its owner.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;
import android.graphics.Color;

import yuku.ambilwarna.AmbilWarnaDialog;

class OpenColorPickerListener implements DialogInterface.OnClickListener {
    final Editor_Square_Act activity;

    OpenColorPickerListener(Editor_Square_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        // A new picker is built on every click.
        AmbilWarnaDialog colorDialog = new AmbilWarnaDialog(this.activity, Color.RED, true, new ColorPickedCallback(this));
        colorDialog.show();
    }
}
