/*
 * Robolectric tests that drive the cut chain from start to finish: a photo is picked on the home
 * screen, cropped at fixed ratios, passed to Erase_Act as a path with fractional bounds, then
 * trimmed on Remove_Border_Act and either saved as a PNG or handed to Editor_Land_Act as a
 * sticker. Test photos are PNGs that photo writes into the app cache. Each screen is built from
 * the intent its predecessor started, and results are passed back by hand. Bitmaps travel through
 * static fields (Erase_Act.erasedBitmap, Remove_Border_Act.resultBitmap, AppConfig), which the
 * tests read directly, and background work is awaited by polling with waitFor.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.eldarel.erase.draw.Erase_Act;
import com.eldarel.image.util.BitmapLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * NATIVE graphics makes Bitmap pixels, PNG compression and Canvas drawing real, and every pixel
 * assertion below depends on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutChainTest {

    /** Writes a PNG of w x h: transparent, with the opaque red square [from, to) on both axes; the rest of x >= w/2 blue when blue. */
    private static File photo(String name, int w, int h, int from, int to, boolean blue) throws Exception {
        // A new ARGB_8888 bitmap is fully transparent, so any pixel left unpainted keeps alpha 0,
        // and the border tests check exactly that alpha.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Example: photo("photo.png", 200, 100, 0, 100, true) paints x 0..99 red and x 100..199
        // blue, giving a photo whose left half is red and right half is blue.
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) {
            if (x >= from && x < to && y >= from && y < to) b.setPixel(x, y, Color.RED);
            else if (blue && x >= w / 2) b.setPixel(x, y, Color.BLUE);
        }
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        // PNG is lossless and keeps alpha, so exact Color.RED and alpha 0 checks still hold after
        // the file is decoded again.
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return f;
    }

    /**
     * Polls up to 300 rounds of about 10 ms each; every round runs the main looper's pending tasks
     * so that results posted by background threads land; the final assert fails the test if the
     * condition never turned true.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    private static Crop_Image_Act crop(Intent intent) {
        return Robolectric.buildActivity(Crop_Image_Act.class, intent).setup().get();
    }

    /** Runs the erase screen over the whole of a 40x40 cut (red square 10..29 on transparent) and opens the next screen. */
    private static Remove_Border_Act borderScreen() throws Exception {
        // The imagePath extra is the file path followed by four colon-separated fractions: left,
        // top, width and height of the bitmap; 0:0:1:1 names the whole 40x40 image.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), Erase_Act.class)
                .putExtra("imagePath", photo("cut.png", 40, 40, 10, 30, false).getPath() + ":0:0:1:1");
        Erase_Act erase = Robolectric.buildActivity(Erase_Act.class, in).setup().get();
        // The done button starts Remove_Border_Act, and the intent it started is used to build
        // that screen.
        erase.findViewById(R.id.eraseDone).performClick();
        Remove_Border_Act act = Robolectric.buildActivity(Remove_Border_Act.class, shadowOf(erase).getNextStartedActivity()).setup().get();
        // Runs work posted during setup before the test reads the views.
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    private static void release(Remove_Border_Act act, int progress) {
        SeekBar seek = (SeekBar) act.findViewById(R.id.removeBorderSeek);
        // setProgress does not fire onStopTrackingTouch, so the listener is called directly to act
        // as a release, which is what triggers the trim.
        seek.setProgress(progress);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
    }

    @Test
    public void startTilePicksCropsAtEachRatioAndOpensEraser() throws Exception {
        File file = photo("photo.png", 200, 100, 0, 100, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Slash_Act home = Robolectric.buildActivity(Slash_Act.class).setup().get();
        home.findViewById(R.id.home_slash_start).performClick();
        ShadowActivity shadow = shadowOf(home);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The pick must go out with this request code; receiveResult below routes the picked file
        // back under that same request.
        assertEquals(9072, pick.requestCode);
        // Delivering the picked URI makes the home screen start Crop_Image_Act for a result.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult cropRequest = shadow.getNextStartedActivityForResult();
        assertEquals(Crop_Image_Act.class.getName(), cropRequest.intent.getComponent().getClassName());

        Crop_Image_Act act = crop(cropRequest.intent);
        // The crop view shows the very Bitmap instance the activity loaded, not a copy.
        assertSame(act.sourceBitmap, ((BitmapDrawable) act.cropView.getDrawable()).getBitmap());
        int[][] ratios = {{R.id.cropViewSquare, 1, 1}, {R.id.cropView1_2, 1, 2}, {R.id.cropView2_1, 2, 1},
                {R.id.cropView2_3, 2, 3}, {R.id.cropView3_2, 3, 2}, {R.id.cropView3_4, 3, 4}, {R.id.cropView3_5, 3, 5},
                {R.id.cropView4_3, 4, 3}, {R.id.cropView4_5, 4, 5}, {R.id.cropView4_7, 4, 7}, {R.id.cropView5_3, 5, 3},
                {R.id.cropView5_4, 5, 4}, {R.id.cropView5_6, 5, 6}, {R.id.cropView5_7, 5, 7}, {R.id.cropView9_16, 9, 16},
                {R.id.cropView16_9, 16, 9}};
        // Each ratio button must leave the actual crop rect with width / height equal to that
        // ratio within 0.01, e.g. 16:9 gives about 1.78.
        for (int[] r : ratios) {
            act.findViewById(r[0]).performClick();
            RectF rect = act.cropView.getActualCropRect();
            assertEquals("ratio " + r[1] + ":" + r[2], (float) r[1] / r[2], rect.width() / rect.height(), 0.01f);
        }
        // Custom drops the ratio lock and resets the crop rect to the whole source bitmap.
        act.findViewById(R.id.cropViewCustom).performClick();
        assertEquals(new RectF(0, 0, act.sourceBitmap.getWidth(), act.sourceBitmap.getHeight()), act.cropView.getActualCropRect());

        act.findViewById(R.id.cropDone).performClick();
        Intent result = shadowOf(act).getResultIntent();
        // The crop screen's result code and intent are handed back to the home screen by hand;
        // that is what makes it start the erase screen.
        shadow.receiveResult(cropRequest.intent, shadowOf(act).getResultCode(), result);
        Intent erase = shadow.getNextStartedActivity();
        assertEquals("com.eldarel.erase.draw.Erase_Act", erase.getComponent().getClassName());
        // After Custom the crop covers the whole photo, so the fractions are 0,0,1,1, printed as
        // floats.
        assertEquals(file.getPath() + ":0.0:0.0:1.0:1.0", erase.getStringExtra("imagePath"));
    }

    @Test
    public void cropResultIsFractionsOfTheShownBitmapNamingThatPartOfThePhoto() throws Exception {
        File file = photo("photo.png", 200, 100, 0, 100, true);
        Crop_Image_Act act = crop(new Intent(RuntimeEnvironment.getApplication(), Crop_Image_Act.class).putExtra("imagePath", file.getPath()));
        // The square window sits in the middle of the 2:1 photo: half red, half blue.
        act.findViewById(R.id.cropViewSquare).performClick();
        act.findViewById(R.id.cropDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        String path = shadowOf(act).getResultIntent().getStringExtra("imagePath");
        // Trace: the square window on the 200x100 photo is 100x100 and centred, so left = 50/200 =
        // 0.25, top = 0, width = 100/200 = 0.5 and height = 100/100 = 1.0.
        assertEquals(file.getPath() + ":0.25:0.0:0.5:1.0", path);
        // Decoding cuts photo columns 50..149, so part x 45 is photo x 95 (red, below 100) and
        // part x 55 is photo x 105 (blue).
        Bitmap part = BitmapLoader.cropFromPath(path, act);
        assertEquals(100, part.getWidth());
        assertEquals(100, part.getHeight());
        assertEquals(Color.RED, part.getPixel(45, 50));
        assertEquals(Color.BLUE, part.getPixel(55, 50));
    }

    @Test
    public void releasingTheSeekBarRemovesABandAndZeroRestores() throws Exception {
        Remove_Border_Act act = borderScreen();
        // Before any release the screen shows the erased bitmap itself, in a frame as wide as its
        // 40 px.
        assertSame(Erase_Act.erasedBitmap, ((BitmapDrawable) act.imageView.getDrawable()).getBitmap());
        assertEquals(40, act.imageFrame.getLayoutParams().width);

        release(act, 3);
        // Trimming runs off the main thread, so the test waits until resultBitmap has been
        // replaced.
        waitFor(() -> Remove_Border_Act.resultBitmap != Erase_Act.erasedBitmap);
        Bitmap trimmed = Remove_Border_Act.resultBitmap;
        assertSame(trimmed, ((BitmapDrawable) act.imageView.getDrawable()).getBitmap());
        // The red square spans 10..29, so a band of 3 clears x 10, 11 and 12 and leaves 13 red.
        assertEquals(0, Color.alpha(trimmed.getPixel(12, 20)));
        assertEquals(Color.RED, trimmed.getPixel(13, 20));

        // A release at 0 restores the erased bitmap at once, so no waitFor is needed before the
        // checks.
        release(act, 0);
        assertSame(Erase_Act.erasedBitmap, Remove_Border_Act.resultBitmap);
        assertSame(Erase_Act.erasedBitmap, ((BitmapDrawable) act.imageView.getDrawable()).getBitmap());
    }

    @Test
    public void removeBorderClearsTheOuterBandOnly() {
        // The activity is only constructed and never created; removeBorder is called on its own
        // here.
        Remove_Border_Act act = Robolectric.buildActivity(Remove_Border_Act.class).get();
        Bitmap cut = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int x = 10; x < 30; x++) for (int y = 10; y < 30; y++) cut.setPixel(x, y, Color.RED);
        // A width of 0 gives back an image equal to the input pixel for pixel.
        assertTrue(act.removeBorder(cut, 0).sameAs(cut));
        Bitmap two = act.removeBorder(cut, 2);
        // Width 2 on the square 10..29 clears 10 and 11 from the left and top edges and 28 and 29
        // from the right and bottom edges; (11,11) lies inside the band, while (12,12) and (27,20)
        // stay red.
        assertEquals(0, Color.alpha(two.getPixel(10, 20)));
        assertEquals(0, Color.alpha(two.getPixel(11, 11)));
        assertEquals(0, Color.alpha(two.getPixel(28, 20)));
        assertEquals(Color.RED, two.getPixel(12, 12));
        assertEquals(Color.RED, two.getPixel(27, 20));
        // With no transparent pixel at all, the image's own edge bounds the cut.
        Bitmap full = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        full.eraseColor(Color.RED);
        // With width 1 on a fully red 10x10 image, column 0 and the pixels at index 9 are cleared,
        // and x 1 stays red.
        Bitmap one = act.removeBorder(full, 1);
        assertEquals(0, Color.alpha(one.getPixel(0, 5)));
        assertEquals(0, Color.alpha(one.getPixel(9, 9)));
        assertEquals(Color.RED, one.getPixel(1, 5));
    }

    @Test
    public void saveWritesTheShownCutAsPngToTheCutImagesFolderAndGoesHome() throws Exception {
        Remove_Border_Act act = borderScreen();
        release(act, 3);
        waitFor(() -> Remove_Border_Act.resultBitmap != Erase_Act.erasedBitmap);
        // Saving finishes the activity when it is done, so the test waits for isFinishing before
        // it checks the file.
        act.findViewById(R.id.removeBorderSave).performClick();
        waitFor(() -> act.isFinishing());

        assertEquals(Slash_Act.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        File saved = new File(act.savedPath);
        // The folder every "Cut Images" dialog lists.
        assertEquals(new File(Environment.getExternalStorageDirectory() + "/DCIM/" + act.getString(R.string.save_location)), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap read = BitmapFactory.decodeFile(saved.getPath());
        // The saved PNG keeps alpha: the corner lies outside the square, x 12 was trimmed by the
        // band of 3, and the centre stays red.
        assertEquals(0, Color.alpha(read.getPixel(0, 0)));
        assertEquals(0, Color.alpha(read.getPixel(12, 20)));
        assertEquals(Color.RED, read.getPixel(20, 20));
        // Saving also sets up the trimmed cut as the default sticker the editor shows when it
        // opens.
        assertTrue(AppConfig.showDefaultSticker);
        assertSame(Remove_Border_Act.resultBitmap, AppConfig.defaultStickerBitmap);
    }

    @Test
    public void useHandsTheCutToTheLandscapeEditorAsItsSticker() throws Exception {
        Remove_Border_Act act = borderScreen();
        act.findViewById(R.id.removeBorderUse).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(Editor_Land_Act.class.getName(), next.getComponent().getClassName());
        // With no trim released, the erased bitmap itself becomes the pending sticker.
        assertSame(Erase_Act.erasedBitmap, AppConfig.pendingStickerBitmap);

        // as on Android, the window gets focus after the first layout
        Editor_Land_Act editor = Robolectric.buildActivity(Editor_Land_Act.class, next).setup().windowFocusChanged(true).get();
        // Runs the task that adds the pending sticker once the window has focus.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, editor.stickerContainer.getChildCount());
        // The flag is cleared, so a later resume does not add the same sticker again.
        assertFalse(AppConfig.hasPendingSticker);
        // the cut, its frame and both handles are drawn inside the 16:9 area, centred in it
        View area = editor.findViewById(R.id.editorFrame), sticker = editor.stickerContainer.getChildAt(0);
        int w = area.getWidth(), h = area.getHeight();
        assertEquals(16f / 9, (float) w / h, 0.02f);
        // The canvas is three times the area in each direction and is shifted by (w, h), so
        // anything the sticker draws outside the area still lands on the bitmap and widens the
        // box.
        Bitmap drawn = Bitmap.createBitmap(3 * w, 3 * h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawn);
        canvas.translate(w, h);
        sticker.draw(canvas);
        // The box starts inverted, with left past right, so it holds no pixel before the scan and
        // grows only through unions with opaque pixels.
        Rect box = new Rect(3 * w, 3 * h, 0, 0);
        for (int x = 0; x < 3 * w; x++) for (int y = 0; y < 3 * h; y++) {
            if (Color.alpha(drawn.getPixel(x, y)) > 0) box.union(x, y);
        }
        assertTrue(box.toShortString(), new Rect(w, h, 2 * w, 2 * h).contains(box));
        // The centre of the drawn box, shifted back by w and h, must be within 2 px of the area's
        // centre.
        assertEquals(w / 2f, box.exactCenterX() - w, 2);
        assertEquals(h / 2f, box.exactCenterY() - h, 2);
        // the delete handle, centred on the top-left corner 14px inside the box, removes it
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, box.left - w + 14, box.top - h + 14, 0);
        sticker.dispatchTouchEvent(down);
        assertEquals(0, editor.stickerContainer.getChildCount());
    }
}
