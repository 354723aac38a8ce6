/*
 * Handles the No button of the confirmation dialog built by DeleteClickListener by cancelling the
 * dialog and leaving the image as it is.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
   final DeleteClickListener owner;

    CancelDeleteListener(DeleteClickListener onClickListener) {

        this.owner = onClickListener;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
