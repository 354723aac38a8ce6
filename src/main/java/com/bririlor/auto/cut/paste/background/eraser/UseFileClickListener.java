/*
 * Handles USE in the cut-image dialog. It loads the chosen file as a bitmap and wraps it in a new
 * StickerView2 with its own StickerOpListener. It then adds the sticker to the editor's container
 * and stickerViews, selects it, and closes both dialogs.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eldarel.sticker.views.StickerLoader;
import com.eldarel.sticker.views.StickerView2;

class UseFileClickListener implements DialogInterface.OnClickListener {
    final FileItemClickListener parent;

    UseFileClickListener(FileItemClickListener fileItemClickListener) {
        parent = fileItemClickListener;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // The bitmap is loaded from cutImagePath with 720 passed to StickerLoader and is also kept
        // in AppConfig.stickerBitmap.
        AppConfig.stickerBitmap = StickerLoader.loadBitmap(parent.adapter.owner.cutImagePath, 720, false);

        StickerView2 sticker = new StickerView2(parent.adapter.owner);
        sticker.setImageBitmap(AppConfig.stickerBitmap);

        // The listener is given this handler and the sticker, so delete and edit can find the
        // editor and remove the right view.
        sticker.setOperationListener(new StickerOpListener(this, sticker));

        // addView(sticker, params) applies these full-size, centred params, which replace the 200
        // × 200 params set on the line below.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        parent.adapter.owner.stickerContainer.addView(sticker, params);

        // Adding to stickerViews as well as the container keeps both in step, which
        // StickerOpListener.onDeleteClick relies on when it removes the sticker from both.
        parent.adapter.owner.stickerViews.add(sticker);
        parent.adapter.owner.selectSticker(sticker);

        dialogInterface.cancel();
        parent.adapter.owner.cutImagesDialog.cancel();
    }
}
