/*
 * Handles the USE button of the cut-image dialog. It loads the image at the stored cutImagePath,
 * wraps it in a new sticker view, adds that sticker to the editor's frame and list, selects it,
 * and closes both dialogs. The sticker gets a PhotoStickerOperationListener, so later edit and
 * delete actions reach the same activity.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;

import com.eldarel.sticker.views.StickerLoader;
import com.eldarel.sticker.views.StickerView2;

class UseCutImageListener implements DialogInterface.OnClickListener {
    final ImageItemClickListener owner;

    UseCutImageListener(ImageItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int arg1) {
        // Reads the path that the item click stored in cutImagePath. The result is also kept in the
        // shared AppConfig.cutBitmap.
        AppConfig.cutBitmap = StickerLoader.loadBitmap(this.owner.owner.activity.cutImagePath, 720, false);
        StickerView2 stickerView = new StickerView2(this.owner.owner.activity);
        stickerView.setImageBitmap(AppConfig.cutBitmap);
        // The listener receives this sticker view, so a later delete removes exactly this sticker.
        stickerView.setOperationListener(new PhotoStickerOperationListener(this, stickerView));
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        stickerView.setLayoutParams(new android.widget.FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        // The frame applies the params passed here: match-parent both ways, centred.
        this.owner.owner.activity.stickerFrame.addView(stickerView, params);
        // The sticker enters the list after being added to the frame, so both hold it before
        // selectSticker runs.
        this.owner.owner.activity.stickers.add(stickerView);
        this.owner.owner.activity.selectSticker(stickerView);
        // Both this dialog and the cut-images list dialog are cancelled so the editor shows again.
        dialog.cancel();
        this.owner.owner.activity.cutImagesDialog.cancel();
    }
}
