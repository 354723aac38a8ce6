/*
 * Toggles the mirror strip between visible and invisible on each click.
 */
package com.eldarel.echo.mirror;

import android.view.View;

class EchoToggleVisibilityListener implements View.OnClickListener {
    final Echo_Act activity;
    
    EchoToggleVisibilityListener( Echo_Act a )
    {
      activity = a;
    }
    @Override
    public void onClick(View v) {
        // Any state other than INVISIBLE, GONE included, becomes INVISIBLE.
        if (activity.mirrorScroll.getVisibility() == View.INVISIBLE)
            activity.mirrorScroll.setVisibility(View.VISIBLE);
        else
            activity.mirrorScroll.setVisibility(View.INVISIBLE);

    }

}
