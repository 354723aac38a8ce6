/*
 * Clears Slash_Act's alertDialog field once the dialog closes, so the activity stops holding a
 * reference to a dismissed dialog.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;

class ClearDialogRefOnDismiss implements DialogInterface.OnDismissListener {
    final Slash_Act activity;

    ClearDialogRefOnDismiss(Slash_Act slashAct) {
        activity = slashAct;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.alertDialog = null;
    }
}
