/*
 * Dialog button handler that opens a color picker and routes the picked color back to the activity
 * through EchoColorPickedListener.
 */
package com.eldarel.echo.mirror;

import android.content.DialogInterface;
import android.graphics.Color;

class EchoColorDialogListener implements DialogInterface.OnClickListener {
    final Echo_Act activity;
    
    EchoColorDialogListener( Echo_Act a )
    {
      activity = a;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The picker starts at red with alpha support enabled, and its listener reaches the
        // activity through this object.
        yuku.ambilwarna.AmbilWarnaDialog ambilWarnaDialog = new yuku.ambilwarna.AmbilWarnaDialog(activity, Color.RED, true,
                new EchoColorPickedListener(this));
        ambilWarnaDialog.show();
    }

}
