/*
 * Starts a save: it hides the mirror strip and takes a capture to check that one can be produced.
 * On success it asks for confirmation, with Yes going to EchoSaveConfirmListener and No to
 * EchoSaveCancelListener. A null capture shows a retry toast instead.
 */
package com.eldarel.echo.mirror;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.bririlor.auto.cut.paste.background.eraser.R;

class EchoSaveClickListener implements View.OnClickListener {
    final Echo_Act activity;
    
    EchoSaveClickListener( Echo_Act a )
    {
      activity = a;
    }
    @Override
    public void onClick(View v) {
        activity.mirrorScroll.setVisibility(View.INVISIBLE);

        Bitmap output1 = activity.captureMirrorBitmap();

        if (output1 != null) {
            // The builder is stored on the activity and replaces whatever builder it held before.
            activity.alertBuilder = new android.support.v7.app.AlertDialog.Builder(
                    activity, R.style.AlertDialogDanger);
            activity.alertBuilder.setMessage("Are you sure want to save?");
            activity.alertBuilder.setCancelable(true);
            activity.alertBuilder.setPositiveButton("Yes", new EchoSaveConfirmListener(this));
            activity.alertBuilder.setNegativeButton("No", new EchoSaveCancelListener(this));
            activity.alertBuilder.create().show();
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    "Please try again...", Toast.LENGTH_SHORT).show();
        }
    }

}
