/*
 * Dialog button handler that only cancels the dialog it belongs to and leaves the activity
 * untouched.
 */
package com.eldarel.echo.mirror;

import android.content.DialogInterface;

class EchoDialogCancelListener implements DialogInterface.OnClickListener {
    final Echo_Act activity;
    
    EchoDialogCancelListener( Echo_Act a )
    {
      activity = a;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();

    }
}
