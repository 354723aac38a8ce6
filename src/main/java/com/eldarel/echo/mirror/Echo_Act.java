/*
 * Builds a mirror-collage screen in which one picture is repeated across many tile ImageViews,
 * grouped into twelve alternative layouts of which selectBgs keeps exactly one visible. onCreate
 * binds the views, fills the tiles from the default bitmap and its horizontal mirror, and wires
 * the toolbar buttons to listener objects that receive this activity. A gallery pick travels
 * through onActivityResult to UCrop, and the cropped file comes back through onActivityResult into
 * the main image. Pinch and drag gestures change the scale, pivot and translation fields, and
 * applyScale, applyTranslation and resetTransform copy those fields onto the stage view. To save,
 * the square layout is rendered into a bitmap, handed over through bitmapToSave to a background
 * task, trimmed to its non-transparent area and written as a timestamped JPEG.
 */
package com.eldarel.echo.mirror;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.bririlor.auto.cut.paste.background.eraser.AppConfig;
import com.bririlor.auto.cut.paste.background.eraser.R;
import com.eldarel.sticker.views.StickerConstants;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Activity that holds every view reference, bitmap and gesture value in fields. Many of these
 * fields are package-private, so classes in this package, such as the listeners built with this
 * activity, can reach them.
 */
@SuppressLint("NewApi")
public class Echo_Act extends Activity {

    /**
     * Toolbar buttons. They are looked up in onCreate and given their click listeners there.
     */
    private ImageView saveButton, cropButton, flipButton, mirrorButton, backgroundButton;
    /**
     * Tile views named by group and position. setTileImages gives each one sourceBitmap or
     * flippedBitmap, and it lowers the image alpha of later positions in several groups.
     */
    private ImageView mirrorImage1_1,mirrorImage1_2,mirrorImage1_3,mirrorImage1_4,mirrorImage1_5
            ,mirrorImage1_6,mirrorImage2_1,mirrorImage2_2,mirrorImage2_3,mirrorImage2_4,
            mirrorImage2_5,mirrorImage2_6,mirrorImage3_1,mirrorImage3_2,mirrorImage3_3,
            mirrorImage3_4,mirrorImage3_5,mirrorImage4_1,mirrorImage4_2,mirrorImage4_3,mirrorImage4_4,
            mirrorImage4_5,mirrorImage5_1,mirrorImage5_2,mirrorImage5_3,mirrorImage5_4,
            mirrorImage5_5,mirrorImage5_6,mirrorImage5_7,mirrorImage5_8,mirrorImage5_9,
            mirrorImage6_1,mirrorImage6_2,mirrorImage6_3,
            mirrorImage7_1,mirrorImage7_2,mirrorImage7_3,
            mirrorImage8_1,mirrorImage8_2,mirrorImage8_3,mirrorImage8_4,mirrorImage8_5,
            mirrorImage8_6,mirrorImage8_7,mirrorImage8_8,mirrorImage8_9,
            mirrorImage9_1,mirrorImage9_2,mirrorImage9_3,mirrorImage9_4,mirrorImage9_5,
            mirrorImage9_6,mirrorImage10_1,mirrorImage10_2,mirrorImage10_3,mirrorImage10_4,
            mirrorImage10_5,mirrorImage10_6,mirrorImage11_1,mirrorImage11_2,mirrorImage11_3,
            mirrorImage11_4,mirrorImage11_5,mirrorImage11_6,mirrorImage11_7,mirrorImage11_8,
            mirrorImage11_9,mirrorImage12_1,mirrorImage12_2,mirrorImage12_3,mirrorImage12_4,
            mirrorImage12_5,mirrorImage12_6,mirrorImage12_7,mirrorImage12_8,mirrorImage12_9;
    /**
     * The twelve alternative tile groups. After bindViews and after each case of selectBgs, only
     * one of them is VISIBLE.
     */
    RelativeLayout mirrorRelative1,mirrorRelative2,mirrorRelative3, mirrorRelative4, mirrorRelative5,
            mirrorRelative6,mirrorRelative7,mirrorRelative8,mirrorRelative9,mirrorRelative10,mirrorRelative11,mirrorRelative12;
    /**
     * Current zoom factor of the stage, applied by applyScale, where 1 means unscaled.
     * onTouchEvent starts a drag only when this differs from 1.
     */
    float scale = 1f;
    HorizontalScrollView mirrorScroll;
    /**
     * Cleared by resetTransform, and by onTouchEvent when a pointer lifts while panning. While it
     * is true, the first drag block in onTouchEvent does not record a start point.
     */
    boolean zoomed;
    /**
     * In this class it is only read, and it is cleared together with zoomed on ACTION_POINTER_UP.
     */
    boolean panning;
    /**
     * Offset of the stage in raw screen pixels, taken as the current raw touch minus touchStart.
     * resetTransform replaces it with a new (0,0), and it must run before the first
     * applyTranslation, because that method reads both fields of this object.
     */
    private PointF translation;
    /**
     * Built in onCreate around a ScaleListener. onTouchEvent feeds it every touch event before
     * doing its own drag handling.
     */
    private ScaleGestureDetector scaleDetector;
    /**
     * Raw screen coordinates of the ACTION_DOWN that began the current drag. Null means no drag is
     * active, and resetTransform sets it back to null.
     */
    private PointF touchStart;
    /**
     * The view that receives the pivot, scale and translation.
     */
    RelativeLayout stage;
    /**
     * Square container whose side onCreate sets to the screen width. captureMirrorBitmap looks up
     * the same id again before rendering it.
     */
    RelativeLayout mirrorLayout;
    /**
     * defaultBitmap is decoded from resources, and sourceBitmap starts as that same object and
     * fills most tiles. flippedBitmap is a left-right mirror of sourceBitmap, built once in
     * onCreate.
     */
    Bitmap defaultBitmap, sourceBitmap, flippedBitmap;
    /**
     * The two tile sizes are derived in onCreate from the screen width minus a 76dp margin,
     * divided into 4 or 6 equal parts.
     */
    int imageWidth, imageHeight, screenWidth, screenHeight, narrowTileSize, wideTileSize;
    /**
     * Display density factor, used to turn the 76dp margin into pixels.
     */
    float density;
    /**
     * Starts as R.drawable.bi_fr_01, and loadCroppedImage later shows the cropped picture in it.
     */
    ImageView mainImage;
    String savePath;
    /**
     * Carries the image from saveInBackground to saveImageFile. It must be set before the save
     * task runs.
     */
    private Bitmap bitmapToSave;
    ProgressDialog progressDialog;
    /**
     * Recreated on each showBackgroundDialog call, so this field always points at the most
     * recently built dialog.
     */
    Dialog backgroundDialog;
    private GridView backgroundGrid;
    private GridView savedGrid;
    private EchoImageAdapter backgroundAdapter;
    private EchoStickerAdapter savedAdapter;
    private TextView dialogTitle;
    /**
     * Recreated on each showCutImagesDialog call.
     */
    Dialog cutImagesDialog;
    String cutImagePath;
    /**
     * File path resolved from the UCrop output uri by getRealPath.
     */
    private String cropPath;
    android.support.v7.app.AlertDialog.Builder alertBuilder;
    /**
     * File uri of the PNG written by saveTempImage. It keeps its previous value when that method
     * is given a null or recycled bitmap.
     */
    Uri savedUri;
    /**
     * Created in onCreate, which starts the first load straight away. loadInterstitial uses it
     * without a null check.
     */
    private InterstitialAd interstitialAd;

