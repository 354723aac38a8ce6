/*
 * Click handler that asks the user to confirm a save. It builds a cancellable dialog on the
 * activity's shared builder field, with Yes going to ConfirmSaveListener and No to
 * CancelSaveListener; each gets this listener as its owner.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.app.AlertDialog;
import android.view.View;

class ShowSaveDialogClickListener implements View.OnClickListener {
    final Editor_Square_Act activity;

    ShowSaveDialogClickListener(Editor_Square_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click makes a new builder that replaces the one stored on the activity.
        this.activity.dialogBuilder = new AlertDialog.Builder(this.activity, R.style.AlertDialogDanger);
        this.activity.dialogBuilder.setMessage("Are you sure want to save?");
        this.activity.dialogBuilder.setCancelable(true);
        this.activity.dialogBuilder.setPositiveButton("Yes", new ConfirmSaveListener(this));
        this.activity.dialogBuilder.setNegativeButton("No", new CancelSaveListener(this));
        this.activity.dialogBuilder.create().show();
    }
}
