/*
 * Dialog button handler that closes the whole activity, not just the dialog, when pressed.
 */
package com.eldarel.echo.mirror;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class EchoFinishListener implements DialogInterface.OnClickListener {
    final Echo_Act activity;
    
    EchoFinishListener( Echo_Act a )
    {
      activity = a;
    }
    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();

    }

}
