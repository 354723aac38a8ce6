/*
 * Dialog button handler for Editor_Land_Act that answers any button by running the activity's back
 * handling.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ExitConfirmClick implements DialogInterface.OnClickListener {
    final Editor_Land_Act activity;

    ExitConfirmClick(Editor_Land_Act editor_Land_Act) {
        activity = editor_Land_Act;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored, so every button in the dialog leads to the same back
        // action.
        activity.onBackPressed();
    }
}
