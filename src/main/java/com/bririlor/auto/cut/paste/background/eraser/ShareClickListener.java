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
        // Any failure, such as a missing file, is swallowed and no chooser appears.
        try {
            Uri uri = Share_Image_Act.getShareUri(this.activity.getApplicationContext(), new File(this.activity.imagePath));
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("image/*");
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            Intent chooserIntent = Intent.createChooser(shareIntent, "Share");
            // FLAG_ACTIVITY_NEW_TASK
            chooserIntent.addFlags(268435456);
            this.activity.startActivity(chooserIntent);
        } catch (Exception e) {
        }

    }
}
