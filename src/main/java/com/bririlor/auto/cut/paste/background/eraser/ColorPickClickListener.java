package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;

import yuku.ambilwarna.AmbilWarnaDialog;

// Background Color
class ColorPickClickListener implements DialogInterface.OnClickListener {
    final Editor_Land_Act owner;

    ColorPickClickListener(Editor_Land_Act editor_Land_Act) {
        owner = editor_Land_Act;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    	// Opens the colour picker starting at -65536 (0xFFFF0000, opaque red), with alpha
    	// selection enabled.
    	AmbilWarnaDialog dialogInterface1 = new AmbilWarnaDialog(owner,-65536,true,new ColorPickListener(this));
		dialogInterface1.show();
    }
}
