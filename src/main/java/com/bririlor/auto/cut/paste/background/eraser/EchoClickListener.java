/*
 * Opens Echo_Act from Slash_Act only when requestStoragePermission returns true. Any exception
 * during the launch is swallowed.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.Intent;
import android.view.View;

import com.eldarel.echo.mirror.Echo_Act;

class EchoClickListener implements View.OnClickListener {
    final Slash_Act activity;

    EchoClickListener(Slash_Act activity) {

        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        try {
            // When this returns false, this click launches nothing.
            if (activity.requestStoragePermission()) {
                Intent i_echo = new Intent(activity.getApplicationContext(), Echo_Act.class);
                activity.startActivity(i_echo);
            }
        } catch (Exception e) {
        }
    }
}