    /**
     * Sets JPEG as the crop output format and returns the UCrop builder, so that startCrop can
     * chain it around applyCropSize.
     */
    private UCrop applyCropOptions(UCrop withOptions) {
        UCrop.Options cropOptions = new UCrop.Options();
        cropOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        return withOptions.withOptions(cropOptions);
    }

    /**
     * Sets the point that scaling grows from. resetTransform uses (0,0), so later scaling grows
     * from the stage's top-left corner.
     */
    @SuppressLint({"NewApi"})
    final void setPivot(float pivotX, float pivotY) {
        this.stage.setPivotX(pivotX);
        this.stage.setPivotY(pivotY);
    }

    // Crop results need no further handling here.
    private void onCropResult(Intent intent) {
    }

    /**
     * Forces a square crop frame and caps the output at 1440 pixels per side. For example, a
     * 3000x2000 pick cropped to its full 2000x2000 square comes back at no more than 1440x1440.
     */
    private UCrop applyCropSize(UCrop withAspectRatio) {
        return withAspectRatio.withAspectRatio(1.0f, 1.0f).withMaxResultSize(1440, 1440);
    }

    /**
     * Called with any non-null result intent. When the intent carries no UCrop output, getOutput
     * gives null and nothing changes.
     */
    private void loadCroppedImage(Intent result) {
        Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            // The output uri is the cache file from startCrop, so the path is resolved before the
            // file is decoded.
            this.cropPath = getRealPath(resultUri);
            Bitmap bitmap = BitmapFactory.decodeFile(this.cropPath);
            // The crop is resized to the exact pixel size of R.drawable.bi_fr_01, whatever its own
            // aspect ratio, so the main image keeps the frame's dimensions. That drawable is
            // decoded twice, once for the width and once for the height. With filtering off, the
            // resize takes the nearest pixels.
            bitmap = Bitmap.createScaledBitmap(bitmap, BitmapFactory.decodeResource(getResources(), R.drawable.bi_fr_01).getWidth(), BitmapFactory.decodeResource(getResources(), R.drawable.bi_fr_01).getHeight(), false);
            this.mainImage.setImageBitmap(bitmap);
        }
    }

    /**
     * The crop target is a fixed file name in the cache directory, so each crop overwrites the
     * last one. start(this) launches UCrop, and its result comes back to onActivityResult.
     */
    private void startCrop(Uri uri) {
        applyCropOptions(applyCropSize(UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), AppConfig.croppedImageName))))).start(this);
    }

    /**
     * The task is given only this activity, so the bitmap travels through the bitmapToSave field
     * that saveImageFile reads.
     */
    final void saveInBackground(Bitmap image) {
        this.bitmapToSave = image;
        new SaveImageTask(this).execute(new Void[0]);
    }

    // Crops the bitmap to the bounds of its non-transparent pixels.
    private Bitmap cropToContent(Bitmap bitmap) {
        // The bounds start inverted, with min at the full size and max at zero, so the first
        // content pixel found sets all four.
        int minX = bitmap.getWidth();
        int minY = bitmap.getHeight();
        int maxX = 0;
        int maxY = 0;
        // Scans column by column and reads every pixel with getPixel, so the cost grows with width
        // times height.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only a pixel equal to Color.TRANSPARENT, which is zero in all four channels,
                // counts as empty. A pixel with zero alpha but nonzero colour bits counts as
                // content.
                if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    if (minY > y) {
                        minY = y;
                    }
                    maxY = maxY < y ? y : maxY;
                    if (minX > x) {
                        minX = x;
                    }
                    if (maxX < x) {
                        maxX = x;
                    }
                }
            }
        }
        // Extent spans the outermost content pixels. When every pixel is transparent, min stays
        // above max and the bitmap comes back unchanged.
        int cropWidth = maxX - minX + 1;
        int cropHeight = maxY - minY + 1;
        if (cropWidth <= 0 || cropHeight <= 0) {
            return bitmap;
        }
        // Example: on a 10x10 bitmap with content only at x 2 to 5 on row 3, the bounds are minX
        // 2, maxX 5, minY 3, maxY 3. That gives a width of 4 and a height of 1, so a 4x1 copy
        // taken from (2,3) comes back.
        return Bitmap.createBitmap(bitmap, minX, minY, cropWidth, cropHeight);
    }

    /**
     * Writes the trimmed bitmapToSave as a JPEG at quality 100 to a path unique by millisecond
     * timestamp. It returns that path on success.
     */
    final String saveImageFile() {
        // No separators are inserted around the save_location string, so that string itself must
        // carry the slashes between the storage root, its folder and the file name.
        String uniquePath = Environment.getExternalStorageDirectory() + getString(R.string.save_location) + System.currentTimeMillis() + ".jpg";
        // The result of mkdirs is not checked. If the folder cannot be made, opening the stream
        // throws FileNotFoundException and the empty path is returned.
        new File(uniquePath).getParentFile().mkdirs();
        try (OutputStream fout = new FileOutputStream(uniquePath)) {
            // A false return from compress becomes an IOException, so it ends in the same catch
            // that blanks the path. try-with-resources closes the stream on both the success and
            // the failure path.
            if (!cropToContent(bitmapToSave).compress(Bitmap.CompressFormat.JPEG, 100, fout)) throw new IOException("JPEG not written");
            fout.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            uniquePath = "";
        } catch (IOException e2) {
            e2.printStackTrace();
            uniquePath = "";
        }
        // An empty path tells the caller that nothing was saved.
        return uniquePath;
    }

    /**
     * Offers three image sources, each handled by its own listener object. The positive, negative
     * and neutral slots only decide where each button appears.
     */
    final void showImageTypeDialog() {
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(
                this, R.style.AlertDialogDanger).create();
        dialog.setTitle("Select image type");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Gallery", new GalleryOptionListener(this));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Color", new EchoColorDialogListener(this));
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Background", new EchoBackgroundOptionListener(this));
        dialog.show();
    }

    /**
     * Uses one factor for both axes, so the stage keeps its aspect ratio and scales around the
     * pivot that setPivot set.
     */
    @SuppressLint({"NewApi"})
    final void applyScale() {
        this.stage.setScaleX(this.scale);
        this.stage.setScaleY(this.scale);
    }

    /**
     * Reads translation directly, so it needs resetTransform to have created that point first.
     */
    @SuppressLint({"NewApi"})
    private void applyTranslation() {
        this.stage.setTranslationX(this.translation.x);
        this.stage.setTranslationY(this.translation.y);
    }

    /**
     * Returns the stage to pivot (0,0), scale 1 and zero offset. The new PointF means an earlier
     * reference to the old translation object no longer moves the stage.
     */
    final void resetTransform() {
        setPivot(0.0f, 0.0f);
        this.scale = 1.0f;
        applyScale();
        this.translation = new PointF(0.0f, 0.0f);
        applyTranslation();
        this.zoomed = false;
        // A drag start recorded before the reset is not continued.
        this.touchStart = null;
    }

    /**
     * Renders whichever tile group is visible, together with the rest of the square layout, into
     * an ARGB_8888 bitmap of the layout's size. The layout must already be measured, because
     * createBitmap rejects a width or height of zero. Areas the layout leaves unpainted stay
     * transparent, which cropToContent later trims away.
     */
    final Bitmap captureMirrorBitmap() {
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.mirrorRelative123);
        Bitmap result = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(result));
        return result;
    }

    /**
     * When no ad is ready, this call only requests one, so the ad can appear on a later call.
     */
    final void showInterstitial() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    /**
     * Skips the request when an ad is already loaded. The request is marked as child-directed.
     */
    private void loadInterstitial() {
        if (!this.interstitialAd.isLoaded()) {
            this.interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
        }
    }

    /**
     * Reads the MediaStore DATA column of the first result row. A query that returns no cursor, as
     * for the file uri that startCrop gives UCrop as its destination, falls back to the path part
     * of the uri. getColumnIndexOrThrow throws IllegalArgumentException when the provider has no
     * such column.
     */
    public String getRealPath(Uri contentUri) {
        String path = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null) {
            path = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            cursor.close();
        }
        return path;
    }

    /**
     * Builds a fresh dialog on each call, with a grid of the backgrounds in
     * StickerConstants.backgroundIds. Item clicks go to EchoGridItemClickListener.
     */
    protected void showBackgroundDialog() {
        this.backgroundDialog = new Dialog(this);
        // A transparent window, so only the dialog layout's own background shows.
        this.backgroundDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature must be requested before setContentView, because Android throws
        // once the content is set.
        this.backgroundDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.backgroundDialog.setContentView(R.layout.background_dialog);
        // The division by 100 happens before the multiplication, so the size is rounded down. On a
        // 1080-pixel-wide screen, 1080/100 gives 10, and 10 * 85 gives 850 rather than the exact
        // 918.
        this.backgroundDialog.getWindow().setLayout((AppConfig.getScreenWidth(this) / 100) * 85, (AppConfig.getScreenHeight(this) / 100) * 85);
        this.backgroundDialog.setCancelable(true);
        this.backgroundDialog.setCanceledOnTouchOutside(true);
        this.backgroundGrid = (GridView) this.backgroundDialog.findViewById(R.id.bgDialogGv);
        ((TextView) this.backgroundDialog.findViewById(R.id.itemTxt1)).setText("Background");
        this.backgroundAdapter = new EchoImageAdapter(this, this, R.layout.border_edit, StickerConstants.backgroundIds);
        this.backgroundGrid.setAdapter(this.backgroundAdapter);
        this.backgroundGrid.setOnItemClickListener(new EchoGridItemClickListener(this));
        this.backgroundDialog.show();
    }

    /**
     * Writes the bitmap as a PNG under a fixed name, overwriting any earlier file. savedUri gets
     * that file's uri whenever the bitmap is usable, whether or not the write went through.
     */
    public void saveTempImage(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            File f = new File(Environment.getExternalStorageDirectory() + "/dcim//Temp");
            if (!f.exists()) {
                f.mkdirs();
            }
            File file = new File(f, "abc.png");
            OutputStream fOut = null;
            try {
                fOut = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
            }
            if (fOut != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                try {
                    fOut.close();
                } catch (IOException e) {
                }
            }
            this.savedUri = Uri.fromFile(file.getAbsoluteFile());
        }
    }

    /**
     * A matrix x scale of -1 mirrors the image left to right, and createBitmap keeps the same
     * width and height. Setting DENSITY_DEFAULT (160 dpi) makes density-aware drawing treat the
     * result as baseline-density pixels.
     */
    public Bitmap flipHorizontal(Bitmap b) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        Bitmap result = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, false);
        result.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        return result;
    }

    /**
     * Builds a fresh dialog that lists each file found in the DCIM subfolder named by
     * save_location. Files are added to the grid without any filtering by type. When that folder
     * is missing, the dialog opens with an empty grid.
     */
    void showCutImagesDialog() {
        this.cutImagesDialog = new Dialog(this);
        this.cutImagesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.cutImagesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.cutImagesDialog.setContentView(R.layout.erase_images_dialog);
        this.cutImagesDialog.getWindow().setLayout((AppConfig.getScreenWidth(this) / 100) * 85, (AppConfig.getScreenHeight(this) / 100) * 85);
        this.cutImagesDialog.setCancelable(true);
        this.cutImagesDialog.setCanceledOnTouchOutside(true);
        this.dialogTitle = (TextView) this.cutImagesDialog.findViewById(R.id.itemTxt1);
        this.savedGrid = (GridView) this.cutImagesDialog.findViewById(R.id.albumSavedImages);
        this.dialogTitle.setText("Cut Images");
        if (new File(Environment.getExternalStorageDirectory() + "/DCIM/" + getString(R.string.save_location)).exists()) {
            this.savedAdapter = new EchoStickerAdapter(this, this);
            this.savedGrid.setAdapter(this.savedAdapter);
            try {
                // listFiles returns null when the path is not a readable directory. The catch
                // around this loop then absorbs the resulting exception, and the dialog still
                // opens.
                File[] imgs = new File(Environment.getExternalStorageDirectory() + "/DCIM/", getResources().getString(R.string.save_location) + "/").listFiles();
                for (File absolutePath : imgs) {
                    this.savedAdapter.addSticker(absolutePath.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.cutImagesDialog.show();
    }

    /**
     * Needs bindViews to have run, because every tile field is used without a null check. It also
     * needs flippedBitmap to be built first, or those tiles receive a null image.
     */
    public void setTileImages() {

        mirrorImage1_1.setImageBitmap(sourceBitmap);mirrorImage1_2.setImageBitmap(sourceBitmap);mirrorImage1_3.setImageBitmap(sourceBitmap);
        mirrorImage1_4.setImageBitmap(sourceBitmap);mirrorImage1_5.setImageBitmap(sourceBitmap);mirrorImage1_6.setImageBitmap(sourceBitmap);

        mirrorImage2_1.setImageBitmap(sourceBitmap);mirrorImage2_2.setImageBitmap(sourceBitmap);mirrorImage2_3.setImageBitmap(sourceBitmap);
        mirrorImage2_4.setImageBitmap(sourceBitmap);mirrorImage2_5.setImageBitmap(sourceBitmap);mirrorImage2_6.setImageBitmap(sourceBitmap);

        mirrorImage3_1.setImageBitmap(sourceBitmap);mirrorImage3_2.setImageBitmap(sourceBitmap);mirrorImage3_3.setImageBitmap(sourceBitmap);
        mirrorImage3_4.setImageBitmap(sourceBitmap);mirrorImage3_5.setImageBitmap(sourceBitmap);

        mirrorImage4_1.setImageBitmap(sourceBitmap);mirrorImage4_2.setImageBitmap(sourceBitmap);mirrorImage4_3.setImageBitmap(sourceBitmap);
        mirrorImage4_4.setImageBitmap(sourceBitmap);mirrorImage4_5.setImageBitmap(sourceBitmap);

        mirrorImage5_1.setImageBitmap(sourceBitmap);mirrorImage5_2.setImageBitmap(sourceBitmap);mirrorImage5_3.setImageBitmap(sourceBitmap);
        mirrorImage5_4.setImageBitmap(sourceBitmap);mirrorImage5_5.setImageBitmap(sourceBitmap);mirrorImage5_6.setImageBitmap(sourceBitmap);
        mirrorImage5_7.setImageBitmap(sourceBitmap);mirrorImage5_8.setImageBitmap(sourceBitmap);mirrorImage5_9.setImageBitmap(sourceBitmap);

        mirrorImage6_1.setImageBitmap(sourceBitmap);mirrorImage6_2.setImageBitmap(sourceBitmap);mirrorImage6_3.setImageBitmap(sourceBitmap);

        mirrorImage7_1.setImageBitmap(sourceBitmap);mirrorImage7_2.setImageBitmap(sourceBitmap);mirrorImage7_3.setImageBitmap(sourceBitmap);

        mirrorImage8_1.setImageBitmap(sourceBitmap);mirrorImage8_2.setImageBitmap(sourceBitmap);mirrorImage8_3.setImageBitmap(sourceBitmap);
        mirrorImage8_4.setImageBitmap(sourceBitmap);mirrorImage8_5.setImageBitmap(sourceBitmap);mirrorImage8_6.setImageBitmap(sourceBitmap);
        mirrorImage8_7.setImageBitmap(sourceBitmap);mirrorImage8_8.setImageBitmap(sourceBitmap);mirrorImage8_9.setImageBitmap(sourceBitmap);

        mirrorImage9_1.setImageBitmap(sourceBitmap);mirrorImage9_2.setImageBitmap(sourceBitmap);mirrorImage9_3.setImageBitmap(sourceBitmap);
        // In groups 9 and 10, the first three positions show the original picture and the last
        // three show the mirrored copy.
        mirrorImage9_4.setImageBitmap(flippedBitmap);mirrorImage9_5.setImageBitmap(flippedBitmap);mirrorImage9_6.setImageBitmap(flippedBitmap);

        mirrorImage10_1.setImageBitmap(sourceBitmap);mirrorImage10_2.setImageBitmap(sourceBitmap);mirrorImage10_3.setImageBitmap(sourceBitmap);
        mirrorImage10_4.setImageBitmap(flippedBitmap);mirrorImage10_5.setImageBitmap(flippedBitmap);mirrorImage10_6.setImageBitmap(flippedBitmap);

        mirrorImage11_1.setImageBitmap(sourceBitmap);mirrorImage11_2.setImageBitmap(sourceBitmap);mirrorImage11_3.setImageBitmap(sourceBitmap);mirrorImage11_4.setImageBitmap(sourceBitmap);
        mirrorImage11_5.setImageBitmap(sourceBitmap);mirrorImage11_6.setImageBitmap(sourceBitmap);mirrorImage11_7.setImageBitmap(sourceBitmap);mirrorImage11_8.setImageBitmap(sourceBitmap);
        mirrorImage11_9.setImageBitmap(sourceBitmap);

        mirrorImage12_1.setImageBitmap(sourceBitmap);mirrorImage12_2.setImageBitmap(sourceBitmap);mirrorImage12_3.setImageBitmap(sourceBitmap);mirrorImage12_4.setImageBitmap(sourceBitmap);
        mirrorImage12_5.setImageBitmap(sourceBitmap);mirrorImage12_6.setImageBitmap(sourceBitmap);mirrorImage12_7.setImageBitmap(sourceBitmap);mirrorImage12_8.setImageBitmap(sourceBitmap);
        mirrorImage12_9.setImageBitmap(sourceBitmap);


        // ImageView.setAlpha(int) takes 0 to 255 and fades only the drawn image. In these groups,
        // 240 is about 94% opacity, 210 about 82%, 167 about 65%, 127 about 50% and 100 about 39%.
        // Tiles not named here keep whatever alpha the layout gave them.
        mirrorImage1_2.setAlpha(240);mirrorImage1_3.setAlpha(210);mirrorImage1_4.setAlpha(167);mirrorImage1_5.setAlpha(127);mirrorImage1_6.setAlpha(100);
        mirrorImage2_2.setAlpha(240);mirrorImage2_3.setAlpha(210);mirrorImage2_4.setAlpha(167);mirrorImage2_5.setAlpha(127);mirrorImage2_6.setAlpha(127);
        mirrorImage3_2.setAlpha(240);mirrorImage3_3.setAlpha(210);mirrorImage3_4.setAlpha(127);mirrorImage3_5.setAlpha(100);
        // In group 5 the first tile is itself set to 127, and the following positions grow more
        // opaque.
        mirrorImage4_2.setAlpha(240);mirrorImage4_3.setAlpha(210);mirrorImage4_4.setAlpha(127);mirrorImage4_5.setAlpha(100);mirrorImage5_1.setAlpha(127);
        mirrorImage5_2.setAlpha(180);mirrorImage5_3.setAlpha(180);mirrorImage5_4.setAlpha(210);mirrorImage5_5.setAlpha(210);mirrorImage5_6.setAlpha(240);mirrorImage5_6.setAlpha(240);
        // Group 8 keeps its first three tiles as they are and fades the rest in equal pairs, from
        // 220 down to 127.
        mirrorImage8_4.setAlpha(220);mirrorImage8_5.setAlpha(220);mirrorImage8_6.setAlpha(180);mirrorImage8_7.setAlpha(180);mirrorImage8_8.setAlpha(127);mirrorImage8_9.setAlpha(127);

    }

    /**
     * Must run after setContentView, because it looks up views in the current layout. It starts
     * with group 1 showing, which matches the ib1Mirror case of selectBgs.
     */
    public void bindViews(){

        mirrorRelative1 = (RelativeLayout)findViewById(R.id.mirrorRelative1);
        mirrorRelative2 = (RelativeLayout)findViewById(R.id.mirrorRelative2);
        mirrorRelative3 = (RelativeLayout)findViewById(R.id.mirrorRelative3);
        mirrorRelative4 = (RelativeLayout)findViewById(R.id.mirrorRelative4);
        mirrorRelative5 = (RelativeLayout)findViewById(R.id.mirrorRelative5);
        mirrorRelative6 = (RelativeLayout)findViewById(R.id.mirrorRelative6);
        mirrorRelative7 = (RelativeLayout)findViewById(R.id.mirrorRelative7);
        mirrorRelative8 = (RelativeLayout)findViewById(R.id.mirrorRelative8);
        mirrorRelative9 = (RelativeLayout)findViewById(R.id.mirrorRelative9);
        mirrorRelative10 = (RelativeLayout)findViewById(R.id.mirrorRelative10);
        mirrorRelative11 = (RelativeLayout)findViewById(R.id.mirrorRelative11);
        mirrorRelative12 = (RelativeLayout)findViewById(R.id.mirrorRelative12);

        mirrorRelative1.setVisibility(View.VISIBLE);
        mirrorRelative2.setVisibility(View.INVISIBLE);
        mirrorRelative3.setVisibility(View.INVISIBLE);
        mirrorRelative4.setVisibility(View.INVISIBLE);
        mirrorRelative5.setVisibility(View.INVISIBLE);
        mirrorRelative6.setVisibility(View.INVISIBLE);
        mirrorRelative7.setVisibility(View.INVISIBLE);
        mirrorRelative8.setVisibility(View.INVISIBLE);
        mirrorRelative9.setVisibility(View.INVISIBLE);
        mirrorRelative10.setVisibility(View.INVISIBLE);
        mirrorRelative11.setVisibility(View.INVISIBLE);
        mirrorRelative12.setVisibility(View.INVISIBLE);
        // The main image starts with the same drawable whose pixel size loadCroppedImage later
        // copies onto the cropped picture.
        mainImage = (ImageView) findViewById(R.id.mirrorImageView);
        mainImage.setImageResource(R.drawable.bi_fr_01);

        mirrorImage1_1 = (ImageView)findViewById(R.id.mirrorImageView1_1);mirrorImage1_2 = (ImageView)findViewById(R.id.mirrorImageView1_2);mirrorImage1_3 = (ImageView)findViewById(R.id.mirrorImageView1_3);
        mirrorImage1_4 = (ImageView)findViewById(R.id.mirrorImageView1_4);mirrorImage1_5 = (ImageView)findViewById(R.id.mirrorImageView1_5);mirrorImage1_6 = (ImageView)findViewById(R.id.mirrorImageView1_6);

        mirrorImage2_1 = (ImageView)findViewById(R.id.mirrorImageView2_1);mirrorImage2_2 = (ImageView)findViewById(R.id.mirrorImageView2_2);mirrorImage2_3 = (ImageView)findViewById(R.id.mirrorImageView2_3);
        mirrorImage2_4 = (ImageView)findViewById(R.id.mirrorImageView2_4);mirrorImage2_5 = (ImageView)findViewById(R.id.mirrorImageView2_5);mirrorImage2_6 = (ImageView)findViewById(R.id.mirrorImageView2_6);

        mirrorImage3_1 = (ImageView)findViewById(R.id.mirrorImageView3_1);mirrorImage3_2 = (ImageView)findViewById(R.id.mirrorImageView3_2);mirrorImage3_3 = (ImageView)findViewById(R.id.mirrorImageView3_3);
        mirrorImage3_4 = (ImageView)findViewById(R.id.mirrorImageView3_4);mirrorImage3_5 = (ImageView)findViewById(R.id.mirrorImageView3_5);

        mirrorImage4_1 = (ImageView)findViewById(R.id.mirrorImageView4_1);mirrorImage4_2 = (ImageView)findViewById(R.id.mirrorImageView4_2);mirrorImage4_3 = (ImageView)findViewById(R.id.mirrorImageView4_3);
        mirrorImage4_4 = (ImageView)findViewById(R.id.mirrorImageView4_4);mirrorImage4_5 = (ImageView)findViewById(R.id.mirrorImageView4_5);

        mirrorImage5_1 = (ImageView)findViewById(R.id.mirrorImageView5_1);mirrorImage5_2 = (ImageView)findViewById(R.id.mirrorImageView5_2);mirrorImage5_3 = (ImageView)findViewById(R.id.mirrorImageView5_3);
        mirrorImage5_4 = (ImageView)findViewById(R.id.mirrorImageView5_4);mirrorImage5_5 = (ImageView)findViewById(R.id.mirrorImageView5_5);mirrorImage5_6 = (ImageView)findViewById(R.id.mirrorImageView5_6);
        mirrorImage5_7 = (ImageView)findViewById(R.id.mirrorImageView5_7);mirrorImage5_8 = (ImageView)findViewById(R.id.mirrorImageView5_8);mirrorImage5_9 = (ImageView)findViewById(R.id.mirrorImageView5_9);



        mirrorImage6_1 = (ImageView)findViewById(R.id.mirrorImageView6_1);mirrorImage6_2 = (ImageView)findViewById(R.id.mirrorImageView6_2);mirrorImage6_3 = (ImageView)findViewById(R.id.mirrorImageView6_3);

        mirrorImage7_1 = (ImageView)findViewById(R.id.mirrorImageView7_1);mirrorImage7_2 = (ImageView)findViewById(R.id.mirrorImageView7_2);mirrorImage7_3 = (ImageView)findViewById(R.id.mirrorImageView7_3);

        mirrorImage8_1 = (ImageView)findViewById(R.id.mirrorImageView8_1);mirrorImage8_2 = (ImageView)findViewById(R.id.mirrorImageView8_2);mirrorImage8_3 = (ImageView)findViewById(R.id.mirrorImageView8_3);
        mirrorImage8_4 = (ImageView)findViewById(R.id.mirrorImageView8_4);mirrorImage8_5 = (ImageView)findViewById(R.id.mirrorImageView8_5);mirrorImage8_6 = (ImageView)findViewById(R.id.mirrorImageView8_6);        mirrorImage8_7 = (ImageView)findViewById(R.id.mirrorImageView8_7);mirrorImage8_8 = (ImageView)findViewById(R.id.mirrorImageView8_8);mirrorImage8_9 = (ImageView)findViewById(R.id.mirrorImageView8_9);

        mirrorImage9_1 = (ImageView)findViewById(R.id.mirrorImageView9_1);mirrorImage9_2 = (ImageView)findViewById(R.id.mirrorImageView9_2);mirrorImage9_3 = (ImageView)findViewById(R.id.mirrorImageView9_3);
        mirrorImage9_4 = (ImageView)findViewById(R.id.mirrorImageView9_4);mirrorImage9_5 = (ImageView)findViewById(R.id.mirrorImageView9_5);mirrorImage9_6 = (ImageView)findViewById(R.id.mirrorImageView9_6);

        mirrorImage10_1 = (ImageView)findViewById(R.id.mirrorImageView10_1);mirrorImage10_2 = (ImageView)findViewById(R.id.mirrorImageView10_2);mirrorImage10_3 = (ImageView)findViewById(R.id.mirrorImageView10_3);
        mirrorImage10_4 = (ImageView)findViewById(R.id.mirrorImageView10_4);mirrorImage10_5 = (ImageView)findViewById(R.id.mirrorImageView10_5);mirrorImage10_6 = (ImageView)findViewById(R.id.mirrorImageView10_6);

        mirrorImage11_1 = (ImageView)findViewById(R.id.mirrorImageView11_1);mirrorImage11_2 = (ImageView)findViewById(R.id.mirrorImageView11_2);mirrorImage11_3 = (ImageView)findViewById(R.id.mirrorImageView11_3);
        mirrorImage11_4 = (ImageView)findViewById(R.id.mirrorImageView11_4);mirrorImage11_5 = (ImageView)findViewById(R.id.mirrorImageView11_5);mirrorImage11_6 = (ImageView)findViewById(R.id.mirrorImageView11_6);
        mirrorImage11_7 = (ImageView)findViewById(R.id.mirrorImageView11_7);mirrorImage11_8 = (ImageView)findViewById(R.id.mirrorImageView11_8);mirrorImage11_9 = (ImageView)findViewById(R.id.mirrorImageView11_9);

        mirrorImage12_1 = (ImageView)findViewById(R.id.mirrorImageView12_1);mirrorImage12_2 = (ImageView)findViewById(R.id.mirrorImageView12_2);mirrorImage12_3 = (ImageView)findViewById(R.id.mirrorImageView12_3);
        mirrorImage12_4 = (ImageView)findViewById(R.id.mirrorImageView12_4);mirrorImage12_5 = (ImageView)findViewById(R.id.mirrorImageView12_5);mirrorImage12_6 = (ImageView)findViewById(R.id.mirrorImageView12_6);
        mirrorImage12_7 = (ImageView)findViewById(R.id.mirrorImageView12_7);mirrorImage12_8 = (ImageView)findViewById(R.id.mirrorImageView12_8);mirrorImage12_9 = (ImageView)findViewById(R.id.mirrorImageView12_9);

    }

    /**
     * A successful gallery pick, which uses request code 1008 from openGallery, starts a crop. Any
     * other result with an intent goes to loadCroppedImage, which acts only if UCrop output is
     * present. The error check below runs for any request code, so a failed crop reaches
     * onCropResult after loadCroppedImage has already found no output.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1008 && resultCode == RESULT_OK && intent != null) {
            startCrop(intent.getData());
        } else if (intent != null) {
            loadCroppedImage(intent);
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            onCropResult(intent);
        }
    }

    /**
     * The default back handling is not invoked here. The screen is left only through the Yes
     * listener of this confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this, R.style.AlertDialogDanger);
        builder.setMessage("Are you sure want to go back ?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes",
                new EchoFinishListener(
                        this));
        builder.setNegativeButton("No",
                new EchoDialogCancelListener(this));
        builder.create().show();
    }

    /**
     * The order matters. setContentView comes before every lookup, the ad object exists before
     * loadInterstitial, and bindViews and flipHorizontal run before setTileImages. The stage is
     * found before resetTransform applies to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.echo_mirror);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstial1));
        loadInterstitial();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = getResources().getDisplayMetrics().density;
        mirrorLayout = (RelativeLayout) findViewById(R.id.mirrorRelative123);
        // Gives the capture layout a square side equal to the screen width, so captureMirrorBitmap
        // produces a square image.
        mirrorLayout.getLayoutParams().width = screenWidth;
        mirrorLayout.getLayoutParams().height = screenWidth;
        // Example: on a screen 1080 pixels wide at density 3, the margin is 76 * 3 = 228. That
        // leaves 852, giving a wide tile of 213 and a narrow tile of 142 pixels.
        wideTileSize = (int) ((screenWidth - (76f * density)) / 4f);
        narrowTileSize = (int) ((screenWidth - (76f * density))  / 6f);

        EchoZoomerview frontView = (EchoZoomerview) findViewById(R.id.zoomView);
        new EchoZoomerview(this, screenWidth, screenHeight);
        mirrorScroll = (HorizontalScrollView)findViewById(R.id.hscMirrorView);
        mirrorScroll.setVisibility(View.INVISIBLE);
        bindViews();

        // sourceBitmap is the same object as defaultBitmap, not a copy. The imageWidth and
        // imageHeight fields record that bitmap's size.
        defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.echo_default);
        imageWidth = defaultBitmap.getWidth();
        imageHeight = defaultBitmap.getHeight();
        sourceBitmap = defaultBitmap;
        saveTempImage(sourceBitmap);

        saveButton = (ImageView)findViewById(R.id.imageButtonSave);
        cropButton = (ImageView)findViewById(R.id.imageButtonCrop);
        flipButton = (ImageView)findViewById(R.id.imageButtonFlip);
        mirrorButton = (ImageView)findViewById(R.id.imageButtonMirror);
        backgroundButton = (ImageView)findViewById(R.id.imageButtonBackground);
        stage = (RelativeLayout)findViewById(R.id.mirrorRelativeStage);
        ImageView help = (ImageView) findViewById(R.id.ibMirrorHelp);
        help.setOnClickListener(new HelpClickListener(this, help));

        // Built from sourceBitmap once, so tiles set later from a new sourceBitmap would need a
        // new flip.
        flippedBitmap = flipHorizontal(sourceBitmap);
        setTileImages();
        mirrorButton.setOnClickListener(new EchoToggleVisibilityListener(this));
        backgroundButton.setOnClickListener(new EchoMenuClickListener(this));
        flipButton.setOnClickListener(new EchoFlipClickListener(this));
        // Created after the stage is found and before resetTransform, so touch handling has both a
        // detector and a non-null translation.
        this.scaleDetector = new ScaleGestureDetector(this, new ScaleListener(this));
        resetTransform();
        cropButton.setOnClickListener(new EchoCutImagesClickListener(this));
        saveButton.setOnClickListener(new EchoSaveClickListener(this));
    }

    /**
     * Raw coordinates are used, so the offset is measured in screen pixels and does not depend on
     * the stage's own scale or translation. Example: a down at (300,500) followed by a move to
     * (340,470) gives a translation of (40,-30). Each new drag sets the offset from its own start
     * point instead of adding to the previous one.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        this.scaleDetector.onTouchEvent(motionEvent);
        float x = motionEvent.getRawX();
        float y = motionEvent.getRawY();
        // A drag start is recorded only while the stage is scaled and not marked zoomed.
        if (this.scale != 1.0f && !this.zoomed) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                this.touchStart = new PointF(x, y);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && this.touchStart != null) {
                this.translation.x = x - this.touchStart.x;
                this.translation.y = y - this.touchStart.y;
                applyTranslation();
            }
        }
        // Applies the offset on every move once a start point exists, whatever the current scale.
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && this.touchStart != null) {
            this.translation.x = x - this.touchStart.x;
            this.translation.y = y - this.touchStart.y;
            applyTranslation();
        }
        // getActionMasked is needed here, because getAction for a secondary pointer carries the
        // pointer index in its upper bits and would not equal ACTION_POINTER_UP.
        if (this.zoomed && this.panning && motionEvent.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            this.panning = false;
            this.zoomed = false;
        }
        // Returns true for every event, so the activity consumes all touches that reach it.
        return true;
    }

    /**
     * The request code 1008 must stay in step with the check in onActivityResult that starts the
     * crop.
     */
    public void openGallery(View view) {
        Intent intent;
        // Before KitKat the generic content picker is used. From KitKat on, the document picker is
        // used, with CATEGORY_OPENABLE so only items that can be opened as a stream are offered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1008);
    }

    /**
     * Each button id makes its matching group VISIBLE and the other eleven INVISIBLE. INVISIBLE
     * keeps their space in the layout, unlike GONE. An id not listed here leaves visibility as it
     * was.
     */
    public void selectBgs(View view) {
        switch (view.getId()){
            case R.id.ib1Mirror:
                mirrorRelative1.setVisibility(View.VISIBLE);
                mirrorRelative2.setVisibility(View.INVISIBLE);
                mirrorRelative3.setVisibility(View.INVISIBLE);
                mirrorRelative4.setVisibility(View.INVISIBLE);
                mirrorRelative5.setVisibility(View.INVISIBLE);
                mirrorRelative6.setVisibility(View.INVISIBLE);
                mirrorRelative7.setVisibility(View.INVISIBLE);
                mirrorRelative8.setVisibility(View.INVISIBLE);
                mirrorRelative9.setVisibility(View.INVISIBLE);
                mirrorRelative10.setVisibility(View.INVISIBLE);
                mirrorRelative11.setVisibility(View.INVISIBLE);
                mirrorRelative12.setVisibility(View.INVISIBLE);
                break;
            case R.id.ib2Mirror:
                mirrorRelative1.setVisibility(View.INVISIBLE);
                mirrorRelative2.setVisibility(View.VISIBLE);
                mirrorRelative3.setVisibility(View.INVISIBLE);
                mirrorRelative4.setVisibility(View.INVISIBLE);
                mirrorRelative5.setVisibility(View.INVISIBLE);
                mirrorRelative6.setVisibility(View.INVISIBLE);
                mirrorRelative7.setVisibility(View.INVISIBLE);
                mirrorRelative8.setVisibility(View.INVISIBLE);
                mirrorRelative9.setVisibility(View.INVISIBLE);
                mirrorRelative10.setVisibility(View.INVISIBLE);
                mirrorRelative11.setVisibility(View.INVISIBLE);
                mirrorRelative12.setVisibility(View.INVISIBLE);
                break;
            case R.id.ib3Mirror:
                mirrorRelative1.setVisibility(View.INVISIBLE);
                mirrorRelative2.setVisibility(View.INVISIBLE);
                mirrorRelative3.setVisibility(View.VISIBLE);
                mirrorRelative4.setVisibility(View.INVISIBLE);
                mirrorRelative5.setVisibility(View.INVISIBLE);
                mirrorRelative6.setVisibility(View.INVISIBLE);
                mirrorRelative7.setVisibility(View.INVISIBLE);
                mirrorRelative8.setVisibility(View.INVISIBLE);
                mirrorRelative9.setVisibility(View.INVISIBLE);
                mirrorRelative10.setVisibility(View.INVISIBLE);
                mirrorRelative11.setVisibility(View.INVISIBLE);
                mirrorRelative12.setVisibility(View.INVISIBLE);
                break;
            case R.id.ib4Mirror:
                mirrorRelative1.setVisibility(View.INVISIBLE);
                mirrorRelative2.setVisibility(View.INVISIBLE);
                mirrorRelative3.setVisibility(View.INVISIBLE);
                mirrorRelative4.setVisibility(View.VISIBLE);
                mirrorRelative5.setVisibility(View.INVISIBLE);
                mirrorRelative6.setVisibility(View.INVISIBLE);
                mirrorRelative7.setVisibility(View.INVISIBLE);
                mirrorRelative8.setVisibility(View.INVISIBLE);
                mirrorRelative9.setVisibility(View.INVISIBLE);
                mirrorRelative10.setVisibility(View.INVISIBLE);
                mirrorRelative11.setVisibility(View.INVISIBLE);
                mirrorRelative12.setVisibility(View.INVISIBLE);
                break;
            case R.id.ib5Mirror:
                mirrorRelative1.setVisibility(View.INVISIBLE);
                mirrorRelative2.setVisibility(View.INVISIBLE);
                mirrorRelative3.setVisibility(View.INVISIBLE);
                mirrorRelative4.setVisibility(View.INVISIBLE);
                mirrorRelative5.setVisibility(View.VISIBLE);
                mirrorRelative6.setVisibility(View.INVISIBLE);
                mirrorRelative7.setVisibility(View.INVISIBLE);
                mirrorRelative8.setVisibility(View.INVISIBLE);
                mirrorRelative9.setVisibility(View.INVISIBLE);
                mirrorRelative10.setVisibility(View.INVISIBLE);
                mirrorRelative11.setVisibility(View.INVISIBLE);
                mirrorRelative12.setVisibility(View.INVISIBLE);
                break;
            case R.id.ib6Mirror:
                mirrorRelative1.setVisibility(View.INVISIBLE);
                mirrorRelative2.setVisibility(View.INVISIBLE);
                mirrorRelative3.setVisibility(View.INVISIBLE);
                mirrorRelative4.setVisibility(View.INVISIBLE);
                mirrorRelative5.setVisibility(View.INVISIBLE);
                mirrorRelative6.setVisibility(View.VISIBLE);
                mirrorRelative7.setVisibility(View.INVISIBLE);
                mirrorRelative8.setVisibility(View.INVISIBLE);
                mirrorRelative9.setVisibility(View.INVISIBLE);
                mirrorRelative10.setVisibility(View.INVISIBLE);
                mirrorRelative11.setVisibility(View.INVISIBLE);
                mirrorRelative12.setVisibility(View.INVISIBLE);
                break;
            case R.id.ib7Mirror:
                mirrorRelative1.setVisibility(View.INVISIBLE);
                mirrorRelative2.setVisibility(View.INVISIBLE);
                mirrorRelative3.setVisibility(View.INVISIBLE);
                mirrorRelative4.setVisibility(View.INVISIBLE);
                mirrorRelative5.setVisibility(View.INVISIBLE);
                mirrorRelative6.setVisibility(View.INVISIBLE);
                mirrorRelative7.setVisibility(View.VISIBLE);
                mirrorRelative8.setVisibility(View.INVISIBLE);
                mirrorRelative9.setVisibility(View.INVISIBLE);
                mirrorRelative10.setVisibility(View.INVISIBLE);
                mirrorRelative11.setVisibility(View.INVISIBLE);
                mirrorRelative12.setVisibility(View.INVISIBLE);
                break;
            case R.id.ib8Mirror:
                mirrorRelative1.setVisibility(View.INVISIBLE);
                mirrorRelative2.setVisibility(View.INVISIBLE);
                mirrorRelative3.setVisibility(View.INVISIBLE);
                mirrorRelative4.setVisibility(View.INVISIBLE);
                mirrorRelative5.setVisibility(View.INVISIBLE);
                mirrorRelative6.setVisibility(View.INVISIBLE);
                mirrorRelative7.setVisibility(View.INVISIBLE);
                mirrorRelative8.setVisibility(View.VISIBLE);
                mirrorRelative9.setVisibility(View.INVISIBLE);
                mirrorRelative10.setVisibility(View.INVISIBLE);
                mirrorRelative11.setVisibility(View.INVISIBLE);
                mirrorRelative12.setVisibility(View.INVISIBLE);
                break;
            case R.id.ib9Mirror:
                mirrorRelative1.setVisibility(View.INVISIBLE);
                mirrorRelative2.setVisibility(View.INVISIBLE);
                mirrorRelative3.setVisibility(View.INVISIBLE);
                mirrorRelative4.setVisibility(View.INVISIBLE);
                mirrorRelative5.setVisibility(View.INVISIBLE);
                mirrorRelative6.setVisibility(View.INVISIBLE);
                mirrorRelative7.setVisibility(View.INVISIBLE);
                mirrorRelative8.setVisibility(View.INVISIBLE);
                mirrorRelative9.setVisibility(View.VISIBLE);
                mirrorRelative10.setVisibility(View.INVISIBLE);
                mirrorRelative11.setVisibility(View.INVISIBLE);
                mirrorRelative12.setVisibility(View.INVISIBLE);
                break;
            case R.id.ib10Mirror:
                mirrorRelative1.setVisibility(View.INVISIBLE);
                mirrorRelative2.setVisibility(View.INVISIBLE);
                mirrorRelative3.setVisibility(View.INVISIBLE);
                mirrorRelative4.setVisibility(View.INVISIBLE);
                mirrorRelative5.setVisibility(View.INVISIBLE);
                mirrorRelative6.setVisibility(View.INVISIBLE);
                mirrorRelative7.setVisibility(View.INVISIBLE);
                mirrorRelative8.setVisibility(View.INVISIBLE);
                mirrorRelative9.setVisibility(View.INVISIBLE);
                mirrorRelative10.setVisibility(View.VISIBLE);
                mirrorRelative11.setVisibility(View.INVISIBLE);
                mirrorRelative12.setVisibility(View.INVISIBLE);
                break;
            case R.id.ib11Mirror:
                mirrorRelative1.setVisibility(View.INVISIBLE);
                mirrorRelative2.setVisibility(View.INVISIBLE);
                mirrorRelative3.setVisibility(View.INVISIBLE);
                mirrorRelative4.setVisibility(View.INVISIBLE);
                mirrorRelative5.setVisibility(View.INVISIBLE);
                mirrorRelative6.setVisibility(View.INVISIBLE);
                mirrorRelative7.setVisibility(View.INVISIBLE);
                mirrorRelative8.setVisibility(View.INVISIBLE);
                mirrorRelative9.setVisibility(View.INVISIBLE);
                mirrorRelative10.setVisibility(View.INVISIBLE);
                mirrorRelative11.setVisibility(View.VISIBLE);
                mirrorRelative12.setVisibility(View.INVISIBLE);
                break;
            case R.id.ib12Mirror:
                mirrorRelative1.setVisibility(View.INVISIBLE);
                mirrorRelative2.setVisibility(View.INVISIBLE);
                mirrorRelative3.setVisibility(View.INVISIBLE);
                mirrorRelative4.setVisibility(View.INVISIBLE);
                mirrorRelative5.setVisibility(View.INVISIBLE);
                mirrorRelative6.setVisibility(View.INVISIBLE);
                mirrorRelative7.setVisibility(View.INVISIBLE);
                mirrorRelative8.setVisibility(View.INVISIBLE);
                mirrorRelative9.setVisibility(View.INVISIBLE);
                mirrorRelative10.setVisibility(View.INVISIBLE);
                mirrorRelative11.setVisibility(View.INVISIBLE);
                mirrorRelative12.setVisibility(View.VISIBLE);
                break;
        }

    }

}
