/*
 * Takes the eraser's output from Erase_Act.erasedBitmap and lets the user trim a band off its
 * visible edge. previewBorder shows a progress dialog and starts ProcessImageTask on a new thread,
 * handing a one-slot array to both the task and the dialog's dismiss listener. removeBorder does
 * the pixel work with a two-pass distance transform. resultBitmap is what Save writes and what
 * pickImage leaves in AppConfig for Editor_Land_Act. A native ad loads on create and is destroyed
 * with the activity.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.eldarel.erase.draw.Erase_Act;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows the erased cut; the seek bar trims a band along its edge, then the cut is saved as a PNG
 * or handed on to Editor_Land_Act as a sticker.
 */
public class Remove_Border_Act extends Activity {
    /**
     * Static, so the source cut and the current result outlive this instance and the helper
     * classes can reach them; both start as the same bitmap.
     */
    public static Bitmap bitmap;
    public static Bitmap resultBitmap;
    ImageView imageView;
    FrameLayout imageFrame;
    ProgressDialog progressDialog;
    /**
     * errorMessage is cleared after a successful write and set to the exception text after a
     * failure, so it can be checked once saveBitmap returns.
     */
    String savedPath = "";
    String errorMessage = "";
    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remove_border);
        // Reads the eraser's static output directly; if nothing set it, both bitmap fields are
        // null.
        bitmap = Erase_Act.erasedBitmap;
        resultBitmap = bitmap;
        this.imageView = (ImageView) findViewById(R.id.removeBorderImage);
        this.imageFrame = (FrameLayout) findViewById(R.id.removeBorderFrame);
        // Posted to the frame, so ScaleImageRunnable runs later on the main thread, once the frame
        // has been attached and laid out.
        this.imageFrame.post(new ScaleImageRunnable(this));
        ((SeekBar) findViewById(R.id.removeBorderSeek)).setOnSeekBarChangeListener(new SeekBarListener(this));
        findViewById(R.id.removeBorderUse).setOnClickListener(new RemoveBorderClickListener(this));
        findViewById(R.id.removeBorderSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves whatever resultBitmap holds at the moment of the click, so the latest trim
                // is the one written.
                new SaveImageTask(Remove_Border_Act.this, resultBitmap, true).execute();
            }
        });
        // Ad loading starts once on create. The loaded and failed callbacks go to the two listener
        // classes, which hold this activity.
        new AdLoader.Builder(this, "native-remove-border").forUnifiedNativeAd(new RemoveBorderAdLoadedListener(this))
                .withAdListener(new RemoveBorderAdListener(this)).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Static and given the activity, so the ad listener classes can fill the view. Headline, body
     * and call-to-action are copied as text before the ad is bound to the view.
     */
    static void populateNativeAd(Remove_Border_Act activity, UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(ad.getBody());
        ((Button) adView.findViewById(R.id.ad_call_to_action)).setText(ad.getCallToAction());
        adView.setNativeAd(ad);
        // Video events for this ad go to a callback that holds the activity.
        ad.getVideoController().setVideoLifecycleCallbacks(new RemoveBorderVideoCallback(activity));
    }

    /** Clears every pixel within size pixels (8-neighbour steps) of a transparent pixel or the edge. */
    Bitmap removeBorder(Bitmap source, int size) {
        int w = source.getWidth(), h = source.getHeight();
        // px holds one ARGB int per pixel in row-major order at index y*w+x; in a 4-pixel-wide
        // image, pixel (1,2) is at index 9.
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        int[] d = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            // Fully transparent pixels (alpha 0) start at distance 0 and all others at nearly
            // MAX_VALUE. MAX_VALUE-1 leaves room for the +1 below without overflowing.
            d[i] = (px[i] >>> 24) == 0 ? 0 : Integer.MAX_VALUE - 1;
        }
        // Two chamfer passes give each pixel its step distance to the outside (outside the image is 0).
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The forward pass reads the left, upper-left, upper and upper-right neighbours,
                // which a top-left-first scan has already updated.
                int m = Math.min(dist(d, w, h, x - 1, y), Math.min(dist(d, w, h, x - 1, y - 1), Math.min(dist(d, w, h, x, y - 1), dist(d, w, h, x + 1, y - 1))));
                // Each pixel keeps the smaller of its own value and its best neighbour plus one.
                // Diagonal steps also cost one, so the result is a chessboard distance.
                d[y * w + x] = Math.min(d[y * w + x], m + 1);
            }
        }
        for (int y = h - 1; y >= 0; y--) {
            for (int x = w - 1; x >= 0; x--) {
                // The backward pass mirrors the forward one with the right, lower-right, lower and
                // lower-left neighbours, so distances come from every direction.
                int m = Math.min(dist(d, w, h, x + 1, y), Math.min(dist(d, w, h, x + 1, y + 1), Math.min(dist(d, w, h, x, y + 1), dist(d, w, h, x - 1, y + 1))));
                d[y * w + x] = Math.min(d[y * w + x], m + 1);
                // A pixel is cleared as soon as its final distance is known. With size 2 on a
                // fully opaque 10x10 image, the outer two rings (distances 1 and 2) clear and the
                // 6x6 centre remains. A size of 0 or less clears only pixels that were already
                // transparent.
                if (d[y * w + x] <= size) {
                    px[y * w + x] = 0;
                }
            }
        }
        // A new bitmap is built from the edited array, so source is left unchanged.
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int dist(int[] d, int w, int h, int x, int y) {
        // Coordinates outside the image read as 0, so the image border behaves like transparent
        // surroundings.
        return x < 0 || y < 0 || x >= w || y >= h ? 0 : d[y * w + x];
    }

    void previewBorder(Bitmap source, int size) {
        // The one-element array gives the worker thread and the dismiss listener a shared slot for
        // the result.
        Bitmap[] bitmaps = new Bitmap[1];
        this.progressDialog = ProgressDialog.show(this, "", getString(R.string.mProcessing), true);
        // The dismiss listener is attached before the thread starts, so it is already in place
        // when the task, which is handed the dialog, finishes.
        this.progressDialog.setOnDismissListener(new ImageDismissListener(this, bitmaps));
        new Thread(new ProcessImageTask(this, bitmaps, source, size, this.progressDialog)).start();
    }

    /** Writes the bitmap as a PNG into the DCIM cut-images folder and returns the file's path. */
    String saveBitmap(Bitmap bmp) {
        // The folder is DCIM plus the save_location string under external storage; mkdirs does
        // nothing when the folder exists.
        File dir = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + getString(R.string.save_location));
        dir.mkdirs();
        // Each file is named by the current time in milliseconds with a .png suffix.
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            this.errorMessage = "";
        } catch (Exception e) {
            // The path is returned even after a failure, so errorMessage, not the return value,
            // tells whether the file was written.
            this.errorMessage = "Could not save the image: " + e;
        }
        return file.getAbsolutePath();
    }

    void pickImage() {
        // The cut and its flag are stored in AppConfig before Editor_Land_Act starts, so they are
        // in place when that screen is created.
        AppConfig.pendingStickerBitmap = resultBitmap;
        AppConfig.hasPendingSticker = true;
        startActivity(new Intent(this, Editor_Land_Act.class));
    }

    @Override
    protected void onDestroy() {
        // nativeAd is null unless something assigned it, and only then is it destroyed.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        super.onDestroy();
    }
}
