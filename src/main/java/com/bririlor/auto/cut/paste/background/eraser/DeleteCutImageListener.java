/*
 * Handles the DELETE button of the cut-image dialog. It removes the file at the activity's
 * cutImagePath, asks the system to rescan media so the file leaves galleries, shows a toast, and
 * then cancels both this dialog and the cut-images list dialog. The path was stored by the item
 * click that opened the dialog, and the activity is reached back through that click listener's
 * owner.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class DeleteCutImageListener implements DialogInterface.OnClickListener {
    final ImageItemClickListener owner;

    DeleteCutImageListener(ImageItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // Any exception is swallowed, and every step after the failing one is skipped, including
        // closing the dialogs.
        try {
            // If the path is not a regular file, nothing is deleted and no toast appears, but both
            // dialogs still close.
            if (new File(this.owner.owner.activity.cutImagePath).isFile()) {
                new File(this.owner.owner.activity.cutImagePath).delete();
                // Above API 18 a scan broadcast is sent for the single file. Below API 19 the
                // whole external storage is announced as mounted instead. Together the two tests
                // cover every API level without overlap.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    this.owner.owner.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(this.owner.owner.activity.cutImagePath))));
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    this.owner.owner.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                Toast.makeText(this.owner.owner.activity, "Creation deleted.", Toast.LENGTH_SHORT).show();
            }
            arg0.cancel();
            this.owner.owner.activity.cutImagesDialog.cancel();
        } catch (Exception e) {
        }
    }
}
