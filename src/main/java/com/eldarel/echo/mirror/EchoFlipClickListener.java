/*
 * Flip button for Echo_Act: hides the mirror strip, flips the source bitmap and its mirrored copy,
 * then rebuilds the tiles.
 */
package com.eldarel.echo.mirror;

import android.view.View;

class EchoFlipClickListener implements View.OnClickListener {
    final Echo_Act activity;
    
    EchoFlipClickListener( Echo_Act a )
    {
      activity = a;
    }
    @Override
    public void onClick(View v) {
        activity.mirrorScroll.setVisibility(View.INVISIBLE);
            // Both bitmaps are flipped together, so they stay mirror images of each other when the
            // tiles are rebuilt.
            activity.sourceBitmap = activity.flipHorizontal(activity.sourceBitmap);
            activity.flippedBitmap = activity.flipHorizontal(activity.flippedBitmap);

            // The tiles are rebuilt only after both bitmaps have been replaced.
            activity.setTileImages();
    }

}
