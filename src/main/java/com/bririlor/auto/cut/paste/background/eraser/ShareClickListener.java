package com.bririlor.auto.cut.paste.background.eraser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
   final Share_Image_Act activity;

    ShareClickListener(Share_Image_Act activity) {

        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        try {
            Uri uri = Share_Image_Act.getShareUri(this.activity.getApplicationContext(), new File(this.activity.imagePath));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            Intent chooserIntent = Intent.createChooser(shareIntent, "Share");
            // NEW_TASK makes the chooser start in a new task rather than the activity's own.
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(chooserIntent);
        } catch (Exception e) {
        }

    }
}
