/*
 * Delete button handler for Share_Image_Act that shows a danger-styled Yes/No confirmation dialog.
 * Yes goes to ConfirmDeleteListener and No goes to CancelDeleteListener; each receives this
 * listener as its owner.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
   final Share_Image_Act activity;

    DeleteClickListener(Share_Image_Act activity) {

        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // The builder is stored on the activity and replaced with a new one on every tap.
        activity.dialogBuilder = new AlertDialog.Builder(activity, R.style.AlertDialogDanger);
        activity.dialogBuilder.setMessage("Are you sure want to Delete ?");
        activity.dialogBuilder.setCancelable(true);
        activity.dialogBuilder.setPositiveButton("Yes", new ConfirmDeleteListener(this));
        activity.dialogBuilder.setNegativeButton("No", new CancelDeleteListener(this));
        activity.dialogBuilder.create().show();
    }
}
