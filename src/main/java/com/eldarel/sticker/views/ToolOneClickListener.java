/*
 * Starts the system picker over external image media; the result returns to Text_Act's
 * onActivityResult with request code 4.
 */
package com.eldarel.sticker.views;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks a gallery photo; request 4 adds it as a bordered sticker.
 */
class ToolOneClickListener implements View.OnClickListener {
    final Text_Act activity;

    ToolOneClickListener(Text_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Code 4 is what tells this pick apart from the one started with code 3.
        this.activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 4);
    }
}
