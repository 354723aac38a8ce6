package com.bririlor.auto.cut.paste.background.eraser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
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
        imagePath = getIntent().getData().getPath();
        ((ImageView) findViewById(R.id.shareImageView)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.shareBtn).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.deleteBtn).setOnClickListener(new DeleteClickListener(this));
        new AdLoader.Builder(this, "native-share").forUnifiedNativeAd(new ShareImageAdLoadedListener(this))
                .withAdListener(new ShareImageAdListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * A content Uri of the media store for the file (its row, or a new row naming the file), which
     * other apps may read; a file Uri only when the store takes no row.
     */
    static Uri getShareUri(Context context, File file) {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return ContentUris.withAppendedId(images, cursor.getLong(0));
                }
            } finally {
                cursor.close();
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(images, values);
        return uri != null ? uri : Uri.fromFile(file);
    }

    static void populateNativeAd(Share_Image_Act activity, UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(ad.getBody());
        ((Button) adView.findViewById(R.id.ad_call_to_action)).setText(ad.getCallToAction());
        adView.setNativeAd(ad);
        ad.getVideoController().setVideoLifecycleCallbacks(new ShareImageVideoCallback(activity));
    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
