/*
 * Lists saved pictures in a grid and shows a notice when there are none; a native ad loads once on
 * create. refreshAlbum rebuilds the list on every resume and is also called by the item click
 * listener after it starts the share screen, so the grid never keeps file state between visits.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.Arrays;

/**
 * Creations album: a grid of the pictures the editors and Echo saved; a tap opens Share_Image_Act.
 */
public class Save_Album_Act extends Activity {
    UnifiedNativeAd nativeAd;
    private GridView albumGrid;
    private TextView emptyText;

    /** The web banners' base address; the setting is used as it is. */
    public static String buildUrl(String url) {
        // Returns its argument unchanged.
        return url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_album);
        albumGrid = (GridView) findViewById(R.id.albumGrid);
        emptyText = (TextView) findViewById(R.id.albumEmpty);
        new AdLoader.Builder(this, "native-album").forUnifiedNativeAd(new SaveAlbumAdLoadedListener(this))
                .withAdListener(new SaveAlbumAdListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read each time, so a picture deleted on the share screen is gone.
        refreshAlbum();
    }

    /** Lists the saved creations, newest first. */
    void refreshAlbum() {
        // A new adapter is built each time, so deleted files drop out instead of piling up.
        SavedImageAdapter adapter = new SavedImageAdapter(this, this);
        // listFiles returns null when the folder is missing or can't be read, which leaves the
        // grid empty.
        File[] files = new File(Environment.getExternalStorageDirectory() + getString(R.string.save_location)).listFiles();
        if (files != null) {
            // The comparator compares b with a, which puts the newest first: a file modified at
            // 2000 ms comes before one modified at 1000 ms.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                // Subfolders are skipped.
                if (file.isFile()) {
                    adapter.addItem(file.getAbsolutePath());
                }
            }
        }
        albumGrid.setAdapter(adapter);
        // The notice follows the adapter's count, so a folder holding only subfolders still shows
        // it.
        emptyText.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    void populateNativeAd(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(ad.getBody());
        ((Button) adView.findViewById(R.id.ad_call_to_action)).setText(ad.getCallToAction());
        adView.setNativeAd(ad);
        // Video events for this ad go to a callback that holds the activity.
        ad.getVideoController().setVideoLifecycleCallbacks(new SaveAlbumVideoCallback(this));
    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
