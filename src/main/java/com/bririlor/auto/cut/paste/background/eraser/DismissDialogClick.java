/*
 * View click handler that dismisses a Dialog held since construction, because a View click
 * callback does not receive the dialog itself.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.app.Dialog;
import android.view.View;

class DismissDialogClick implements View.OnClickListener {
    final Slash_Act activity;
    /**
     * This is the dialog that gets closed, fixed per listener instance.
     */
    private final Dialog dialog;

    DismissDialogClick(Slash_Act slashAct, Dialog alertDialog) {
        activity = slashAct;
        dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
