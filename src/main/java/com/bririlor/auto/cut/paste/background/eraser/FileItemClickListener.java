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
        adapter.owner.tempPath = new File((String) adapter.paths.get(position)).getAbsolutePath();

        adapter.owner.exitDialogBuilder = new AlertDialog.Builder(adapter.owner,R.style.AlertDialogDanger);
        adapter.owner.exitDialogBuilder.setMessage("Cut Image : DELETE ? USE");
        adapter.owner.exitDialogBuilder.setCancelable(true);

        adapter.owner.exitDialogBuilder.setPositiveButton("USE", new UseFileClickListener(this));

        adapter.owner.exitDialogBuilder.setNegativeButton("DELETE", new DeleteFileClickListener(this));

        adapter.owner.exitDialogBuilder.create().show();
    }
}
