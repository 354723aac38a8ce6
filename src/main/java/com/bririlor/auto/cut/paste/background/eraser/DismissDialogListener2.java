package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;

/**
 * Negative button: cancels the dialog and keeps Slash_Act running.
 */
class DismissDialogListener2 implements DialogInterface.OnClickListener {
   final Slash_Act activity;

    DismissDialogListener2(Slash_Act activity){

        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
