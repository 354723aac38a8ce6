/*
 * Passes any click on to the Slash_Act given at construction; the clicked view itself is not used.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.view.View;

/**
 * Click handler that shows the help dialog, passing true to showHelpDialog.
 */
class HelpClickListener implements View.OnClickListener {
   final Slash_Act activity;

    HelpClickListener(Slash_Act activity) {

        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.showHelpDialog(true);
    }
}
