/*
 * Dialog button handler for Editor_Land_Act that takes no action of its own for any button.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;

class NoOpDialogClick implements DialogInterface.OnClickListener {
    final Editor_Land_Act activity;

    NoOpDialogClick(Editor_Land_Act editor_Land_Act) {
        activity = editor_Land_Act;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
