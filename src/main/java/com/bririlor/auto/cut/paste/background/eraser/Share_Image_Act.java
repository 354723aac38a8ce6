/*
 * Displays one saved picture whose file path arrives as the intent's data, and wires Share and
 * Delete buttons to their listeners. getShareUri is the static sharing helper: it inserts a
 * media-store row for the file, streams the bytes into it and returns the new content Uri. A
 * native ad loads on create, is filled through populateNativeAd and is released in onDestroy.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows a saved picture (its path is the intent's data) with Share and Delete.
 */
public class Share_Image_Act extends Activity {
    String imagePath;
    AlertDialog.Builder dialogBuilder;
    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_image);
        // getData must not be null. Only the Uri's path part is used, so a bare path passed
        // through Uri.parse works as well as a file Uri.
        imagePath = getIntent().getData().getPath();
        ((ImageView) findViewById(R.id.shareImageView)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.shareBtn).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.deleteBtn).setOnClickListener(new DeleteClickListener(this));
        new AdLoader.Builder(this, "native-share").forUnifiedNativeAd(new ShareImageAdLoadedListener(this))
                .withAdListener(new ShareImageAdListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * A content Uri another app can read: the picture is copied into the media store, since a bare
     * file Uri may not leave the app and no FileProvider is declared.
     */
    static Uri getShareUri(Context context, File file) throws IOException {
        ContentValues values = new ContentValues();
        // Only the display name and MIME type are set, so the media store chooses where the row's
        // file lives.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // insert creates an empty entry, and the copy below fills its stream.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Both streams close automatically even when the copy throws; the IOException then goes to
        // the caller.
        try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at end of file; a 20000-byte file
            // takes writes of 8192, 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        // Every call inserts a new row, so sharing the same file twice creates two media entries.
        return uri;
    }

    static void populateNativeAd(Share_Image_Act activity, UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(ad.getBody());
        ((Button) adView.findViewById(R.id.ad_call_to_action)).setText(ad.getCallToAction());
        adView.setNativeAd(ad);
        // Video events for this ad go to a callback that holds the activity.
        ad.getVideoController().setVideoLifecycleCallbacks(new ShareImageVideoCallback(activity));
    }

    @Override
    protected void onDestroy() {
        // nativeAd is destroyed only when it has been assigned.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
