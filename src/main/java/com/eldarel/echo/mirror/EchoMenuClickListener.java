/*
 * Menu button handler that hides the mirror strip and then asks the activity to show its image
 * type dialog.
 */
package com.eldarel.echo.mirror;

import android.view.View;

class EchoMenuClickListener implements View.OnClickListener {
    final Echo_Act activity;
    
    EchoMenuClickListener( Echo_Act a )
    {
      activity = a;
    }
    
    @Override
    public void onClick(View v) {
        activity.mirrorScroll.setVisibility(View.INVISIBLE);
        activity.showImageTypeDialog();
    }

}
