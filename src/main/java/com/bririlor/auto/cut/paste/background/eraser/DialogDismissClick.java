/*
 * Dialog button handler that closes the dialog it was clicked in, whatever button index arrives.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;

class DialogDismissClick implements DialogInterface.OnClickListener {
    final Slash_Act activity;

    DialogDismissClick(Slash_Act slashAct) {
        activity = slashAct;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
