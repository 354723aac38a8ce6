/*
 * Click handler for the permission dialog's button, holding both that dialog and the activity that
 * shows it.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.app.Dialog;
import android.view.View;

/**
 * "Do" button of the permission dialog: closes it and asks for storage access again.
 */
class PermissionDoClick implements View.OnClickListener {
    final Slash_Act activity;
    private final Dialog dialog;

    PermissionDoClick(Slash_Act slashAct, Dialog permissionDialog) {
        activity = slashAct;
        dialog = permissionDialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before requestStoragePermission runs, whatever that method then shows.
        dialog.dismiss();
        activity.requestStoragePermission();
    }
}
