/*
 * Click handler that hides the activity's mirrorScroll strip, then shows a help dialog whose icon
 * is the drawable the help ImageView currently shows.
 */
package com.eldarel.echo.mirror;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.bririlor.auto.cut.paste.background.eraser.R;

/**
 * The help button: hides the layout strip and explains the screen, with the button's own icon.
 */
class HelpClickListener implements View.OnClickListener {
    final Echo_Act activity;
    final ImageView helpButton;

    HelpClickListener( Echo_Act a, ImageView help )
    {
      activity = a;
      helpButton = help;
    }
    @Override
    public void onClick(View v) {
        activity.mirrorScroll.setVisibility(View.INVISIBLE);
        // OK has no listener, so pressing it only dismisses the dialog and leaves the strip
        // hidden.
        new AlertDialog.Builder(activity, R.style.AlertDialogDanger)
                .setIcon(helpButton.getDrawable())
                .setTitle("Help")
                .setMessage(R.string.echo_help)
                .setPositiveButton("OK", null)
                .show();
    }

}
