/*
 * Handles USE on a cut image. It loads the file in cutImagePath with a 720 size argument, makes
 * that bitmap both the default and the source, and stores flipHorizontal's result as the flipped
 * bitmap. Then the activity redraws its tiles and resets its transform.
 */
package com.eldarel.echo.mirror;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.eldarel.sticker.views.StickerLoader;

class EchoUseStickerListener implements DialogInterface.OnClickListener {
    final EchoStickerClickListener parentListener;
    
    EchoUseStickerListener( EchoStickerClickListener p )
    {
      parentListener = p;
    }
    @SuppressLint("InlinedApi")
	@Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // A failure at any step returns early, so fields assigned before the failing step keep
            // their new values.
            parentListener.adapter.activity.defaultBitmap = StickerLoader.loadBitmap(parentListener.adapter.activity.cutImagePath, 720,
                    false);
            parentListener.adapter.activity.imageWidth = parentListener.adapter.activity.defaultBitmap.getWidth();
            parentListener.adapter.activity.imageHeight = parentListener.adapter.activity.defaultBitmap.getHeight();
            // The source and default fields refer to the same bitmap object.
            parentListener.adapter.activity.sourceBitmap = parentListener.adapter.activity.defaultBitmap;
            parentListener.adapter.activity.flippedBitmap = parentListener.adapter.activity.flipHorizontal(parentListener.adapter.activity.sourceBitmap);

            parentListener.adapter.activity.setTileImages();
            parentListener.adapter.activity.resetTransform();

        } catch (Exception e) {
            return;
        }
        // This dialog and the cut-images dialog close only on success.
        dialog.cancel();
        parentListener.adapter.activity.cutImagesDialog.cancel();
    }

}
