/*
 * Click handler for Echo_Act that hides the mirror strip and then opens the cut-images dialog.
 */
package com.eldarel.echo.mirror;

import android.view.View;

class EchoCutImagesClickListener implements View.OnClickListener {
    /**
     * The Echo screen this listener acts on, set at construction.
     */
    final Echo_Act activity;
    
    EchoCutImagesClickListener( Echo_Act a )
    {
      activity = a;
    }
    @Override
    public void onClick(View v) {
        // The mirror strip is hidden before the cut-images dialog opens.
        activity.mirrorScroll.setVisibility(View.INVISIBLE);
        activity.showCutImagesDialog();
    }

}
