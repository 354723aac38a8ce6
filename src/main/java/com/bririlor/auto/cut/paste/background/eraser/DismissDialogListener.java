/*
 * Dialog button handler for the square editor whose click does nothing, so the dialog's default
 * dismissal is its only effect.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final Editor_Square_Act activity;

    DismissDialogListener(Editor_Square_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
