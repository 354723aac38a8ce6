/*
 * Confirm-button handler that runs the square editor's own back-press handling, so leaving through
 * this dialog takes the same path as pressing back.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final Editor_Square_Act activity;

    ExitConfirmListener(Editor_Square_Act activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int arg1) {
        activity.onBackPressed();
    }
}
