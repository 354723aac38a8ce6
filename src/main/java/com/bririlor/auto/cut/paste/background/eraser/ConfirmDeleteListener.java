/*
 * Handles the Yes button of the delete confirmation. If Share_Image_Act's imagePath names a
 * regular file, it deletes that file, tells the media store about the change, shows a toast and
 * closes the activity. Any exception is swallowed.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
   final DeleteClickListener owner;

    ConfirmDeleteListener(DeleteClickListener onClickListener) {

        this.owner = onClickListener;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (new File(this.owner.activity.imagePath).isFile()) {
                new File(this.owner.activity.imagePath).delete();
                // On API 19 and above, a single-file scan broadcast refreshes the media store for
                // the removed path.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    this.owner.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(this.owner.activity.imagePath))));
                }
                // Below API 19, the whole external storage root is rescanned through a mounted
                // broadcast instead. Both checks split at the same API level, so exactly one of
                // the two broadcasts is sent.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    this.owner.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                Toast.makeText(this.owner.activity, "Creation deleted.", Toast.LENGTH_SHORT).show();
            }
            // The activity finishes even when no file existed at the path, so tapping Yes always
            // leaves the screen unless an exception is thrown.
            this.owner.activity.finish();
            dialog.cancel();
        } catch (Exception e) {
        }
    }
}
