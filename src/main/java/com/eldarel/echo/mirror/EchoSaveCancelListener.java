/*
 * Handler for the No button of the save prompt; it does nothing itself, because an AlertDialog
 * button already dismisses its dialog.
 */
package com.eldarel.echo.mirror;

import android.content.DialogInterface;

class EchoSaveCancelListener implements DialogInterface.OnClickListener {
    final EchoSaveClickListener saveListener;
    
    EchoSaveCancelListener( EchoSaveClickListener s )
    {
    	saveListener = s;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
