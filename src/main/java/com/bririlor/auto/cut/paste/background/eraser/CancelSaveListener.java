/*
 * Handles the No button of the save confirmation dialog. Its click does nothing, so the dialog
 * closes only through the platform's default button behaviour.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;

class CancelSaveListener implements DialogInterface.OnClickListener {
    final ShowSaveDialogClickListener owner;

    CancelSaveListener(ShowSaveDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
