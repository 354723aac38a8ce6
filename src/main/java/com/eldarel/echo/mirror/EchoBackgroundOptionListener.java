/*
 * Dialog-click handler for Echo_Act that ignores which button was pressed and opens the background
 * dialog.
 */
package com.eldarel.echo.mirror;

import android.content.DialogInterface;

class EchoBackgroundOptionListener  implements DialogInterface.OnClickListener {
    /**
     * The Echo screen this listener acts on, set at construction.
     */
    final Echo_Act activity;
    
    EchoBackgroundOptionListener( Echo_Act a )
    {
      activity = a;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button given this listener shows the background dialog.
        activity.showBackgroundDialog();
    }

}
