package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;
import android.graphics.Color;

import yuku.ambilwarna.AmbilWarnaDialog;

// Background Color
class ColorPickClickListener implements DialogInterface.OnClickListener {
    final Editor_Land_Act owner;

    ColorPickClickListener(Editor_Land_Act editor_Land_Act) {
        owner = editor_Land_Act;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    	// Opens the colour picker starting at red, with alpha selection enabled.
    	AmbilWarnaDialog colorDialog = new AmbilWarnaDialog(owner,Color.RED,true,new ColorPickListener(this));
		colorDialog.show();
    }
}
