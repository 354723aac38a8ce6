/*
 * Opens Save_Album_Act from Slash_Act only when requestStoragePermission returns true; a false
 * result leaves the user on the current screen.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.content.Intent;
import android.view.View;

class OpenAlbumClick implements View.OnClickListener {
    final Slash_Act activity;

    OpenAlbumClick(Slash_Act slashAct) {
        activity = slashAct;
    }

    @Override
    public void onClick(View view) {
        try {
            if (activity.requestStoragePermission()) {
                // The intent is built on the application context.
                Intent intent = new Intent(activity.getApplicationContext(), Save_Album_Act.class);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }
}
