/*
 * Handles a tap on a saved cut image by recording the file's absolute path on the activity and
 * asking whether to use or delete it.
 */
package com.eldarel.echo.mirror;

import android.view.View;

import com.bririlor.auto.cut.paste.background.eraser.R;

import java.io.File;

class EchoStickerClickListener implements View.OnClickListener {
    final EchoStickerAdapter adapter;
    final int position;
   
    
    EchoStickerClickListener( EchoStickerAdapter p,  int pos)
    {
      adapter = p;
      position =pos;
      
    }
    @Override
    public void onClick(View v) {
        // Stored before the dialog opens, so EchoUseStickerListener finds the path in cutImagePath
        // when USE is pressed.
        adapter.activity.cutImagePath =  new File((String) adapter.stickerPaths.get(position)).getAbsolutePath();

        adapter.activity.alertBuilder = new android.support.v7.app.AlertDialog.Builder(adapter.activity, R.style.AlertDialogDanger);
        adapter.activity.alertBuilder.setMessage("Cut image :");
        // Cancelable, so back or a tap outside closes the dialog without using or deleting the
        // image.
        adapter.activity.alertBuilder.setCancelable(true);

        adapter.activity.alertBuilder.setPositiveButton("USE", new EchoUseStickerListener(this));
        adapter.activity.alertBuilder.setNegativeButton("DELETE", new EchoDeleteStickerListener(this));
        adapter.activity.alertBuilder.create().show();

    }

}
