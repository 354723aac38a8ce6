package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;

import yuku.ambilwarna.AmbilWarnaDialog;

class OpenColorPickerListener implements DialogInterface.OnClickListener {
    final Editor_Square_Act activity;

    OpenColorPickerListener(Editor_Square_Act activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int arg1) {
        // -65536 is the ARGB int 0xFFFF0000, opaque red. A new picker is built on every click.
        AmbilWarnaDialog colorDialog = new AmbilWarnaDialog(this.activity, -65536, true, new ColorPickedCallback(this));
        colorDialog.show();
    }
}
