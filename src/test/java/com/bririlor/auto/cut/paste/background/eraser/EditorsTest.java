/*
 * Robolectric tests of the frame grid and of both editors, Editor_Square_Act and Editor_Land_Act.
 * They cover backgrounds from a gallery photo cropped by UCropActivity, from a colour or from a
 * grid, stickers from a grid dialog, cut images taken from the save folder, the text tool, default
 * and pending stickers, saving, and leaving with back. Helpers click a button of the latest alert
 * dialog, lay out a dialog's grid so its cells exist, and send synthetic touches. The editors read
 * static AppConfig fields, which reset() sets before each test; tests change them before an editor
 * is created or resumed to steer what it shows. Saving finishes off the main thread, so
 * awaitStarted polls for the started activity.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldarel.sticker.views.StickerConstants;
import com.eldarel.sticker.views.StickerView2;
import com.eldarel.sticker.views.Text_Act;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorsTest {
    /**
     * Kept so tests can pause and resume the square editor and check what onResume adds.
     */
    private ActivityController<Editor_Square_Act> controller;

    @Before
    public void reset() {
        // These AppConfig statics are set before every test so that no test depends on values left
        // behind by another.
        AppConfig.frameMode = 1;
        AppConfig.showDefaultSticker = false;
        AppConfig.hasPendingSticker = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Editor_Square_Act square() {
        controller = Robolectric.buildActivity(Editor_Square_Act.class).setup();
        idle();
        return controller.get();
    }

    private static Bitmap bitmap(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private static File png(File file, int color) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap(200, 100, color).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void clickAlert(int button) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        d.getButton(button).performClick();
        idle();
    }

    /** Clicks the cell of a dialog grid whose image view carries the given drawable id. */
    private static void clickCell(int gridId, int drawableId) {
        Dialog d = ShadowDialog.getLatestDialog();
        GridView grid = d.findViewById(gridId);
        // A GridView creates its cell views only during layout, so it is measured at exactly
        // 480x800 and laid out before its cells are searched.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        // Each cell's image view carries its drawable's id as its view id. A cell with its own
        // click listener is clicked directly; otherwise the grid gets an item click at the
        // position of the cell's parent, which matches the child index because a fresh layout
        // starts at position 0.
        View cell = grid.findViewById(drawableId);
        if (cell.hasOnClickListeners()) cell.performClick();
        else grid.performItemClick(cell, grid.indexOfChild((View) cell.getParent()), 0);
        idle();
    }

    private static boolean touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        boolean handled = v.dispatchTouchEvent(e);
        e.recycle();
        return handled;
    }

    private static int resOf(ImageView v) {
        // The shadow reports the resource the drawable was loaded from, which lets tests check
        // which frame or background is shown.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void framesGridOpensSquareEditorShowingTheClickedFrame() {
        Select_Frame_Act select = Robolectric.buildActivity(Select_Frame_Act.class).setup().get();
        idle();
        assertNotNull(select.findViewById(R.id.mAdsView));
        GridView grid = select.findViewById(R.id.albumSavedImages);
        assertEquals(StickerConstants.frames.length, grid.getAdapter().getCount());
        // frameMode is set to 0 first, so the check below proves that clicking a frame sets it to
        // 1.
        AppConfig.frameMode = 0;
        // The cell's view id is the frame's drawable id.
        grid.findViewById(StickerConstants.frames[2]).performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(Editor_Square_Act.class.getName(), next.getComponent().getClassName());
        assertEquals(1, AppConfig.frameMode);
        Editor_Square_Act editor = Robolectric.buildActivity(Editor_Square_Act.class, next).setup().get();
        assertEquals(StickerConstants.frames[2], resOf(editor.editorImage));
    }

    /** Background, Gallery: picks the photo and lets the crop screen crop it to the editor's ratio. */
    private static void pickPhoto(Activity act, File src) {
        act.findViewById(R.id.editorBtnBg).performClick();
        // The positive button of the background dialog is Gallery; it starts an ACTION_PICK for a
        // result.
        clickAlert(DialogInterface.BUTTON_POSITIVE);
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(src)));
        Intent crop = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // UCropActivity is run on the crop intent, and its own result code and intent are returned
        // to the editor.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(act).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
        // Clears the pick and crop intents so that a later getNextStartedActivity sees only what
        // the editor starts afterwards.
        shadowOf(act).clearNextStartedActivities();
    }

    @Test
    public void backgroundGalleryCropsThePhotoColourFillsAndFrameGridShows() throws Exception {
        Editor_Square_Act act = square();
        pickPhoto(act, png(new File(act.getCacheDir(), "pick.png"), Color.BLUE));
        Bitmap shown = ((BitmapDrawable) act.editorImage.getDrawable()).getBitmap();
        assertEquals(720, shown.getWidth()); // the frame's size, not a thumbnail
        int px = shown.getPixel(360, 360);
        // Checked with thresholds instead of exact Color.BLUE, since cropping may scale and
        // re-encode the pixels.
        assertTrue(Color.blue(px) > 200 && Color.red(px) < 50);

        act.findViewById(R.id.editorBtnBg).performClick();
        // Negative opens the colour choice, and its positive button sets red: the image's bitmap
        // becomes null and red shows as the background.
        clickAlert(DialogInterface.BUTTON_NEGATIVE);
        clickAlert(DialogInterface.BUTTON_POSITIVE);
        assertNull(((BitmapDrawable) act.editorImage.getDrawable()).getBitmap());
        assertEquals(Color.RED, ((ColorDrawable) act.editorImage.getBackground()).getColor());

        act.findViewById(R.id.editorBtnBg).performClick();
        // Neutral opens the frame grid, and picking a cell also closes that dialog.
        clickAlert(DialogInterface.BUTTON_NEUTRAL);
        Dialog frames = ShadowDialog.getLatestDialog();
        clickCell(R.id.bgDialogGv, StickerConstants.frames[3]);
        assertEquals(StickerConstants.frames[3], resOf(act.editorImage));
        assertFalse(frames.isShowing());
    }

    /** Red pixels across the middle row and down the middle column of a picture. */
    private static int[] discSize(Bitmap b) {
        // Counts pixels with red above 128 along the centre lines. Example: the radius-60 disc
        // drawn into the 300x300 photo gives about 120 both ways if the image is scaled evenly;
        // uneven scaling would make the two counts differ.
        int[] size = new int[2];
        for (int x = 0; x < b.getWidth(); x++) if (Color.red(b.getPixel(x, b.getHeight() / 2)) > 128) size[0]++;
        for (int y = 0; y < b.getHeight(); y++) if (Color.red(b.getPixel(b.getWidth() / 2, y)) > 128) size[1]++;
        return size;
    }

    @Test
    public void landAndPortraitEditorsKeepTheirCropShapeAPickedDiscRoundAndWholeLabels() throws Exception {
        Bitmap photo = bitmap(300, 300, Color.BLUE);
        Paint red = new Paint(Paint.ANTI_ALIAS_FLAG);
        red.setColor(Color.RED);
        new Canvas(photo).drawCircle(150, 150, 60, red);
        File src = new File(RuntimeEnvironment.getApplication().getCacheDir(), "disc.png");
        try (FileOutputStream out = new FileOutputStream(src)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppConfig.frameMode = 0;
        Activity[] editors = {Robolectric.buildActivity(Editor_Land_Act.class).setup().get(), square()};
        int[] saveButtons = {R.id.editorBtnSave, R.id.btnSave};
        float[] ratios = {16f / 9, 3f / 5};
        for (int i = 0; i < 2; i++) {
            Activity act = editors[i];
            // Both editors get window focus, as after the first layout on a device, before their
            // area is measured.
            act.onWindowFocusChanged(true);
            pickPhoto(act, src);
            View area = act.findViewById(R.id.editorFrame);
            // The land editor's area must be 16:9 and the square editor's 3:5.
            assertEquals(ratios[i], (float) area.getWidth() / area.getHeight(), 0.02f);
            act.findViewById(saveButtons[i]).performClick();
            clickAlert(DialogInterface.BUTTON_POSITIVE);
            // The started activity's data is the file URI of the saved picture.
            Bitmap saved = BitmapFactory.decodeFile(awaitStarted(act).getData().getPath());
            assertEquals(ratios[i], (float) saved.getWidth() / saved.getHeight(), 0.02f);
            int[] disc = discSize(saved);
            // The disc must be more than 40 px across and round, with counts within 3 px, which
            // shows the picked photo was not stretched to fit the area.
            assertTrue(disc[0] > 40);
            assertEquals(disc[0], disc[1], 3);
            // The third child of the layout root holds the labels, and each must fit on a single
            // line.
            ViewGroup labels = (ViewGroup) ((ViewGroup) ((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
            for (int l = 0; l < labels.getChildCount(); l++) assertEquals(1, ((TextView) labels.getChildAt(l)).getLineCount());
        }
    }

    @Test
    public void stickersAreAddedSelectedDraggedScaledReselectedAndDeleted() {
        Editor_Square_Act act = square();
        act.findViewById(R.id.editorBtnSticker).performClick();
        clickCell(R.id.bgDialogGv, StickerConstants.stickers[0]);
        act.findViewById(R.id.editorBtnSticker).performClick();
        clickCell(R.id.bgDialogGv, StickerConstants.stickers[1]);
        assertEquals(2, act.stickers.size());
        StickerView2 first = (StickerView2) act.stickers.get(0), second = (StickerView2) act.stickers.get(1);
        // The sticker added last is the selected one.
        assertSame(second, act.selectedSticker);
        float cx = second.getWidth() / 2f, cy = second.getHeight() / 2f;
        // A centre past 64 means the sticker view is more than 128 px wide.
        assertTrue(cx > 64);
        // drag the top sticker 100px right: the centre now belongs to the first one
        touch(second, MotionEvent.ACTION_DOWN, cx, cy);
        touch(second, MotionEvent.ACTION_MOVE, cx + 100, cy);
        touch(second, MotionEvent.ACTION_UP, cx + 100, cy);
        // After the drag the second sticker's 64 px image spans about cx+68..cx+132, so a touch at
        // cx-20 misses it and is not handled.
        assertFalse(touch(second, MotionEvent.ACTION_DOWN, cx - 20, cy));
        // A touch on the frame at the old centre hits the first sticker and selects it.
        touch(act.stickerFrame, MotionEvent.ACTION_DOWN, cx, cy);
        assertSame(first, act.selectedSticker);
        // the corner handle scales: a point 60px out of the 64px sticker then lies on it
        assertFalse(touch(first, MotionEvent.ACTION_DOWN, cx + 60, cy + 60));
        touch(first, MotionEvent.ACTION_DOWN, cx + 32, cy + 32);
        touch(first, MotionEvent.ACTION_MOVE, cx + 96, cy + 96);
        touch(first, MotionEvent.ACTION_UP, cx + 96, cy + 96);
        assertTrue(touch(first, MotionEvent.ACTION_DOWN, cx + 60, cy + 60));
        // the delete handle sits on the top-left corner (now 96px from the centre)
        touch(first, MotionEvent.ACTION_DOWN, cx - 96, cy - 96);
        assertEquals(1, act.stickers.size());
        assertNull(first.getParent());
        assertSame(second, act.stickers.get(0));
    }

    @Test
    public void cutImagesUseAddsStickerAndDeleteRemovesTheFile() throws Exception {
        Editor_Square_Act act = square();
        // A 200x100 green PNG placed in the DCIM cut folder is the only cut the dialog lists.
        File cut = png(cutFile(act), Color.GREEN);
        act.findViewById(R.id.editorBtnCutImages).performClick();
        assertEquals(1, ((GridView) act.cutImagesDialog.findViewById(R.id.albumSavedImages)).getAdapter().getCount());
        // Positive uses the cut: it is added as a sticker, kept in AppConfig.cutBitmap at its 200
        // px width, and the dialog is closed.
        clickCutAndAnswer(act.cutImagesDialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, act.stickers.size());
        assertEquals(200, AppConfig.cutBitmap.getWidth());
        assertFalse(act.cutImagesDialog.isShowing());

        act.findViewById(R.id.editorBtnCutImages).performClick();
        // Negative deletes the cut's file and closes the dialog.
        clickCutAndAnswer(act.cutImagesDialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(cut.exists());
        assertFalse(act.cutImagesDialog.isShowing());
    }

    private static void clickCutAndAnswer(Dialog cuts, int button) {
        GridView grid = cuts.findViewById(R.id.albumSavedImages);
        // The adapter builds cell 0 directly, so the dialog's grid need not be laid out.
        View cell = grid.getAdapter().getView(0, null, grid);
        cell.findViewById(R.id.itemImg).performClick();
        clickAlert(button);
    }

    private static File cutFile(Activity act) {
        return new File(Environment.getExternalStorageDirectory() + "/DCIM/" + act.getString(R.string.save_location), "cut1.png");
    }

    @Test
    public void defaultStickerIsThereWhenTheEditorOpens() {
        // Set before the editor is created, so the default sticker is present and selected as soon
        // as it opens.
        AppConfig.showDefaultSticker = true;
        AppConfig.defaultStickerBitmap = bitmap(40, 40, Color.MAGENTA);
        Editor_Square_Act act = square();
        assertEquals(1, act.stickers.size());
        assertSame(act.stickers.get(0), act.selectedSticker);
    }

    @Test
    public void textOpensTextToolAndPendingStickerIsAddedOnceOnResume() {
        Editor_Square_Act act = square();
        act.findViewById(R.id.editorBtnText).performClick();
        assertEquals(Text_Act.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        AppConfig.pendingStickerBitmap = bitmap(50, 20, Color.BLACK);
        AppConfig.hasPendingSticker = true;
        // The first resume adds the pending sticker and clears the flag; the second adds nothing
        // more.
        controller.pause().resume();
        assertEquals(1, act.stickers.size());
        assertFalse(AppConfig.hasPendingSticker);
        controller.pause().resume();
        assertEquals(1, act.stickers.size());
    }

    @Test
    public void saveWritesJpegUnderSaveLocationAndOpensShare() throws Exception {
        Editor_Square_Act act = square();
        // Gives the frame area a size before saving.
        act.onWindowFocusChanged(true);
        act.findViewById(R.id.editorFrame).requestLayout();
        idle();
        act.findViewById(R.id.btnSave).performClick();
        clickAlert(DialogInterface.BUTTON_POSITIVE);
        Intent share = awaitStarted(act);
        assertEquals(Share_Image_Act.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getData().getPath());
        // The JPEG goes directly under external storage plus save_location, not under the DCIM
        // folder that the cuts use.
        assertEquals(new File(Environment.getExternalStorageDirectory() + act.getString(R.string.save_location)), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        assertTrue(saved.length() > 0);
    }

    private static Intent awaitStarted(Activity act) throws InterruptedException {
        // Up to 200 rounds of about 10 ms: each round runs posted work and returns the first
        // started intent, failing if none appears.
        for (int i = 0; i < 200; i++) {
            idle();
            Intent next = shadowOf(act).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        throw new AssertionError("nothing started");
    }

    @Test
    public void backAsksBeforeLeaving() {
        Editor_Square_Act act = square();
        // Back, both down and up, only brings up a confirmation; the activity finishes after that
        // dialog's positive button.
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(act.isFinishing());
        clickAlert(DialogInterface.BUTTON_POSITIVE);
        assertTrue(act.isFinishing());
    }

    @Test
    public void landEditorHasItsOwnBackgroundsStickersAndPendingSticker() {
        ActivityController<Editor_Land_Act> c = Robolectric.buildActivity(Editor_Land_Act.class).setup();
        Editor_Land_Act act = c.get();
        act.findViewById(R.id.editorBtnBg).performClick();
        clickAlert(DialogInterface.BUTTON_NEUTRAL);
        // The land editor's background grid offers backgroundIds, not the frames the square editor
        // uses.
        clickCell(R.id.bgDialogGv, StickerConstants.backgroundIds[4]);
        assertEquals(StickerConstants.backgroundIds[4], resOf(act.mainImageView));
        act.findViewById(R.id.editorBtnSticker).performClick();
        clickCell(R.id.bgDialogGv, StickerConstants.stickers[2]);
        assertEquals(1, act.stickerViews.size());
        AppConfig.pendingStickerBitmap = bitmap(50, 20, Color.BLACK);
        AppConfig.hasPendingSticker = true;
        c.pause().resume();
        // The pending sticker is added after the grid sticker and becomes the selected one.
        assertEquals(2, act.stickerViews.size());
        assertSame(act.stickerViews.get(1), act.selectedSticker);
    }

    @Test
    public void landEditorUsesAndDeletesCutsAndSaves() throws Exception {
        Editor_Land_Act act = Robolectric.buildActivity(Editor_Land_Act.class).setup().get();
        File cut = png(cutFile(act), Color.GREEN);
        act.findViewById(R.id.editorBtnCutImages).performClick();
        clickCutAndAnswer(act.cutImagesDialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, act.stickerViews.size());
        assertSame(act.stickerViews.get(0), act.selectedSticker);
        act.findViewById(R.id.editorBtnCutImages).performClick();
        clickCutAndAnswer(act.cutImagesDialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(cut.exists());

        act.findViewById(R.id.editorBtnSave).performClick();
        clickAlert(DialogInterface.BUTTON_POSITIVE);
        File saved = new File(awaitStarted(act).getData().getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory() + act.getString(R.string.save_location)), saved.getParentFile());
        assertTrue(saved.length() > 0);
    }
}
