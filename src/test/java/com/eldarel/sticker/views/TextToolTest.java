/*
 * Tests the text tool screen: typed text is mirrored into previewText, seek bars set its size and
 * shadow, dialogs pick colours and gravity, a scrolling font strip applies fonts, picture tools
 * add images, and submit renders frameLayout into AppConfig's pending sticker and finishes. A
 * fresh Text_Act is built before each test. Helpers find views by type or by the drawable they
 * were created from, deliver touches through the window or straight to the strip, and step the
 * paused main looper by set times so gesture timeouts pass. Legacy graphics lets typefaces and
 * drawables be read through their shadows; the picture tests switch to native graphics to decode
 * real files.
 */
package com.eldarel.sticker.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bririlor.auto.cut.paste.background.eraser.AppConfig;
import com.bririlor.auto.cut.paste.background.eraser.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class TextToolTest {
    private Text_Act act;
    private HorizontalView strip;

    @Before
    public void start() {
        act = Robolectric.buildActivity(Text_Act.class).setup().get();
        strip = act.findViewById(R.id.textMainHorizo);
    }

    /**
     * Collects matching views depth-first, root before children and children in order; tests pick
     * seek bars by their index in this order.
     */
    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /**
     * Returns the first ImageView under textMainRel whose drawable was created from the given
     * resource, and throws an AssertionError when there is none.
     */
    private ImageView button(int drawable) {
        for (ImageView v : find(act.findViewById(R.id.textMainRel), ImageView.class)) {
            if (v.getDrawable() != null && shadowOf(v.getDrawable()).getCreatedFromResId() == drawable) return v;
        }
        throw new AssertionError("no button");
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Picks the hue at full saturation and value. */
    private static void pickHue(int hue) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<SeekBar> bars = find(dialog.getWindow().getDecorView(), SeekBar.class);
        bars.get(0).setProgress(hue);
        bars.get(1).setProgress(100);
        bars.get(2).setProgress(100);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A zero-length idle runs callbacks already posted without moving the clock.
        idle(0);
    }

    private static float hue(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[0];
    }

    /**
     * Sends events straight to the strip with explicit down and event times, so its gesture
     * handling can tell taps from long presses.
     */
    private void touch(int action, long down, long at, float x, float y) {
        strip.dispatchTouchEvent(MotionEvent.obtain(down, at, action, x, y, 0));
    }

    private int[] centre(View cell) {
        int[] at = new int[2];
        cell.getLocationOnScreen(at);
        return new int[]{at[0] + cell.getWidth() / 2, at[1] + cell.getHeight() / 2};
    }

    /**
     * A hold of 0 makes a tap and one longer than the long-press timeout a long press; the wait
     * after lifting passes the double-tap timeout so any delayed single-tap handling has fired.
     */
    private void press(View cell, long holdMs) {
        int[] c = centre(cell);
        long now = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, now, now, c[0], c[1]);
        idle(holdMs);
        touch(MotionEvent.ACTION_UP, now, now + holdMs, c[0], c[1]);
        idle(ViewConfiguration.getDoubleTapTimeout() + 50);
    }

    /** A finger's tap at the button's centre, given to the whole window as the screen would. */
    private void tap(int drawable) {
        // Dispatched to the decor view so the whole hierarchy routes the touch, unlike touch(),
        // which targets only the strip.
        int[] c = centre(button(drawable));
        View window = act.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, c[0], c[1], 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, c[0], c[1], 0));
        idle(0);
    }

    /**
     * Drags from 5 px inside the strip's right edge leftward by the given amount over 300 ms, then
     * lifts and idles 100 ms.
     */
    private void dragLeft(float by) {
        int y = centre(strip)[1];
        long now = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, now, now, strip.getWidth() - 5, y);
        touch(MotionEvent.ACTION_MOVE, now, now + 300, strip.getWidth() - 5 - by, y);
        touch(MotionEvent.ACTION_UP, now, now + 600, strip.getWidth() - 5 - by, y);
        idle(100);
    }

    private String font() {
        return shadowOf(act.previewText.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void stylesTheTypedTextAndSubmitsTheFrameAsTheEditorsSticker() {
        find(act.getWindow().getDecorView(), EditText.class).get(0).setText("Hello");
        assertEquals("Hello", act.previewText.getText().toString());

        List<SeekBar> bars = find(act.findViewById(R.id.textMainRel), SeekBar.class);
        // The bars are picked by their order in the layout; text size must be 40 sp converted with
        // the screen's metrics, the shadow radius 8, and the offsets 5 and -10.
        bars.get(0).setProgress(40);
        bars.get(1).setProgress(8);
        bars.get(2).setProgress(20);
        bars.get(3).setProgress(5);
        TextView text = act.previewText;
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, act.getResources().getDisplayMetrics()), text.getTextSize(), 0.01);
        assertEquals(8, text.getShadowRadius(), 0);
        assertEquals(5, text.getShadowDx(), 0);
        assertEquals(-10, text.getShadowDy(), 0);

        tap(R.drawable.text_btn_color);
        pickHue(120);
        assertEquals(120, hue(text.getCurrentTextColor()), 1);
        tap(R.drawable.text_btn_shadow);
        pickHue(240);
        assertEquals(240, hue(text.getShadowColor()), 1);
        // Picking the shadow colour must keep the radius set earlier.
        assertEquals(8, text.getShadowRadius(), 0);

        tap(R.drawable.text_btn_gravity);
        // The gravity dialog's neutral button must give left horizontal gravity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(0);
        assertEquals(Gravity.LEFT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        // Tapping the second cell must apply fashion_2.otf.
        press(strip.getChildAt(1), 0);
        assertEquals("assets_fonts/fashion_2.otf", font());

        // The submit task runs inline, and the static pending-sticker fields are cleared first
        // because they outlast each test's activity.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppConfig.hasPendingSticker = false;
        AppConfig.pendingStickerBitmap = null;
        tap(R.drawable.text_btn_submit);
        idle(0);
        assertTrue(AppConfig.hasPendingSticker);
        // The sticker bitmap must have frameLayout's exact size.
        assertEquals(act.frameLayout.getWidth(), AppConfig.pendingStickerBitmap.getWidth());
        assertEquals(act.frameLayout.getHeight(), AppConfig.pendingStickerBitmap.getHeight());
        assertTrue(act.isFinishing());
    }

    @Test
    public void everyFontCellAppliesItsOwnFileWhateverItsExtension() {
        // Calls the listener directly for positions 0 to 15; each applies "assets_fonts/" plus the
        // adapter's item, covering .otf names and the uppercase .TTF of the last font.
        FontItemClickListener click = new FontItemClickListener(act);
        assertEquals(16, strip.getAdapter().getCount());
        for (int p = 0; p < 16; p++) {
            click.onItemClick(strip, null, p, p);
            assertEquals("assets_fonts/" + strip.getAdapter().getItem(p), font());
        }
        assertEquals("assets_fonts/fashion_16.TTF", font());
    }

    @Test
    public void draggedStripStopsAtItsLastCellAndTapsThereGiveThatPosition() {
        // Three drags of nearly the strip's width overshoot the end, and 3000 ms lets any motion
        // finish; the end must be clamped so the last cell's right edge equals the strip width and
        // leftViewIndex plus the child count is 15.
        for (int i = 0; i < 3; i++) dragLeft(strip.getWidth() - 20);
        idle(3000);
        View last = strip.getChildAt(strip.getChildCount() - 1);
        assertEquals(strip.getWidth(), last.getRight());
        assertEquals(15, strip.leftViewIndex + strip.getChildCount());
        press(last, 0);
        assertEquals("assets_fonts/fashion_16.TTF", font());

        // A data change keeps the place; an invalidation starts the strip again at its first font.
        ((FontAdapter) strip.getAdapter()).notifyDataSetChanged();
        // A data change keeps the scroll place; the checks repeat the two end conditions.
        idle(100);
        assertEquals(15, strip.leftViewIndex + strip.getChildCount());
        assertEquals(strip.getWidth(), strip.getChildAt(strip.getChildCount() - 1).getRight());
        ((FontAdapter) strip.getAdapter()).notifyDataSetInvalidated();
        // An invalidation resets leftViewIndex to -1 and puts the first cell at the left edge.
        idle(100);
        assertEquals(-1, strip.leftViewIndex);
        assertEquals(0, strip.getChildAt(0).getLeft());
    }

    @Test
    public void longPressReportsTheCellUnderTheFingerWithoutApplyingAFont() {
        // A one-element array lets the lambda record the position; -1 means the listener was never
        // called.
        int[] pressed = {-1};
        strip.setOnItemLongClickListener((parent, view, position, id) -> {
            pressed[0] = position;
            return true;
        });
        String before = font();
        // The listener returns true and must report position 2, and the font must stay as it was
        // before the press.
        press(strip.getChildAt(2), ViewConfiguration.getLongPressTimeout() + 100);
        assertEquals(2, pressed[0]);
        assertEquals(before, font());
    }

    /** A file in the cache: the picture as PNG, or text when there is none. */
    private File file(String name, Bitmap picture) throws Exception {
        File f = new File(act.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (picture != null) picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            else out.write("no picture".getBytes());
        }
        return f;
    }

    /** The tool's gallery request (or, with none started, request 1) answered with the file. */
    private void answer(View.OnClickListener tool, File f) {
        Intent data = new Intent().setData(Uri.fromFile(f));
        if (tool == null) {
            // Request code 1 goes straight to onActivityResult, the path that sets the picture
            // behind the text.
            act.onActivityResult(1, Activity.RESULT_OK, data);
            return;
        }
        // The listener ignores its view argument; it starts a gallery request for a result, which
        // receiveResult answers with the code the tool used.
        tool.onClick(null);
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }

    /**
     * True if any shown ImageView holds a bitmap of exactly w by h.
     */
    private boolean showsBitmap(int w, int h) {
        for (ImageView v : find(act.getWindow().getDecorView(), ImageView.class)) {
            if (v.isShown() && v.getDrawable() instanceof BitmapDrawable) {
                Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
                if (b != null && b.getWidth() == w && b.getHeight() == h) return true;
            }
        }
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPhotosBecomeAFrameStickerTheBlurredBackdropAndThePictureBehindTheText() throws Exception {
        Bitmap photo = Bitmap.createBitmap(640, 320, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File f = file("photo.png", photo);
        // Tool one must add one visible StickerView2 to frameLayout, tool two must show a 900x900
        // bitmap, and request 1 must show the 640x320 picture scaled to 320x160.
        answer(new ToolOneClickListener(act), f);
        List<StickerView2> stickers = find(act.frameLayout, StickerView2.class);
        assertEquals(1, stickers.size());
        assertTrue(stickers.get(0).isShown());
        answer(new ToolTwoClickListener(act), f);
        assertTrue(showsBitmap(900, 900));
        answer(null, f);
        assertTrue(showsBitmap(320, 160)); // the screen's width
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedFileThatIsNoPictureChangesNothing() throws Exception {
        // A text file answered to all three paths must add no sticker and must not finish the
        // screen.
        File f = file("notes.txt", null);
        answer(new ToolOneClickListener(act), f);
        answer(new ToolTwoClickListener(act), f);
        answer(null, f);
        assertTrue(find(act.frameLayout, StickerView2.class).isEmpty());
        assertFalse(act.isFinishing());
    }
}
