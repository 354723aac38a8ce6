/*
 * Starts the system picker over external image media; the result returns to Text_Act's
 * onActivityResult with request code 3.
 */
package com.eldarel.sticker.views;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks a gallery photo; request 3 shows it blurred as the background.
 */
class ToolTwoClickListener implements View.OnClickListener {
    final Text_Act activity;

    ToolTwoClickListener(Text_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Code 3 is what tells this pick apart from the one started with code 4.
        this.activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 3);
    }
}
