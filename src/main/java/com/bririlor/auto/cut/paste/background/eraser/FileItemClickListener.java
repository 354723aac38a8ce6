/*
 * A tap on a cut-image thumbnail stores that file's absolute path in the editor's cutImagePath and
 * opens a cancelable USE / DELETE dialog. Both button handlers read cutImagePath, so it is set
 * before the dialog is shown.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;

class FileItemClickListener implements View.OnClickListener {
    final FileListAdapter adapter;
    final int position;

    FileItemClickListener(FileListAdapter fileListAdapter, int i) {
        adapter = fileListAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // position is the index captured when the cell was built, and it selects the path from the
        // adapter's list.
        adapter.owner.cutImagePath = new File((String) adapter.paths.get(position)).getAbsolutePath();

        adapter.owner.dialogBuilder = new AlertDialog.Builder(adapter.owner,R.style.AlertDialogDanger);
        adapter.owner.dialogBuilder.setMessage("Cut Image : DELETE ? USE");
        adapter.owner.dialogBuilder.setCancelable(true);

        adapter.owner.dialogBuilder.setPositiveButton("USE", new UseFileClickListener(this));

        adapter.owner.dialogBuilder.setNegativeButton("DELETE", new DeleteFileClickListener(this));

        adapter.owner.dialogBuilder.create().show();
    }
}
