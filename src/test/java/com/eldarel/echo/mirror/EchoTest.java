/*
 * Exercises the echo mirror screen: up to twelve tile layouts that show a source bitmap and its
 * horizontal flip, a stage that can be pinched and dragged, and tools for cut images, backgrounds,
 * saving, help and exit. Tests open Echo_Act under Robolectric with native graphics so real pixels
 * can be read. They press its buttons, answer its alert dialogs through the latest-dialog record,
 * and inspect tile bitmaps and fields the activity exposes. Images the screen reads are PNGs
 * written under external storage before it opens, and saving runs its async task inline by
 * overriding the executor.
 */
package com.eldarel.echo.mirror;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.bririlor.auto.cut.paste.background.eraser.R;
import com.bririlor.auto.cut.paste.background.eraser.Share_Image_Act;
import com.bririlor.auto.cut.paste.background.eraser.Slash_Act;
import com.eldarel.sticker.views.StickerConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics mode is needed so that getPixel, compress and decode work on real pixel data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EchoTest {

    /**
     * Idles after setup so that work posted during creation is done before the test inspects the
     * screen.
     */
    private Echo_Act open() {
        Echo_Act a = Robolectric.buildActivity(Echo_Act.class).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Echo_Act a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Presses a button on whichever alert dialog was shown last, then idles so its handler and any
     * dismissal run.
     */
    private static void press(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    /**
     * Returns the bitmap shown by a tile ImageView; this throws ClassCastException if the tile
     * holds something other than a BitmapDrawable.
     */
    private static Bitmap tile(Echo_Act a, int id) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Left half red, right half blue (w by h), or thirds red/green/blue when thirds. */
    private static Bitmap halves(int w, int h, boolean thirds) {
        // Example: with w 20, x 0 to 9 are red and 10 to 19 blue; with thirds and w 60, x below 20
        // are red, below 40 green, the rest blue.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < w; x++)
            for (int y = 0; y < h; y++)
                b.setPixel(x, y, thirds ? (x < w / 3 ? Color.RED : x < 2 * w / 3 ? Color.GREEN : Color.BLUE)
                        : (x < w / 2 ? Color.RED : Color.BLUE));
        return b;
    }

    /**
     * Creates any missing parent folders, writes the bitmap as lossless PNG, and returns the same
     * file.
     */
    private static File png(File f, Bitmap b) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Encodes the visible mirrorRelative layouts in decimal: each visible index i updates n to n *
     * 100 + i, so layout 1 alone gives 1, layout 12 alone gives 12, and layouts 1 and 3 together
     * give 103.
     */
    private static int visibleLayouts(Echo_Act a) {
        int n = 0;
        for (int i = 1; i <= 12; i++) {
            // Ids are looked up by name because the twelve layouts have numbered ids.
            int id = a.getResources().getIdentifier("mirrorRelative" + i, "id", a.getPackageName());
            if (a.findViewById(id).getVisibility() == View.VISIBLE) n = n * 100 + i;
        }
        return n;
    }

    @Test
    public void echoTileOpensLayoutOneWithDefaultTilesAndMirroredHalves() {
        // Granting storage first makes the echo tile open the screen instead of requesting the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Slash_Act home = Robolectric.buildActivity(Slash_Act.class).setup().get();
        home.findViewById(R.id.home_slash_echo).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Echo_Act.class.getName(), started.getComponent().getClassName());
        // Built from the captured intent so the screen receives whatever extras home put into it.
        Echo_Act a = Robolectric.buildActivity(Echo_Act.class, started).setup().get();
        assertEquals(1, visibleLayouts(a));
        // The sampled tiles show the same defaultBitmap object or, for 9_4 and 10_6, the
        // flippedBitmap object, which must be a different bitmap.
        assertSame(a.defaultBitmap, tile(a, R.id.mirrorImageView1_1));
        assertSame(a.defaultBitmap, tile(a, R.id.mirrorImageView12_9));
        assertSame(a.defaultBitmap, tile(a, R.id.mirrorImageView9_3));
        assertSame(a.flippedBitmap, tile(a, R.id.mirrorImageView9_4));
        assertSame(a.flippedBitmap, tile(a, R.id.mirrorImageView10_6));
        assertNotSame(a.defaultBitmap, a.flippedBitmap);
    }

    @Test
    public void mirrorButtonTogglesStripAndEachButtonShowsOnlyItsLayout() {
        Echo_Act a = open();
        click(a, R.id.imageButtonMirror);
        assertEquals(View.VISIBLE, a.findViewById(R.id.hscMirrorView).getVisibility());
        // Runs from 12 down to 1, so each click must also hide the layout the previous click
        // showed.
        for (int i = 12; i >= 1; i--) {
            click(a, a.getResources().getIdentifier("ib" + i + "Mirror", "id", a.getPackageName()));
            assertEquals(i, visibleLayouts(a));
        }
        click(a, R.id.imageButtonMirror);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.hscMirrorView).getVisibility());
    }

    @Test
    public void flipMirrorsTheTilesAndFlippingTwiceRestores() {
        Echo_Act a = open();
        // Uses a known 20x10 red and blue source and recomputes its flip; after one press tile 1_1
        // starts blue and 9_4 starts red, and a second press restores both.
        a.sourceBitmap = halves(20, 10, false);
        a.flippedBitmap = a.flipHorizontal(a.sourceBitmap);
        click(a, R.id.imageButtonFlip);
        assertEquals(Color.BLUE, tile(a, R.id.mirrorImageView1_1).getPixel(0, 0));
        assertEquals(Color.RED, tile(a, R.id.mirrorImageView9_4).getPixel(0, 0));
        click(a, R.id.imageButtonFlip);
        assertEquals(Color.RED, tile(a, R.id.mirrorImageView1_1).getPixel(0, 0));
        assertEquals(Color.BLUE, tile(a, R.id.mirrorImageView9_4).getPixel(0, 0));
    }

    /**
     * Opens the cut dialog, requires exactly one saved cut in its grid, and clicks the image of
     * the item view the adapter builds for position 0, which brings up a use-or-delete alert.
     */
    private void openCut(Echo_Act a) {
        click(a, R.id.imageButtonCrop);
        GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.albumSavedImages);
        assertEquals(1, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.itemImg).performClick();
        idle();
    }

    @Test
    public void cutImagesUseFillsEveryTileAndDeleteRemovesTheFile() throws Exception {
        // Written where the cut dialog looks for saved cuts, before the screen opens.
        File cut = png(new File(Environment.getExternalStorageDirectory() + "/DCIM/"
                + "/AutoCutPaste/cut1.png"), halves(30, 10, false));
        Echo_Act a = open();
        openCut(a);
        // Positive uses the cut in every tile at its own 30 px width; tile 10_4 shows the flipped
        // copy, so its left edge is blue.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(30, tile(a, R.id.mirrorImageView5_9).getWidth());
        assertEquals(Color.BLUE, tile(a, R.id.mirrorImageView10_4).getPixel(0, 0));
        assertFalse(a.cutImagesDialog.isShowing());
        openCut(a);
        // Negative deletes the cut's file and closes the dialog.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(cut.exists());
        assertFalse(a.cutImagesDialog.isShowing());
    }

    @Test
    public void galleryPhotoIsCroppedSquareAndShownBehindTheTiles() throws Exception {
        File photo = png(new File(Environment.getExternalStorageDirectory(), "photo.png"), halves(60, 20, true));
        Echo_Act a = open();
        click(a, R.id.imageButtonBackground);
        press(DialogInterface.BUTTON_POSITIVE);
        // The 60x20 picture's centred square spans x 20 to 39, the green third, so after a square
        // crop the shown image contains only green.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(pick.intent, -1, new Intent().setData(Uri.fromFile(photo)));
        // The screen then starts the crop activity; the test builds it from that intent, idles,
        // and returns its result code and intent to the screen.
        Intent crop = shadowOf(a).getNextStartedActivity();
        android.app.Activity cropper = Robolectric.buildActivity(
                com.yalantis.ucrop.UCropActivity.class, crop).setup().get();
        idle();
        shadowOf(a).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Bitmap shown = ((BitmapDrawable) a.mainImage.getDrawable()).getBitmap();
        assertEquals(720, shown.getWidth()); // the frame's size, not a thumbnail
        for (int x : new int[] {15, 360, 705}) { // JPEG: near green, no red or blue third
            int px = shown.getPixel(x, 360);
            assertTrue(Color.green(px) > 200 && Color.red(px) < 60 && Color.blue(px) < 60);
        }
    }

    @Test
    public void colorAndBackgroundChoicesFillTheBackground() {
        Echo_Act a = open();
        click(a, R.id.imageButtonBackground);
        // Neutral opens the background grid; clicking position 1 closes it and shows the decoded
        // backgroundIds[1], compared pixel by pixel with sameAs.
        press(DialogInterface.BUTTON_NEUTRAL);
        GridView grid = a.backgroundDialog.findViewById(R.id.bgDialogGv);
        grid.performItemClick(null, 1, 1);
        idle();
        assertFalse(a.backgroundDialog.isShowing());
        assertTrue(((BitmapDrawable) a.mainImage.getDrawable()).getBitmap().sameAs(
                BitmapFactory.decodeResource(a.getResources(), StickerConstants.backgroundIds[1])));
        click(a, R.id.imageButtonBackground);
        // Negative opens the colour picker; afterwards the bitmap drawable holds no bitmap and the
        // colour is set as the view's background.
        press(DialogInterface.BUTTON_NEGATIVE);
        press(DialogInterface.BUTTON_POSITIVE); // the colour picker's OK with its starting red
        assertNull(((BitmapDrawable) a.mainImage.getDrawable()).getBitmap());
        assertEquals(Color.RED, ((ColorDrawable) a.mainImage.getBackground()).getColor());
    }

    /**
     * Builds one MotionEvent from x, y pairs, with pointer ids equal to their index, and passes it
     * through the activity as the screen's own touches would arrive.
     */
    private static void touch(Echo_Act a, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        // The arguments after the coordinates are meta state 0, button state 0, x and y precision
        // 1, device 0, edge flags 0, source 0 and flags 0.
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void pinchScalesStageAboutTheFingersThenDragMovesItUntilACutResetsIt() throws Exception {
        png(new File(Environment.getExternalStorageDirectory() + "/DCIM/AutoCutPaste/cut1.png"), halves(30, 10, false));
        Echo_Act a = open();
        touch(a, MotionEvent.ACTION_DOWN, 60, 60);
        // The pointer-down action carries pointer index 1 in the bits from 8 upward.
        touch(a, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 60, 60, 260, 260);
        touch(a, MotionEvent.ACTION_MOVE, 40, 40, 280, 280);
        touch(a, MotionEvent.ACTION_MOVE, 10, 10, 310, 310);
        // 1.25 equals 300 / 240, the finger spread at the last move over the spread at the first
        // move; measured from the 200 at pointer-down it would be 1.5.
        assertEquals(1.25f, a.stage.getScaleX(), 0.01f);
        int[] origin = new int[2];
        a.mirrorLayout.getLocationInWindow(origin);
        // The pivot is the fingers' midpoint, (160, 160) in the window, shifted into the mirror
        // layout's coordinates by subtracting its window origin.
        assertEquals(160f - origin[0], a.stage.getPivotX(), 0.5f);
        assertEquals(160f - origin[1], a.stage.getPivotY(), 0.5f);
        // The second finger lifts first.
        touch(a, MotionEvent.ACTION_POINTER_UP | (1 << 8), 10, 10, 310, 310);
        touch(a, MotionEvent.ACTION_UP, 10, 10);
        // Once both fingers lift, zoomed is false, so the next single finger drags instead of
        // scaling.
        assertFalse(a.zoomed);
        touch(a, MotionEvent.ACTION_DOWN, 100, 100);
        // A 30 by 10 drag translates the stage by the same amounts and keeps the 1.25 scale.
        touch(a, MotionEvent.ACTION_MOVE, 130, 110);
        assertEquals(30f, a.stage.getTranslationX(), 0.5f);
        assertEquals(10f, a.stage.getTranslationY(), 0.5f);
        assertEquals(1.25f, a.stage.getScaleX(), 0.01f);
        // Using a cut puts the stage back at scale 1; a later drag leaves it in place.
        openCut(a);
        press(DialogInterface.BUTTON_POSITIVE);
        touch(a, MotionEvent.ACTION_DOWN, 100, 100);
        touch(a, MotionEvent.ACTION_MOVE, 150, 140);
        // After the cut, the 50 by 40 drag must leave the stage at scale 1 with no translation.
        assertEquals(1f, a.stage.getScaleX(), 0f);
        assertEquals(0f, a.stage.getTranslationX(), 0f);
        assertEquals(0f, a.stage.getTranslationY(), 0f);
    }

    @Test
    public void helpButtonExplainsTheScreen() {
        Echo_Act a = open();
        click(a, R.id.ibMirrorHelp);
        Dialog d = ShadowAlertDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(shadowOf((AlertDialog) d).getMessage().toString().contains("Pinch to zoom"));
    }

    @Test
    public void saveWritesJpegUnderSaveLocationAndOpensShare() {
        // Runs the save task's background work on the calling thread, so the share start or toast
        // already exists when the press returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Echo_Act a = open();
        long before = System.currentTimeMillis();
        click(a, R.id.imageButtonSave);
        press(DialogInterface.BUTTON_POSITIVE);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Share_Image_Act.class.getName(), share.getComponent().getClassName());
        String path = share.getData().toString();
        String dir = Environment.getExternalStorageDirectory() + "/AutoCutPaste/";
        assertTrue(path, path.startsWith(dir) && path.endsWith(".jpg"));
        // The file name between the folder and ".jpg" is a millisecond timestamp, which must fall
        // between the moment before the click and now.
        long time = Long.parseLong(path.substring(dir.length(), path.length() - 4));
        assertTrue(time >= before && time <= System.currentTimeMillis());
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved image's width must be within 1 px of the mirror layout's width.
        assertEquals(a.mirrorLayout.getWidth(), saved.getWidth(), 1);
        assertFalse(a.progressDialog.isShowing());
    }

    @Test
    public void saveThatCannotWriteSaysSoAndOpensNoShare() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "AutoCutPaste").createNewFile()); // a file where the folder goes
        Echo_Act a = open();
        click(a, R.id.imageButtonSave);
        press(DialogInterface.BUTTON_POSITIVE);
        // When writing fails, no share screen opens, a toast reports it, and the progress dialog
        // is still closed.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Couldn't save photo, error", ShadowToast.getTextOfLatestToast());
        assertFalse(a.progressDialog.isShowing());
    }

    @Test
    public void backAsksAndYesCloses() {
        Echo_Act a = open();
        // Back only shows a question; the positive answer finishes the screen.
        a.onBackPressed();
        idle();
        assertFalse(a.isFinishing());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }
}
