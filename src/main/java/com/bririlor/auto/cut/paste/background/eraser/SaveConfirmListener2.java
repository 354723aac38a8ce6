package com.bririlor.auto.cut.paste.background.eraser;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.widget.Toast;

class SaveConfirmListener2 implements DialogInterface.OnClickListener {
    final ShowSaveDialogClickListener owner;

    SaveConfirmListener2(ShowSaveDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int arg1) {
        // Any exception from the refresh, capture or save is caught and ignored, with no message.
        try {
            this.owner.activity.stickerOperationListener.onRefresh();
            // onGetPhotoRequested runs twice: once for the null check and again for the bitmap handed to
            // processBitmap.
            if (this.owner.activity.onGetPhotoRequested() != null) {
                this.owner.activity.processBitmap(this.owner.activity.onGetPhotoRequested());
            } else {
                Toast.makeText(this.owner.activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }
}
