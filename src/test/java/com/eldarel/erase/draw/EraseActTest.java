/*
 * Checks the erase screen, which opens with an image path followed by four colon-separated
 * fractions and shows that crop of the photo. A touch stroke clears the pixels it covers to
 * transparent, and done keeps the result in the static erasedBitmap and starts Remove_Border_Act.
 * An image that can't be decoded makes the screen finish with a toast. Native graphics mode lets
 * the tests read actual pixel values.
 */
package com.eldarel.erase.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bririlor.auto.cut.paste.background.eraser.R;
import com.bririlor.auto.cut.paste.background.eraser.Remove_Border_Act;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseActTest {

    /**
     * Example from the first test: "path:0.5:0.0:0.5:1.0" selects a region starting at half the
     * width and the top, half the width wide and the full height tall.
     */
    private static Erase_Act start(String imagePath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Erase_Act.class).putExtra("imagePath", imagePath);
        return Robolectric.buildActivity(Erase_Act.class, intent).setup().get();
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /**
     * Tolerates JPEG drift: the pixel must be opaque with blue above 240 and red below 16, and a
     * failure message shows it in hex.
     */
    private static void assertBlue(int px) {
        assertTrue(Integer.toHexString(px), Color.alpha(px) == 255 && Color.blue(px) > 240 && Color.red(px) < 16);
    }

    @Test
    public void showsTheCropAndStrokesEraseToTransparent() throws Exception {
        // A 200x100 JPEG photo (no alpha), red on the left half and blue on the right; the crop takes the right half.
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        for (int x = 0; x < 100; x++) for (int y = 0; y < 100; y++) photo.setPixel(x, y, Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(file);
        photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();

        // From the 200x100 photo the fractions select x 100 to 199 over the full height, so the
        // shown bitmap is 100x100 and entirely blue.
        Erase_Act act = start(file.getPath() + ":0.5:0.0:0.5:1.0");
        Bitmap shown = ((BitmapDrawable) act.imageView.getDrawable()).getBitmap();
        assertEquals(100, shown.getWidth());
        assertEquals(100, shown.getHeight());
        assertBlue(shown.getPixel(5, 95));

        // A stroke across the middle of the shown image clears what it covers.
        float[] a = {20, 50}, b = {80, 50};
        // The stroke is chosen in bitmap coordinates; mapping through the image matrix gives the
        // view coordinates the touch events must carry.
        act.imageView.getImageMatrix().mapPoints(a);
        act.imageView.getImageMatrix().mapPoints(b);
        touch(act.imageView, MotionEvent.ACTION_DOWN, a[0], a[1]);
        touch(act.imageView, MotionEvent.ACTION_MOVE, b[0], b[1]);
        touch(act.imageView, MotionEvent.ACTION_UP, b[0], b[1]);
        // Points on the stroke become fully transparent, while a corner away from it stays blue.
        assertEquals(0, Color.alpha(shown.getPixel(50, 50)));
        assertEquals(0, Color.alpha(shown.getPixel(20, 50)));
        assertBlue(shown.getPixel(5, 5));

        // Done must leave the erased result in erasedBitmap; a PNG round trip then shows the
        // transparent part survives encoding.
        act.findViewById(R.id.eraseDone).performClick();
        // Saved as the cut's PNG, the erased part stays see-through.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Erase_Act.erasedBitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Bitmap saved = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        assertEquals(0, Color.alpha(saved.getPixel(50, 50)));
        assertBlue(saved.getPixel(95, 95));
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(Remove_Border_Act.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unreadableImageEndsTheScreenWithAMessage() throws Exception {
        File bad = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bad.png");
        FileOutputStream out = new FileOutputStream(bad);
        out.write("not an image".getBytes());
        out.close();

        // Setup must already be finishing the screen and must have shown a toast.
        Erase_Act act = start(bad.getPath() + ":0:0:1:1");
        assertTrue(act.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
