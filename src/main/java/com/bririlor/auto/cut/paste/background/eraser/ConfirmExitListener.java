/*
 * Exit confirmation for Slash_Act. The dialog and button arguments are ignored, and only the
 * stored activity is finished.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

/**
 * Positive exit button: finishes Slash_Act, swallowing any exception thrown by finish.
 */
class ConfirmExitListener implements DialogInterface.OnClickListener {
   final Slash_Act activity;

    ConfirmExitListener(Slash_Act activity) {

        this.activity = activity;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        try {
            // If finish throws, the activity stays open and no message is shown.
            activity.finish();
        } catch (Exception e) {
        }
    }
}
