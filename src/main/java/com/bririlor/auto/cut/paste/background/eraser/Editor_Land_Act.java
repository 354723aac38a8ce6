/*
 * Runs the landscape editing screen, where a main image and sticker views are layered inside a
 * frame that can be rendered and written out as a JPEG. A gallery pick (request 1008) goes to
 * uCrop at 16:9 and at most 1440 px per side. The crop result is then decoded and stretched to the
 * size of a frame drawable before it becomes the main image. Stickers come from the sticker dialog
 * or from a bitmap left in AppConfig and picked up in onResume, and selectSticker keeps at most
 * one of them in edit mode. captureEditorFrame renders the frame, saveBitmapAsync stores a bitmap
 * in currentBitmap, and saveImageToStorage trims and writes that field. Click handlers are
 * separate classes given this activity, and the dialogs share popupDialog, optionGrid and
 * dialogTitle.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.eldarel.sticker.views.RefreshListener;
import com.eldarel.sticker.views.StickerConstants;
import com.eldarel.sticker.views.StickerGridAdapter;
import com.eldarel.sticker.views.StickerSelectListener;
import com.eldarel.sticker.views.StickerView2;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

@SuppressLint({"UseValueOf"})
public class Editor_Land_Act extends Activity implements StickerSelectListener {
    AlertDialog.Builder dialogBuilder;
    // Set by saveBitmapAsync and read by saveImageToStorage, so it must hold the bitmap to save
    // before that method runs.
    Bitmap currentBitmap;
    FrameLayout stickerContainer;
    FrameLayout editorFrame;
    ImageView mainImageView;
    private ImageView stickerButton;
    private ImageView backgroundButton;
    private ImageView cutImagesButton;
    private ImageView textButton;
    private ImageView saveButton;

    boolean isActive = true;
    private int stickerCounter = 0;

    RefreshListener stickerListener = new StickerDeselectListener(this);
    // The one sticker currently in edit mode, or null before any sticker has been added.
    StickerView2 selectedSticker;
    // Raw list of every sticker view added by onStickerSelected or onResume.
    ArrayList stickerViews;
    String cutImagePath;
    String savedPath;
    ProgressDialog progressDialog;
    ImageView referenceImageView;
    private int imageWidth;
    private int imageHeight;
    private String imagePath;

    private InterstitialAd interstitialAd;
    Boolean isImageSelected = true;
    // Shared by the sticker and background dialogs. Each show call replaces it, and
    // onStickerSelected dismisses whichever dialog it holds at that moment.
    Dialog popupDialog;
    private GridView optionGrid;
    private StickerGridAdapter stickerAdapter;
    private BorderImageAdapter backgroundAdapter;
    private GridView savedImagesGrid;
    private FileListAdapter savedImagesAdapter;
    private TextView dialogTitle;
    Dialog cutImagesDialog;

    // Scans every pixel column by column and keeps the bounding box of pixels whose ARGB value is
    // not 0, then crops to that box. A pixel with zero alpha but non-zero colour bits still counts
    // as content. For a 100 x 100 bitmap whose only such pixels are (10,20) and (30,40), the box
    // runs from x 10 to 30 and y 20 to 40, giving a 21 x 21 crop starting at (10,20). The cost is
    // one getPixel call per pixel.
    private  Bitmap trimTransparentEdges(Bitmap sourceBitmap) {
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = 0;
        int maxY = 0;

        for (int x = 0; x < sourceBitmap.getWidth(); x++) {
            for (int y = 0; y < sourceBitmap.getHeight(); y++) {
                if (sourceBitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    if (minX > x) {
                        minX = x;
                    }
                    if (maxX < x) {
                        maxX = x;
                    }
                    if (minY > y) {
                        minY = y;
                    }
                    if (maxY < y) {
                        maxY = y;
                    }
                }
            }
        }
        // For a fully transparent bitmap w pixels wide, minX stays w and maxX stays 0, so width is
        // 1 - w, which is at most 0 for any non-empty bitmap.
        int width = maxX - minX + 1;
        int height = maxY - minY + 1;
        // A fully transparent bitmap is returned unchanged.
        if (width > 0 && height > 0)
            return Bitmap.createBitmap(sourceBitmap, minX, minY, width, height);

        return sourceBitmap;
    }

    // A fresh Options object is built here, so the JPEG format is the only setting it carries.
    private UCrop withJpegOutput(UCrop options) {
        UCrop.Options compressionSettings = new UCrop.Options();
        compressionSettings.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        return options.withOptions(compressionSettings);
    }

    private void onCropResult(Intent resultData) {
        // Intentionally left empty.
    }

    void selectSticker(StickerView2 view) {
        if (this.selectedSticker != null) {
            this.selectedSticker.setInEdit(false);
        }
        this.selectedSticker = view;
        this.selectedSticker.setInEdit(true);
        this.selectedSticker.bringToFront();
    }

    // Fixes the crop frame at 16:9 and caps the result at 1440 px per side.
    private UCrop applyCropSettings(UCrop options) {
        return options.withAspectRatio(16.0f, 9.0f).withMaxResultSize(1440, 1440);
    }

    // When UCrop.getOutput finds no output URI in the intent, nothing changes. Otherwise the file
    // is resolved to a path and decoded. It is stretched to the drawable's width and height
    // regardless of its own aspect ratio, with filtering off (the false argument).
    private void loadImageFromIntent(Intent data) {
        Uri resultUri = UCrop.getOutput(data);
        if (resultUri != null) {
            ImageView mainImageView = (ImageView) findViewById(R.id.editorImg1);
            this.imagePath = getPathFromUri(resultUri);
            Bitmap sourceBitmap = BitmapFactory.decodeFile(this.imagePath);
            // The frame drawable only supplies the target size.
            Bitmap reverseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bi_fr_01);
            mainImageView.setImageBitmap(Bitmap.createScaledBitmap(sourceBitmap, reverseBitmap.getWidth(), reverseBitmap.getHeight(), false));
        }
    }

    // Stores the bitmap in currentBitmap, which saveImageToStorage reads instead of taking a
    // parameter, then starts SavePhotoTask for this activity with no arguments.
    void saveBitmapAsync(Bitmap bitmap) {
        this.currentBitmap = bitmap;
        new SavePhotoTask(this).execute(new Void[0]);
    }

    private void startCrop(Uri uri) {
        UCrop uCrop;
        // The destination is a file named AppConfig.croppedImageName in the app cache directory,
        // and the same name is used for every crop.
        File dir = new File(getCacheDir(), AppConfig.croppedImageName);

        uCrop = UCrop.of(uri, Uri.fromFile(dir));
        uCrop = applyCropSettings(uCrop);
        // Each helper returns the configured UCrop. start launches the crop screen, and its result
        // comes back through onActivityResult.
        withJpegOutput(uCrop).start(this);
    }

    // The frame must already be laid out, because a zero width or height makes createBitmap throw.
    // ARGB_8888 keeps transparency, which trimTransparentEdges needs to find the content bounds.
    final Bitmap captureEditorFrame() {
        FrameLayout frame = (FrameLayout) findViewById(R.id.editorFrame);
        Bitmap captureBitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(captureBitmap));
        return captureBitmap;
    }

    // The file name is the current time in milliseconds. An empty path is returned when writing
    // failed.
    final String saveImageToStorage() {
        // The string resource is appended directly to the storage path, so it must supply its own
        // separators. For example, a value of /Saved/ gives <storage>/Saved/<millis>.jpg.
        String outputPath = Environment.getExternalStorageDirectory() + getString(R.string.save_location) + System.currentTimeMillis() + ".jpg";

        // Creates any missing parent directories. The result is not checked, so a failure shows up
        // as a FileNotFoundException below.
        new File(outputPath).getParentFile().mkdirs();
        // try-with-resources closes the stream on every path. A false from compress is turned into
        // an IOException so it reaches the same empty-path return. Quality is 90 out of 100.
        try (OutputStream out = new FileOutputStream(outputPath)) {
            Bitmap trimmed = trimTransparentEdges(currentBitmap);
            if (!trimmed.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("JPEG not written");
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            outputPath = "";
        } catch (IOException e2) {
            e2.printStackTrace();
            outputPath = "";
        }
        return outputPath;
    }

    // Shows the ad only once it has finished loading; otherwise the call does nothing.
    final void showInterstitial() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }

    // interstitialAd must already be created, as onCreate does just before calling this. Requests
    // are tagged for child-directed treatment.
    private void loadInterstitialAd() {
        if (!this.interstitialAd.isLoaded()) {
            this.interstitialAd.loadAd(new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true)
                    .build());
        }
    }

    // Each of the three choices is handled by its own listener class given this activity.
    final void showImageSourceDialog() {
        android.support.v7.app.AlertDialog alert = new android.support.v7.app.AlertDialog.Builder(this, R.style.AlertDialogDanger).create();
        alert.setTitle("Select image type");
        alert.setButton(DialogInterface.BUTTON_POSITIVE, "Gallery", new GalleryOptionClick(this));
        alert.setButton(DialogInterface.BUTTON_NEGATIVE, "Color", new ColorPickClickListener(this));
        alert.setButton(DialogInterface.BUTTON_NEUTRAL, "Background", new BackgroundOptionClick(this));
        alert.show();
    }

    // Reads the file path from the "_data" column of the first row. When the resolver returns no
    // cursor, the URI's own path is used, which for a file URI is the file path.
    public String getPathFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        cursor.moveToFirst();
        String filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        cursor.close();
        return filePath;
    }

    void showCutImagesDialog() {
        this.cutImagesDialog = new Dialog(this);
        this.cutImagesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // No-title has to be requested before setContentView.
        this.cutImagesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.cutImagesDialog.setContentView(R.layout.erase_images_dialog);
        // Integer division happens before multiplying, so a 1080 px width gives 1080 / 100 = 10
        // and then 850, not 918. The same sizing is used by the other dialogs.
        this.cutImagesDialog.getWindow().setLayout((AppConfig.getScreenWidth(this) / 100) * 85, (AppConfig.getScreenHeight(this) / 100) * 85);
        this.cutImagesDialog.setCancelable(true);
        this.cutImagesDialog.setCanceledOnTouchOutside(true);

        this.dialogTitle = (TextView) this.cutImagesDialog.findViewById(R.id.itemTxt1);
        this.savedImagesGrid = (GridView) this.cutImagesDialog.findViewById(R.id.albumSavedImages);

        this.dialogTitle.setText("Cut Images");
        if (new File(Environment.getExternalStorageDirectory() + "/DCIM/" + getString(R.string.save_location)).exists()) {
            this.savedImagesAdapter = new FileListAdapter(this, this);
            this.savedImagesGrid.setAdapter(this.savedImagesAdapter);
            try {
                // Adds the absolute path of each file in that folder to the adapter. A null
                // listing throws inside the try and is caught, which leaves the grid empty.
                for (File sf : new File(Environment.getExternalStorageDirectory() + "/DCIM/", getResources().getString(R.string.save_location) + "/").listFiles()) {
                    this.savedImagesAdapter.addPath(sf.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.cutImagesDialog.show();
    }

    @Override
    public void onStickerSelected(int stickerResId) {
        StickerView2 sticker = new StickerView2(this);
        sticker.setImageResource(stickerResId);
        sticker.setOperationListener(new StickerViewListener(this, sticker));
        FrameLayout.LayoutParams stickerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // These 200 x 200 params are replaced by the MATCH_PARENT params passed to addView, so the
        // sticker view spans the container.
        sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        this.stickerContainer.addView(sticker, stickerParams);
        this.stickerViews.add(sticker);
        selectSticker(sticker);
        // popupDialog is dereferenced here, so this callback expects one of the dialogs to have
        // been created first.
        if (this.popupDialog.isShowing()) {
            this.popupDialog.dismiss();
        }
    }

    public void pickImageFromGallery() {
        // onActivityResult matches request code 1008 to start cropping the picked image.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1008);
    }

    // Builds a new dialog on each call and stores it in popupDialog and optionGrid, replacing
    // whatever the sticker dialog left there. Grid item clicks go to BackgroundItemClickListener.
    protected void showBackgroundDialog() {
        this.popupDialog = new Dialog(this);
        this.popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.popupDialog.setContentView(R.layout.background_dialog);
        this.popupDialog.getWindow().setLayout((AppConfig.getScreenWidth(this) / 100) * 85, (AppConfig.getScreenHeight(this) / 100) * 85);
        this.popupDialog.setCancelable(true);
        this.popupDialog.setCanceledOnTouchOutside(true);
        this.optionGrid = (GridView) this.popupDialog.findViewById(R.id.bgDialogGv);
        ((TextView) this.popupDialog.findViewById(R.id.itemTxt1)).setText("Background");
        this.backgroundAdapter = new BorderImageAdapter(this, this, R.layout.border_edit, StickerConstants.backgroundIds, this);
        this.optionGrid.setAdapter(this.backgroundAdapter);
        this.optionGrid.setOnItemClickListener(new BackgroundItemClickListener(this));
        this.popupDialog.show();
    }

    // No item click listener is set on this grid. Instead, the adapter is given this activity,
    // which implements StickerSelectListener.
    protected void showStickerDialog() {
        this.popupDialog = new Dialog(this);
        this.popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.popupDialog.setContentView(R.layout.sticker_dialog);
        this.popupDialog.getWindow().setLayout((AppConfig.getScreenWidth(this) / 100) * 85, (AppConfig.getScreenHeight(this) / 100) * 85);
        this.popupDialog.setCancelable(true);
        this.popupDialog.setCanceledOnTouchOutside(true);
        this.dialogTitle = (TextView) this.popupDialog.findViewById(R.id.itemTxt1);
        this.optionGrid = (GridView) this.popupDialog.findViewById(R.id.bgDialogGv);
        this.stickerAdapter = new StickerGridAdapter(this, R.layout.border2_edit, StickerConstants.stickers, this);
        this.optionGrid.setAdapter(this.stickerAdapter);
        this.dialogTitle.setText("Stickers");
        this.popupDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1008 is the gallery pick request; anything else with data is treated as a crop result.
        if (requestCode == 1008 && resultCode == RESULT_OK && data != null) {
            Uri selectedUri = data.getData();
            startCrop(selectedUri);
        } else if (data != null) {
            loadImageFromIntent(data);
        }

        // A crop error is checked separately from the branches above.
        if (resultCode == UCrop.RESULT_ERROR) {
            onCropResult(data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_land);

        // The ad is created and starts loading as soon as the screen opens, so it can be ready by
        // the time showInterstitial runs.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstial1));
        loadInterstitialAd();

        this.editorFrame = (FrameLayout) findViewById(R.id.editorFrame);

        this.mainImageView = (ImageView) findViewById(R.id.editorImg1);
        mainImageView.setOnClickListener(new EditorActionClick(this));
        // The placeholder stays until loadImageFromIntent sets a cropped image.
        this.mainImageView.setImageResource(AppConfig.editorPlaceholderRes);

        this.stickerContainer = (FrameLayout) findViewById(R.id.editorFrame2);

        // The list must exist before onResume, which runs after onCreate, may add a pending
        // sticker to it.
        this.stickerViews = new ArrayList();
        this.stickerButton = (ImageView) findViewById(R.id.editorBtnSticker);
        this.backgroundButton = (ImageView) findViewById(R.id.editorBtnBg);
        this.cutImagesButton = (ImageView) findViewById(R.id.editorBtnCutImages);
        this.textButton = (ImageView) findViewById(R.id.editorBtnText);
        this.saveButton = (ImageView) findViewById(R.id.editorBtnSave);

        this.cutImagesButton.setOnClickListener(new CutImagesClick(this));
        this.stickerButton.setOnClickListener(new StickerOrWarnClick(this));
        this.backgroundButton.setOnClickListener(new OpenEditorMenuClick(this));
        this.textButton.setOnClickListener(new TextClickListener(this));
        this.saveButton.setOnClickListener(new SaveClickListener(this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so leaving goes through the confirmation dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A new dialog is built on every back press.
            this.dialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogDanger);
            this.dialogBuilder.setMessage("Are you sure want to back?");
            this.dialogBuilder.setCancelable(true);

            this.dialogBuilder.setPositiveButton("Yes", new ExitConfirmClick(this));
            this.dialogBuilder.setNegativeButton("No", new NoOpDialogClick(this));
            this.dialogBuilder.create().show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The flag and bitmap are static AppConfig state set outside this class. The flag is
            // cleared only after the sticker is added. An exception before that is swallowed and
            // leaves the flag set, so the add is tried again on the next resume.
            if (AppConfig.hasPendingSticker) {
                StickerView2 sticker = new StickerView2(this);
                sticker.setImageBitmap(AppConfig.pendingStickerBitmap);
                sticker.setOperationListener(new StickerSelectionListener(this, sticker));
                FrameLayout.LayoutParams stickerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
                this.stickerContainer.addView(sticker, stickerParams);
                this.stickerViews.add(sticker);
                selectSticker(sticker);
            }
            AppConfig.hasPendingSticker = false;
        } catch (Exception e) {
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs whenever the window gains or loses focus, by which point the views are laid out and
        // report real sizes. It sizes the editor frame to match editorImg2, so captureEditorFrame
        // renders exactly that area.
        super.onWindowFocusChanged(hasFocus);
        this.referenceImageView = (ImageView) this.findViewById(R.id.editorImg2);
        this.editorFrame = (FrameLayout) this.findViewById(R.id.editorFrame);
        this.imageWidth = this.referenceImageView.getWidth();
        this.imageHeight = this.referenceImageView.getHeight();

        this.editorFrame.getLayoutParams().width = this.imageWidth;
        this.editorFrame.getLayoutParams().height = this.imageHeight;
        this.editorFrame.requestLayout();
    }
}
