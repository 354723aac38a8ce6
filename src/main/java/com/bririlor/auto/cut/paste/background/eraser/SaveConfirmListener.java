/*
 * Confirms a save. It calls the editor's sticker-listener refresh, captures the editor frame, and
 * passes it to the asynchronous save. A null capture shows a retry toast instead.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.widget.Toast;

class SaveConfirmListener implements DialogInterface.OnClickListener {
    final SaveClickListener parent;

    SaveConfirmListener(SaveClickListener saveClickListener) {
        parent = saveClickListener;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            parent.owner.stickerListener.onRefresh();

            // captureEditorFrame runs twice: once to test for null, and again to produce the
            // bitmap that is saved. Any exception in the handler is swallowed with no message.
            if (parent.owner.captureEditorFrame() != null) {
                parent.owner.saveBitmapAsync(parent.owner.captureEditorFrame());
                return;
            }
            Toast.makeText(parent.owner.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
        } catch(Exception e){}
    }
}
