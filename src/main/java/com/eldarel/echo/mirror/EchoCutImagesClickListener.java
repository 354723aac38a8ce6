package com.eldarel.echo.mirror;

import android.view.View;

class EchoHideClickListener implements View.OnClickListener {
    final Echo_Act activity;
    
    EchoHideClickListener( Echo_Act a )
    {
      activity = a;
    }
    @Override
    public void onClick(View v) {
        // The mirror strip is hidden before the erase dialog opens.
        activity.mirrorScroll.setVisibility(View.INVISIBLE);
        activity.showEraseDialog();
    }

}
