/*
 * The save button opens a cancelable Yes / No confirmation stored in the editor's dialogBuilder.
 * Yes goes to SaveConfirmListener, which captures and saves the frame; No goes to
 * SaveCancelListener.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.app.AlertDialog;
import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final Editor_Land_Act owner;

    SaveClickListener(Editor_Land_Act editor_Land_Act) {
        owner = editor_Land_Act;
    }

    @Override
    public void onClick(View view) {
        owner.dialogBuilder = new AlertDialog.Builder(owner,R.style.AlertDialogDanger);
        owner.dialogBuilder.setMessage("Are you sure want to save?");
        owner.dialogBuilder.setCancelable(true);
        owner.dialogBuilder.setPositiveButton("Yes", new SaveConfirmListener(this));

        owner.dialogBuilder.setNegativeButton("No", new SaveCancelListener(this));
        owner.dialogBuilder.create().show();
    }
}
