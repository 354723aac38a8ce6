/*
 * Reaches Echo_Act through the parent click listener and that listener's adapter. It deletes the
 * file named by cutImagePath, then closes this dialog and the cut-images dialog.
 */
package com.eldarel.echo.mirror;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

/**
 * The DELETE choice for a cut image: deletes its file and closes both dialogs.
 */
class EchoDeleteStickerListener implements DialogInterface.OnClickListener {
    final EchoStickerClickListener parentListener;

    EchoDeleteStickerListener( EchoStickerClickListener p )
    {
      parentListener = p;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Echo_Act activity = parentListener.adapter.activity;
        // The toast shows only when delete returns true. A file that is already gone is passed
        // over silently, but both dialogs still close.
        if (new File(activity.cutImagePath).delete()) {
            Toast.makeText(activity, "Cut image deleted.", Toast.LENGTH_SHORT).show();
        }
        dialog.cancel();
        activity.cutImagesDialog.cancel();
    }

}
