/*
 * Builds a text editing screen whose views are mostly created in code and placed by fractions of
 * the display size: a preview text inside a frame, seek bars for size and shadow, tool buttons, a
 * font strip and a text field. Each control is wired to a listener class that receives this
 * activity. Images returned by picker activities become a photo behind the frame, a blurred
 * full-screen background, or bordered stickers added to the frame. The static editingSticker and
 * selectedItem fields track what is in edit, and the save listener reads them before the frame is
 * captured. Static bitmap helpers load assets, capture views and decode files at reduced size.
 */
package com.eldarel.sticker.views;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bririlor.auto.cut.paste.background.eraser.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Text_Act extends Activity {
    /**
     * Display size in pixels, set in onCreate and read by onActivityResult to cap picked images at
     * the screen width. Being static, these fields keep the last value assigned by any instance.
     */
    static int screenWidth;
    static int screenHeight;
    /**
     * Sticker currently in edit. setActiveSticker replaces it, and SaveClickListener turns it off
     * before capture. It is null until the first sticker is added.
     */
    public static StickerView2 editingSticker;
    /**
     * Taken out of edit whenever a new sticker becomes active. This class reads it but never
     * assigns it.
     */
    public static StickerItem selectedItem;
    TextView previewText;
    private ImageView shadowButton;
    private ImageView gravityButton;
    private ImageView colorButton;
    private ImageView submitButton;
    private String imagePath;
    private LinearLayout textInputLayout;
    private ImageView backgroundImage;
    private ImageView behindImage;
    /**
     * Starting color for the text color picker, stored as ARGB with a fully opaque alpha byte.
     */
    int textColor = 0xffac3342;

    ProgressDialog progressDialog;
    boolean firstRun = true;
    String enteredText = "";
    private RelativeLayout mainLayout;
    FrameLayout frameLayout;
    private Button firstButton;
    private Button secondButton;
    private Button thirdButton;
    private Button fourthButton;
    private LinearLayout overlayLayout;
    private LinearLayout backgroundLayout;
    private TextView shadowLabel;
    private TextView sizeLabel;
    private TextView shadowXLabel;
    private TextView shadowYLabel;
    /**
     * Raw list of the StickerView2 objects added to the frame, in the order they were added. It is
     * created in onCreate, so stickers can only be added after onCreate has run.
     */
    ArrayList stickers;
    /**
     * Built during field initialization, before onCreate runs, and handed to the font strip in
     * onCreate.
     */
    private BaseAdapter fontAdapter = new FontAdapter(this);
    private StickerTouchHelper stickerTouchHelper;

    /**
     * Returns null when the asset cannot be opened, and BitmapFactory also returns null for data
     * it cannot decode, so callers must handle null. The stream is closed by try-with-resources in
     * both cases.
     */
    public static Bitmap loadAssetBitmap(Context context, String str) {
        try (InputStream in = context.getAssets().open(str)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap captureView(View view) {
        // The bitmap is sized from the view's current width and height, so the view must already
        // be laid out. Bitmap.createBitmap throws IllegalArgumentException for a zero width or
        // height.
        Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            // With no background drawable, the canvas is filled opaque white, so transparent areas
            // export as white.
            canvas.drawColor(Color.WHITE);
        }
        // Drawing the view after the background or white fill puts its content on top of that
        // fill.
        view.draw(canvas);
        return createBitmap;
    }

    public static Bitmap decodeScaledFile(String str, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass, with inJustDecodeBounds set, only reads the image size into options and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        // RGB_565 drops the alpha channel and uses two bytes per pixel instead of four.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // The sample size is taken from the height first, then replaced if the width divided by it
        // still exceeds maxWidth. Example with a 4000x3000 file and limits 1000x700:
        // round(3000/700) is 4, and 4000/4 is 1000, which is not above 1000, so 4 stays and the
        // result is 1000x750. Rounding can leave the height above its limit.
        int sampleSize = outHeight > maxHeight ? Math.round((float) outHeight / maxHeight) : 1;
        if (outWidth / sampleSize > maxWidth) {
            sampleSize = Math.round((float) outWidth / maxWidth);
        }
        // BitmapFactory treats inSampleSize as a power of two and rounds other values down, so a
        // computed 3 decodes at half size.
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        // The second pass decodes the pixels and returns null for a file it cannot decode. The
        // caller in onActivityResult checks for that null.
        return BitmapFactory.decodeFile(str, options);
    }

    /**
     * Adds a new sticker for the bitmap to the text frame and makes it the one in edit.
     */
    private void addStickerFromBitmap(Bitmap bitmap) {
        StickerView2 stickerView = new StickerView2(this);
        stickerView.setImageBitmap(bitmap);
        // The operation callback receives both this activity and the new view.
        stickerView.setOperationListener(new StickerOperationCallback(this, stickerView));
        // MATCH_PARENT makes the sticker view span the whole frame. It is added after the preview
        // text, so it draws above it.
        frameLayout.addView(stickerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stickers.add(stickerView);
        // A newly added sticker always becomes the one in edit.
        setActiveSticker(stickerView);
    }

    private void setActiveSticker(StickerView2 stickerView) {
        // Both previous edit markers are turned off before the new sticker is marked, so of these
        // two fields only the new sticker stays in edit. selectedItem keeps its reference.
        if (editingSticker != null) {
            editingSticker.setInEdit(false);
        }
        if (selectedItem != null) {
            selectedItem.setInEdit(false);
        }
        editingSticker = stickerView;
        editingSticker.setInEdit(true);
    }

    public Bitmap blurBitmap(Bitmap bitmap, float scale, int radius) {
        // The input is first scaled by the factor without filtering (a factor of 1 keeps the
        // size). It is then copied as mutable, because setPixels on an immutable bitmap throws
        // IllegalStateException.
        bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(((float) bitmap.getWidth()) * scale), Math.round(((float) bitmap.getHeight()) * scale), false);
        Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
        // A radius below 1 returns null, even though the scaling and copy have already been done.
        // onActivityResult passes 40.
        if (radius < 1) {
            return null;
        }
        // Stack blur: a horizontal pass into per-channel arrays, then a vertical pass back into the pixels
        int width = copy.getWidth();
        int height = copy.getHeight();
        int[] pixels = new int[width * height];
        copy.getPixels(pixels, 0, width, 0, 0, width, height);
        int maxX = width - 1;
        int maxY = height - 1;
        int pixelCount = width * height;
        // div is the window width 2r+1. The triangle weights r+1-|k| over the window add up to
        // (r+1) squared, which is divSum, so divTable maps a weighted channel sum to its average.
        // For radius 40: div is 81, halfDiv 41, divSum 1681, and a table of 1681*256 entries
        // covers the largest possible sum, 255*1681.
        int div = radius + radius + 1;
        int[] reds = new int[pixelCount];
        int[] greens = new int[pixelCount];
        int[] blues = new int[pixelCount];
        int[] nextOffsets = new int[Math.max(width, height)];
        int halfDiv = div + 1 >> 1;
        int divSum = halfDiv * halfDiv;
        int[] divTable = new int[divSum * 256];
        for (int k = 0; k < divSum * 256; k++) {
            divTable[k] = k / divSum;
        }
        int index = 0;
        // stack is a ring holding the div pixels currently in the window, each as red, green and
        // blue.
        int[][] stack = new int[div][3];
        int radiusPlusOne = radius + 1;
        int rowStart = 0;
        for (int y = 0; y < height; y++) {
            int blueSum = 0;
            int greenSum = 0;
            int redSum = 0;
            int blueOutSum = 0;
            int greenOutSum = 0;
            int redOutSum = 0;
            int blueInSum = 0;
            int greenInSum = 0;
            int redInSum = 0;
            // Fills the window for a row's first pixel; index equals the row start here, and
            // positions left of the edge repeat the leftmost pixel. Entries at k<=0 (left half and
            // centre) go into the out sums, and entries at k>0 (right half) go into the in sums.
            for (int k = -radius; k <= radius; k++) {
                int pixel = pixels[Math.min(maxX, Math.max(k, 0)) + index];
                int[] entry = stack[k + radius];
                entry[0] = (0xff0000 & pixel) >> 16;
                entry[1] = (0xff00 & pixel) >> 8;
                entry[2] = pixel & 0xff;
                int weight = radiusPlusOne - Math.abs(k);
                redSum += entry[0] * weight;
                greenSum += entry[1] * weight;
                blueSum += weight * entry[2];
                if (k > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
            }
            int stackPointer = radius;
            // Slides the window one pixel per step. Each step writes the average and subtracts the
            // out sum, then drops the oldest ring entry from the out sum. That slot is reused for
            // the pixel entering at x+r+1, and the new centre entry moves from the in sums to the
            // out sums.
            for (int x = 0; x < width; x++) {
                reds[index] = divTable[redSum];
                greens[index] = divTable[greenSum];
                blues[index] = divTable[blueSum];
                int newRedSum = redSum - redOutSum;
                int newGreenSum = greenSum - greenOutSum;
                int newBlueSum = blueSum - blueOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                int newRedOutSum = redOutSum - entry[0];
                int newGreenOutSum = greenOutSum - entry[1];
                int newBlueOutSum = blueOutSum - entry[2];
                // Incoming columns, clamped to the last column, are the same for every row. They
                // are computed on the first row only and reused.
                if (y == 0) {
                    nextOffsets[x] = Math.min(x + radius + 1, maxX);
                }
                int pixel = pixels[nextOffsets[x] + rowStart];
                entry[0] = (0xff0000 & pixel) >> 16;
                entry[1] = (0xff00 & pixel) >> 8;
                entry[2] = pixel & 0xff;
                int newRedInSum = redInSum + entry[0];
                int newGreenInSum = greenInSum + entry[1];
                int newBlueInSum = blueInSum + entry[2];
                redSum = newRedSum + newRedInSum;
                greenSum = newGreenSum + newGreenInSum;
                blueSum = newBlueSum + newBlueInSum;
                stackPointer++;
                stackPointer %= div;
                int[] nextEntry = stack[stackPointer % div];
                redOutSum = newRedOutSum + nextEntry[0];
                greenOutSum = newGreenOutSum + nextEntry[1];
                blueOutSum = newBlueOutSum + nextEntry[2];
                redInSum = newRedInSum - nextEntry[0];
                greenInSum = newGreenInSum - nextEntry[1];
                blueInSum = newBlueInSum - nextEntry[2];
                index++;
            }
            // rowStart marks the current row for reading incoming pixels, while index has already
            // advanced by width inside the loop.
            rowStart += width;
        }
        // Vertical pass over the per-channel arrays written by the horizontal pass, one column at
        // a time, using the same sliding window.
        for (int x = 0; x < width; x++) {
            int blueSum = 0;
            int greenSum = 0;
            int redSum = 0;
            int blueOutSum = 0;
            int greenOutSum = 0;
            int redOutSum = 0;
            int blueInSum = 0;
            int greenInSum = 0;
            int redInSum = 0;
            // offset starts r rows above the top, and Math.max clamps those rows to row 0. offset
            // stops growing once k reaches maxY, so in images shorter than the window, rows past
            // the bottom repeat the last row.
            int offset = -radius * width;
            for (int k = -radius; k <= radius; k++) {
                int source = Math.max(0, offset) + x;
                int[] entry = stack[k + radius];
                entry[0] = reds[source];
                entry[1] = greens[source];
                entry[2] = blues[source];
                int weight = radiusPlusOne - Math.abs(k);
                redSum += reds[source] * weight;
                greenSum += greens[source] * weight;
                blueSum += blues[source] * weight;
                if (k > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
                if (k < maxY) {
                    offset += width;
                }
            }
            int target = x;
            int stackPointer = radius;
            for (int y = 0; y < height; y++) {
                // Keeps each pixel's original alpha byte and replaces only the red, green and blue
                // bytes with the blurred averages.
                pixels[target] = ~0xffffff & pixels[target] | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];
                int newRedSum = redSum - redOutSum;
                int newGreenSum = greenSum - greenOutSum;
                int newBlueSum = blueSum - blueOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                int newRedOutSum = redOutSum - entry[0];
                int newGreenOutSum = greenOutSum - entry[1];
                int newBlueOutSum = blueOutSum - entry[2];
                // Incoming row offsets are clamped to the last row and multiplied by width. They
                // are computed on the first column and reused for the rest.
                if (x == 0) {
                    nextOffsets[y] = Math.min(y + radiusPlusOne, maxY) * width;
                }
                int source = nextOffsets[y] + x;
                entry[0] = reds[source];
                entry[1] = greens[source];
                entry[2] = blues[source];
                int newRedInSum = redInSum + entry[0];
                int newGreenInSum = greenInSum + entry[1];
                int newBlueInSum = blueInSum + entry[2];
                redSum = newRedSum + newRedInSum;
                greenSum = newGreenSum + newGreenInSum;
                blueSum = newBlueSum + newBlueInSum;
                stackPointer++;
                stackPointer %= div;
                int[] nextEntry = stack[stackPointer];
                redOutSum = newRedOutSum + nextEntry[0];
                greenOutSum = newGreenOutSum + nextEntry[1];
                blueOutSum = newBlueOutSum + nextEntry[2];
                redInSum = newRedInSum - nextEntry[0];
                greenInSum = newGreenInSum - nextEntry[1];
                blueInSum = newBlueInSum - nextEntry[2];
                target += width;
            }
        }
        // Writes the result into the mutable copy; the scaled input bitmap is not written to.
        copy.setPixels(pixels, 0, width, 0, 0, width, height);
        return copy;
    }

    public Bitmap addWhiteBorder(Bitmap bitmap, int borderWidth) {
        // Scales to width 500 keeping the aspect ratio. Landscape images are then rescaled to
        // height 500, portrait ones keep width 500, and squares stay 500x500. Example: 1000x800
        // becomes 500x400, then 625x500, and with a 20 pixel border the result is 665x540. Integer
        // division truncates the computed side.
        bitmap = Bitmap.createScaledBitmap(bitmap, 500, (bitmap.getHeight() * 500) / bitmap.getWidth(), false);
        if (bitmap.getWidth() < bitmap.getHeight()) {
            bitmap = Bitmap.createScaledBitmap(bitmap, 500, (bitmap.getHeight() * 500) / bitmap.getWidth(), false);
        } else if (bitmap.getWidth() > bitmap.getHeight()) {
            bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.getWidth() * 500) / bitmap.getHeight(), 500, false);
        }
        // The new bitmap is larger by twice the border on each axis. The white fill shows around
        // the image, which is drawn at offset (borderWidth, borderWidth).
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth() + (borderWidth * 2), bitmap.getHeight() + (borderWidth * 2), bitmap.getConfig());
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, borderWidth, borderWidth, null);
        return createBitmap;
    }

    /**
     * Reads the "_data" column from the content resolver. A null cursor falls back to the Uri's
     * own path, and a cursor with no rows gives null. getColumnIndexOrThrow throws
     * IllegalArgumentException if the provider has no such column.
     */
    public String getPathFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        // Only the first row of the cursor is read.
        String str = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("_data")) : null;
        cursor.close();
        return str;
    }

    void openTextColorPicker(boolean supportsAlpha) {
        // The picker starts at the current textColor, and its result goes to
        // TextColorPickListener.
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, textColor, supportsAlpha, new TextColorPickListener(this));
        colorPicker.show();
    }
    /**
     * Shadow settings used by the listener classes. The offsets (5, 5) and black color match the
     * shadow layer first set on the preview in onCreate, and the radius 3 matches the shadow seek
     * bar's starting progress.
     */
    int shadowColor = Color.BLACK;
    int shadowOffsetX = 5;
    int shadowOffsetY = 5;
    int shadowRadius = 3;
    /**
     * The picker starts from the current shadowColor. The choice is delivered to
     * ShadowColorPickListener.
     */
    void openShadowColorPicker(boolean supportsAlpha) {
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, shadowColor, supportsAlpha, new ShadowColorPickListener(this));
        colorPicker.show();
    }

    /**
     * The 2000 checks come first because their result codes are not RESULT_OK. finish() does
     * not return, so without the check below execution would continue into the request handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Result 2000 for request 2000 closes this screen without calling setResult.
        if (resultCode == 2000 && requestCode == 2000) {
            finish();
        }
        if (resultCode == 4000 && requestCode == 2000) {
            // Result 4000 is passed on to this screen's caller before closing.
            setResult(4000);
            finish();
        }
        // Every result code other than RESULT_OK ends here with no change, including the 2000 and
        // 4000 cases above.
        if (resultCode != RESULT_OK) {
            return;
        }
        Bitmap createScaledBitmap;
        // Request 1: the picked image is decoded at full size and becomes the photo behind the
        // frame.
        if (requestCode == 1) {
            this.imagePath = getPathFromUri(intent.getData());
            if (this.imagePath != null) {
                createScaledBitmap = BitmapFactory.decodeFile(this.imagePath);
                if (createScaledBitmap == null) {
                    return;
                }
                // Aspect ratio (width/height), used to keep proportions when the image is wider
                // than the screen. Example: a 2000x1500 image on a 1080 pixel screen gives ratio
                // 1.333 and is scaled to 1080x810. Narrower images keep their size.
                float width2 = ((float) createScaledBitmap.getWidth()) / ((float) createScaledBitmap.getHeight());
                if (createScaledBitmap.getWidth() > screenWidth) {
                    createScaledBitmap = Bitmap.createScaledBitmap(createScaledBitmap, screenWidth, (int) (((float) screenWidth) / width2), false);
                }
                // The photo is shown behind the text frame.
                this.behindImage.setImageBitmap(createScaledBitmap);
            }
        } else if (requestCode == 2) {
            // Request 2 ignores the intent data and reads the fixed file image.jpg at the root of
            // external storage. The file is decoded within 1000x700 and added as a sticker with a
            // 20 pixel white border.
            createScaledBitmap = decodeScaledFile(new File(Environment.getExternalStorageDirectory() + File.separator + "image.jpg").getAbsolutePath(), 1000, 700);
            if (createScaledBitmap != null) {
                addStickerFromBitmap(addWhiteBorder(createScaledBitmap, 20));
            }
        } else if (requestCode == 3) {
            // Request 3: the picked image becomes the blurred full-screen background.
            this.imagePath = getPathFromUri(intent.getData());
            if (this.imagePath != null) {
                Bitmap decodeFile2 = BitmapFactory.decodeFile(this.imagePath);
                if (decodeFile2 == null) {
                    return;
                }
                // The image is forced to 900x900 whatever its aspect ratio, then blurred with
                // radius 40 at scale 1, so the blur processes 810000 pixels.
                createScaledBitmap = Bitmap.createScaledBitmap(decodeFile2, 900, 900, false);
                createScaledBitmap = blurBitmap(createScaledBitmap, 1, 40);
                this.backgroundImage.setImageBitmap(createScaledBitmap);
            }
        } else if (requestCode == 4) {
            // Request 4 uses the same decode and width cap as request 1, but the image becomes a
            // bordered sticker. addWhiteBorder rescales it so its shorter side is 500 anyway.
            this.imagePath = getPathFromUri(intent.getData());
            if (this.imagePath != null) {
                createScaledBitmap = BitmapFactory.decodeFile(this.imagePath);
                if (createScaledBitmap == null) {
                    return;
                }
                float width4 = ((float) createScaledBitmap.getWidth()) / ((float)createScaledBitmap.getHeight());
                if (createScaledBitmap.getWidth() > screenWidth) {
                    createScaledBitmap = Bitmap.createScaledBitmap(createScaledBitmap, screenWidth, (int) (((float) screenWidth) / width4), false);
                }
                addStickerFromBitmap(addWhiteBorder(createScaledBitmap, 20));
            }
        }
    }


    @Override
    protected void onCreate( final Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before findViewById, which finds the XML main layout, frame and
        // font strip.
        setContentView(R.layout.text_enter);
        mainLayout = (RelativeLayout) findViewById(R.id.textMainRel);
        mainLayout.setBackgroundColor(Color.parseColor("#08090a"));

        backgroundImage = new ImageView(this);

        // loadAssetBitmap returns null if the asset is missing, which leaves the image empty.
        backgroundImage.setImageBitmap(loadAssetBitmap(this,"Background/background_1.png"));
        Display display = getWindowManager().getDefaultDisplay();
        // The static screen size is assigned here, so onActivityResult depends on onCreate having
        // run.
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        RelativeLayout mainz = mainLayout;

        overlayLayout = new LinearLayout(this);
        // screenWidth*16/16 equals screenWidth, so this layout is a screenWidth square placed at
        // one fifth of the screen height.
        ActionBar.LayoutParams lpLayout = new ActionBar.LayoutParams(screenWidth, screenWidth * 16 / 16);
        overlayLayout.setX(0);
        overlayLayout.setY(screenHeight / 5);
        overlayLayout.setLayoutParams(lpLayout);
        overlayLayout.setBackgroundColor(Color.TRANSPARENT);

        LinearLayout linearLayout2 = new LinearLayout(this);
        ActionBar.LayoutParams params2 = new ActionBar.LayoutParams(screenWidth, screenWidth * 16 / 16);
        linearLayout2.setX(0);
        linearLayout2.setY(0);
        linearLayout2.setLayoutParams(params2);
        linearLayout2.setBackgroundColor(Color.parseColor("#98cfaf"));
        backgroundLayout = linearLayout2;

        // This local final shadows the field. The field is assigned on the next line so that
        // listeners and captureView can reach the frame.
        final FrameLayout frameLayout = (FrameLayout) findViewById(R.id.textMainFrame);
        this.frameLayout = frameLayout;
        frameLayout.setY(0);
        frameLayout.setX(0);
        // The frame is the full screen width with a 4:3 shape; for example, 1080 wide gives 810
        // high.
        int frameHeight = screenWidth * 3 / 4;
        frameLayout.getLayoutParams().width = screenWidth;
        frameLayout.getLayoutParams().height = frameHeight;
        frameLayout.setBackgroundColor(Color.TRANSPARENT);
        // Taps on the full-screen background go to ClearEditClickListener.
        backgroundImage.setOnClickListener(new ClearEditClickListener(this));

        behindImage = new ImageView(this);
        behindImage.setScaleType(ImageView.ScaleType.FIT_XY);
        ActionBar.LayoutParams param4 = new ActionBar.LayoutParams(screenWidth, screenWidth);
        // behindImage is a screenWidth square shifted up by half the height difference so it is
        // centred on the frame. With width 1080 and frame height 810 it spans -135 to 945, centred
        // on 405 like the frame.
        int num = -(screenWidth - frameHeight )/2;
        behindImage.setY(num);
        behindImage.setX(0);
        behindImage.setLayoutParams(param4);

        // Without the extra, id 0 is used and background_0.jpg is requested. A missing asset
        // leaves the image empty.
        int backId= getIntent().getIntExtra("id_background_behind_text",0);
        behindImage.setImageBitmap(loadAssetBitmap(this,"Background/background_"+backId+".jpg"));

        // The labels form two columns at 4% and 54% of the width, on rows at 67% and 74% of the
        // height.
        sizeLabel = new TextView(this);
        sizeLabel.setText("Size");
        sizeLabel.setTextColor(Color.WHITE);
        int h = (int) (0.74 * screenHeight);
        sizeLabel.setY(h);
        sizeLabel.setX((int) (0.54 * screenWidth));
        mainLayout.addView(sizeLabel);

        shadowLabel = new TextView(this);
        shadowLabel.setText("Shadow");
        shadowLabel.setTextColor(Color.WHITE);
        h = (int) (0.74 * screenHeight);
        shadowLabel.setY(h);
        shadowLabel.setX((int) (0.04 * screenWidth));
        mainLayout.addView(shadowLabel);

        shadowYLabel = new TextView(this);
        shadowYLabel.setText("ShadowY");
        shadowYLabel.setTextColor(Color.WHITE);
        int h2 = (int) (0.67 * screenHeight);
        shadowYLabel.setY(h2);
        shadowYLabel.setX((int) (0.54 * screenWidth));
        mainLayout.addView(shadowYLabel);

        shadowXLabel = new TextView(this);
        shadowXLabel.setText("ShadowX");
        shadowXLabel.setTextColor(Color.WHITE);
        int h4 = (int) (0.67 * screenHeight);
        shadowXLabel.setY(h4);
        shadowXLabel.setX((int) (0.04 * screenWidth));
        mainLayout.addView(shadowXLabel);

        SeekBar seekBar = new SeekBar(this);
        // Text size bar in the right column. Its starting progress of 70 matches the preview's
        // initial text size of 70.
        seekBar.setMax(200);
        seekBar.setProgress(70);
        mainLayout.addView(seekBar);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(48 * screenWidth / 100, screenHeight / 20));
        seekBar.setY(((int) (0.75 * screenHeight)));
        seekBar.setX(((int) (0.5 * screenWidth)));
        seekBar.setLayoutParams(layoutParams);
        seekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this));

        SeekBar shadowSeekBar = new SeekBar(this);
        // Shadow blur bar from 0 to 20, starting at 3. With no setX it sits at x 0, in the left
        // column under the Shadow label.
        shadowSeekBar.setMax(20);
        shadowSeekBar.setProgress(3);

        mainLayout.addView(shadowSeekBar);
        RelativeLayout.LayoutParams shadowLayoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(48 * screenWidth / 100, screenHeight / 20));
        shadowSeekBar.setY(((int) (0.75 * screenHeight)));
        shadowSeekBar.setLayoutParams(shadowLayoutParams);
        shadowSeekBar.setOnSeekBarChangeListener(new ShadowBlurSeekListener(this));

        SeekBar shadowXSeekBar = new SeekBar(this);
        // Shadow X bar from 0 to 30, starting at 17, also at x 0 in the left column.
        shadowXSeekBar.setMax(30);
        shadowXSeekBar.setProgress(17);
        mainLayout.addView(shadowXSeekBar);
        RelativeLayout.LayoutParams shadowXLayoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(48 * screenWidth / 100, screenHeight / 20));
        shadowXSeekBar.setY(((int) (0.68 * screenHeight)));
        shadowXSeekBar.setLayoutParams(shadowXLayoutParams);
        shadowXSeekBar.setOnSeekBarChangeListener(new ShadowOffsetXSeekListener(this));

        SeekBar shadowYSeekBar = new SeekBar(this);
        // Shadow Y bar with the same range and start as shadow X, placed in the right column.
        shadowYSeekBar.setMax(30);
        shadowYSeekBar.setProgress(17);
        mainLayout.addView(shadowYSeekBar);
        RelativeLayout.LayoutParams shadowYLayoutParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(48 * screenWidth / 100, screenHeight / 20));
        //noinspection SuspiciousNameCombination
        shadowYSeekBar.setX(((int) (0.5 * screenWidth)));
        shadowYSeekBar.setY(((int) (0.68 * screenHeight)));
        shadowYSeekBar.setLayoutParams(shadowYLayoutParams);
        shadowYSeekBar.setOnSeekBarChangeListener(new ShadowOffsetYSeekListener(this));

        this.previewText = new TextView(this);
        this.previewText.setPaintFlags(0);
        this.previewText.setText("Abcd");
        // With a single argument, setTextSize uses scaled pixels (sp), so 70 is 70sp.
        this.previewText.setTextSize(70);
        this.previewText.setTextColor(Color.WHITE);
        this.previewText.setGravity(Gravity.CENTER);
        this.previewText.setOnClickListener(new PlaceholderClickListener(this));
        // The font is loaded from the assets on every onCreate.
        this.previewText.setTypeface(Typeface.createFromAsset(getAssets(),"assets_fonts/fashion_1.ttf"));
        previewText.setShadowLayer(0,5,5, Color.BLACK);
        // The preview has the frame's size, so Gravity.CENTER centres the text within the frame.
        this.previewText.setLayoutParams(new ActionBar.LayoutParams(screenWidth, screenWidth*3/4));
        this.previewText.setGravity(Gravity.CENTER);

        // The preview is added to the frame first, so stickers added later draw above it.
        frameLayout.addView(this.previewText);

        firstButton = new Button(this);
        // Tool button height is a twelfth of the screen height, with width in a 400:237 ratio
        // computed by integer division. Each button is centred in one quarter of the width. With
        // screenHeight 1920 a button is 160 high and 270 wide, and on a 1080 wide screen the four
        // x positions are 0, 270, 540 and 810.
        ActionBar.LayoutParams params3 = new ActionBar.LayoutParams(400 * (screenHeight / 12) / 237, screenHeight / 12);
        float num1 = (screenWidth/4 -  ((400 * (screenHeight / 12) / 237))) / 2;
        firstButton.setX(num1);
        firstButton.setY(0);
        firstButton.setLayoutParams(params3);
        firstButton.setBackgroundResource(R.drawable.text_btn_d);
        firstButton.setOnClickListener(new ToolOneClickListener(this));

        secondButton = new Button(this);
        float num2 = screenWidth/4 +  ((screenWidth/4 -  (400 * (screenHeight / 12) / 237)) / 2 );
        secondButton.setX(num2);
        secondButton.setY(0);
        secondButton.setLayoutParams(params3);
        secondButton.setBackgroundResource(R.drawable.text_btn_d);
        secondButton.setOnClickListener(new ToolTwoClickListener(this));

        thirdButton = new Button(this);
        float num3 = screenWidth/2 +  ((screenWidth/4 -  (400 * (screenHeight / 12) / 237))) / 2;
        thirdButton.setX(num3);
        thirdButton.setY(0);
        thirdButton.setLayoutParams(params3);
        thirdButton.setBackgroundResource(R.drawable.text_btn_d);
        thirdButton.setOnClickListener(new NoopClickListener(this));

        fourthButton = new Button(this);
        float num4 = screenWidth*3/4 +  ((screenWidth/4 -  (400 * (screenHeight / 12) / 237))) / 2 ;
        fourthButton.setX(num4);
        fourthButton.setY(0);
        fourthButton.setLayoutParams(params3);
        fourthButton.setBackgroundResource(R.drawable.text_btn_d);
        fourthButton.setOnClickListener(new SaveClickListener(this));
        shadowButton = new ImageView(this);
        // The icon buttons sit at screenHeight minus screenHeight/8.5, which is about 1694 for a
        // height of 1920. Each is centred in a quarter of the width: color in the first, shadow in
        // the second, gravity in the third and submit in the fourth.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(400* (screenHeight / 14) / 218, screenHeight / 13);
        num1 = (screenWidth*1/4 -  (400 * (screenHeight / 13) / 218)) / 2 + (screenWidth * 1 / 4);
        shadowButton.setX(num1);
        shadowButton.setY((float) (screenHeight - screenHeight/8.5));
        shadowButton.setLayoutParams(params);
        shadowButton.setImageResource(R.drawable.text_btn_shadow);
        shadowButton.setOnClickListener(new ShadowColorClickListener(this));

        gravityButton = new ImageView(this);
        ActionBar.LayoutParams params5 = new ActionBar.LayoutParams(400* (screenHeight / 14) / 218, screenHeight / 13);
        num2 = (screenWidth*1/4 -  (400 * (screenHeight / 13) / 218)) / 2 + (screenWidth * 2 / 4);
        gravityButton.setX(num2);
        gravityButton.setY((float) (screenHeight - screenHeight/8.5));
        gravityButton.setLayoutParams(params5);
        gravityButton.setImageResource(R.drawable.text_btn_gravity);
        gravityButton.setOnClickListener(new GravityClickListener(this));

        submitButton = new ImageView(this);
        ActionBar.LayoutParams params4 = new ActionBar.LayoutParams(400* (screenHeight / 14) / 218, screenHeight / 13);
        num3 = (screenWidth*1/4 -  (400 * (screenHeight / 13) / 218)) / 2 + (screenWidth * 3 / 4);
        submitButton.setX(num3);
        submitButton.setY((float) (screenHeight - screenHeight/8.5));
        submitButton.setLayoutParams(params4);
        submitButton.setImageResource(R.drawable.text_btn_submit);

        // Taps on the submit icon go to CutoutBubbleClickListener.
        submitButton.setOnClickListener(new CutoutBubbleClickListener(this));

        HorizontalView horizontalView = (HorizontalView) findViewById(R.id.textMainHorizo);
        horizontalView.setBackgroundColor(Color.parseColor("#08090a"));
        // The strip lists the fontAdapter entries, and taps on them go to FontItemClickListener.
        horizontalView.setOnItemClickListener(new FontItemClickListener(this));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // screenHs is the display height in dp, so screenHeight/screenHs is about the density, and
        // the last term converts 60dp to pixels. Example: 1920 pixels at density 3 gives 640dp, so
        // y is 1920 - 192 - 180 = 1548.
        float screenHs = metrics.heightPixels / metrics.density;
        horizontalView.setAdapter(this.fontAdapter);
        // Replaces the colour set on the strip just before the listener was attached.
        horizontalView.setBackgroundColor(Color.parseColor(getString(R.color.cr_header)));
        horizontalView.setY(screenHeight - (screenHeight/10) - (screenHeight/(screenHs)*60));

        this.textInputLayout = new LinearLayout(this);
        ActionBar.LayoutParams params6 = new ActionBar.LayoutParams((int) (0.95 * screenWidth), screenHeight / 5);
        // The field is 95% of the width and centred by a 2.5% offset. Its y, screenWidth*3/4,
        // equals the frame height, so it sits directly below the frame.
        this.textInputLayout.setX((int)(screenWidth - (0.95 * screenWidth))/2);
        this.textInputLayout.setY(screenWidth*3/4);
        this.textInputLayout.setLayoutParams(params6);
        this.textInputLayout.setBackgroundResource(R.drawable.btn_selector_font);

        EditText textInputField = new EditText(this);
        textInputField.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        textInputField.setBackgroundColor(Color.TRANSPARENT);
        textInputField.clearComposingText();
        textInputField.setLayoutParams(params6);
        textInputField.setHint("Enter text");
        // TextInputWatcher receives the field itself as well as this activity.
        textInputField.addTextChangedListener(new TextInputWatcher(this, textInputField));
        textInputLayout.addView(textInputField);
        colorButton = new ImageView(this);
        ActionBar.LayoutParams params7 = new ActionBar.LayoutParams(400* (screenHeight / 14) / 218, screenHeight / 13);
        // screenWidth*0/4 is 0, which places the color icon in the first quarter.
        num4 = (screenWidth*1/4 -  (400 * (screenHeight / 13) / 218)) / 2 + (screenWidth * 0 / 4);
        colorButton.setX(num4);
        colorButton.setY((float) (screenHeight - screenHeight/8.5));
        colorButton.setLayoutParams(params7);
        colorButton.setImageResource(R.drawable.text_btn_color);
        colorButton.setOnClickListener(new TextColorClickListener(this));
        mainz.addView(shadowButton);
        mainz.addView(gravityButton);
        mainz.addView(colorButton);
        mainz.addView(submitButton);

        // backgroundImage fills the screen behind every other view. behindImage is added after the
        // buttons. The XML frame is removed and re-added so it becomes the last child and draws
        // above behindImage.
        mainz.addView(backgroundImage, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainz.addView(behindImage);
        mainz.addView(this.textInputLayout);
        mainz.removeView(frameLayout);
        mainz.addView(frameLayout);

        // Created here, before any activity result can arrive, because addStickerFromBitmap
        // appends to this list.
        this.stickers = new ArrayList();
        this.stickerTouchHelper = new StickerTouchHelper(this);
        // TextViewSetter is registered on the touch helper right after the helper is built.
        this.stickerTouchHelper.setTextSetter(new TextViewSetter(this));
        // This colour shows only where the background bitmap is transparent or absent.
        backgroundImage.setBackgroundColor(Color.rgb(100,100,50));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // System.gc only asks the runtime to collect garbage; it does not force a collection.
        System.gc();
    }

}
