/*
 * Handles Yes on the save prompt by handing a new capture of the mirror to the activity's
 * background save.
 */
package com.eldarel.echo.mirror;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import java.io.FileNotFoundException;

class EchoSaveConfirmListener implements DialogInterface.OnClickListener {
    final EchoSaveClickListener saveListener;
    
    EchoSaveConfirmListener( EchoSaveClickListener s )
    {
    	saveListener = s;
    }
    /**
     * The dialog closes through the AlertDialog button itself; this handler never dismisses it.
     */
    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Saves a fresh capture, not the one checked earlier. An exception shows
            // nothing.
            saveListener.activity.saveInBackground( saveListener.activity.captureMirrorBitmap());
        } catch (Exception e) {
        }
    }

}
