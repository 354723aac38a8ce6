/*
 * Handles DELETE in the cut-image dialog. If the editor's cutImagePath names a regular file, it
 * deletes the file, tells the media store, and shows a toast. It then closes this dialog and the
 * cut-image list dialog.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class DeleteFileClickListener implements DialogInterface.OnClickListener {
    final FileItemClickListener parent;

    DeleteFileClickListener(FileItemClickListener fileItemClickListener) {
        parent = fileItemClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            if (new File(parent.adapter.owner.cutImagePath).isFile()) {
                new File(parent.adapter.owner.cutImagePath).delete();
                // JELLY_BEAN_MR2 is API 18 and KITKAT is 19, so exactly one of the two broadcasts
                // fires. From 19 up, a single-file scan is requested; below 19, a media-mounted
                // broadcast for all external storage is sent.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    parent.adapter.owner.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(parent.adapter.owner.cutImagePath))));
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    parent.adapter.owner.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                    }
                Toast.makeText(parent.adapter.owner, "Creation deleted.", Toast.LENGTH_SHORT).show();
            }
            // Both dialogs close even when the path was not a file. Any exception thrown earlier
            // skips the closing, and the exception is dropped.
            dialogInterface.cancel();
            parent.adapter.owner.cutImagesDialog.cancel();
        } catch (Exception e) {
        }
    }
}
