/*
 * Keeps the Slash_Act it was built with but never uses it; a click only cancels the dialog it came
 * from.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;

/**
 * Negative button: cancels the dialog and keeps Slash_Act running.
 */
class CancelExitListener implements DialogInterface.OnClickListener {
   final Slash_Act activity;

    CancelExitListener(Slash_Act activity){

        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
