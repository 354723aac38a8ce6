/*
 * Click handler for one cell of the cut-image list. It stores the cell's file as the activity's
 * absolute cutImagePath, then opens a dialog whose USE and DELETE buttons act on that path. Each
 * instance is bound to one fixed position when the adapter builds the cell.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;

class ImageItemClickListener implements View.OnClickListener {
    final ImagePathAdapter owner;
    final int position;

    ImageItemClickListener(ImagePathAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // cutImagePath is shared on the activity. The USE and DELETE handlers read it later, so the
        // last tapped item wins.
        this.owner.activity.cutImagePath = new File((String) this.owner.paths.get(this.position)).getAbsolutePath();
        // A new builder replaces any earlier one held by the activity. Because the dialog is
        // cancellable, back or an outside tap closes it without touching the file.
        this.owner.activity.dialogBuilder = new AlertDialog.Builder(this.owner.activity, R.style.AlertDialogDanger);
        this.owner.activity.dialogBuilder.setMessage("Cut image :");
        this.owner.activity.dialogBuilder.setCancelable(true);
        this.owner.activity.dialogBuilder.setPositiveButton("USE", new UseCutImageListener(this));
        this.owner.activity.dialogBuilder.setNegativeButton("DELETE", new DeleteCutImageListener(this));
        this.owner.activity.dialogBuilder.create().show();
    }
}
