/*
 * Handler for No in the save confirmation. It does nothing, because an AlertDialog button already
 * dismisses its dialog.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;

class SaveCancelListener implements DialogInterface.OnClickListener {
    final SaveClickListener parent;

    SaveCancelListener(SaveClickListener saveClickListener) {
        parent = saveClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
