/*
 * Robolectric tests of the saved-pictures album and the share screen. save writes a small JPEG
 * into the save folder with a chosen modification time, so the order can be controlled. share
 * opens Share_Image_Act on a file path. The tests cover newest-first listing with tap-through, the
 * empty view, sharing through a content URI with matching bytes, and a confirmed delete that the
 * album sees on resume.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumShareTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Saves a picture where the editors' and Echo's save code writes. */
    private File save(String name, long time) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory() + app.getString(R.string.save_location) + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Times are set explicitly so files written moments apart in one test still have a
        // definite order.
        file.setLastModified(time);
        return file;
    }

    private Share_Image_Act share(File file) {
        Intent intent = new Intent(app, Share_Image_Act.class).setData(Uri.parse(file.getAbsolutePath()));
        // setup runs create, start and resume, so the screen has loaded its picture before any
        // check.
        return Robolectric.buildActivity(Share_Image_Act.class, intent).setup().get();
    }

    private static int count(Save_Album_Act album) {
        return ((GridView) album.findViewById(R.id.albumGrid)).getAdapter().getCount();
    }

    @Test
    public void albumListsCreationsNewestFirstAndTapOpensShareScreen() throws Exception {
        save("1000.jpg", 1000000L);
        File newer = save("2000.jpg", 2000000L);
        Save_Album_Act album = Robolectric.buildActivity(Save_Album_Act.class).setup().get();
        GridView grid = album.findViewById(R.id.albumGrid);
        // Both files are listed, and the empty-state view is gone because the list is not empty.
        assertEquals(2, count(album));
        assertEquals(View.GONE, album.findViewById(R.id.albumEmpty).getVisibility());

        // Position 0 must be the newer file, so tapping its image has to open the share screen for
        // 2000.jpg.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.itemImg).performClick();
        Intent next = shadowOf(album).getNextStartedActivity();
        assertEquals(Share_Image_Act.class.getName(), next.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), next.getData().getPath());
    }

    @Test
    public void emptyAlbumSaysSo() {
        // No file is saved in this test, so the album shows no cells and makes its empty view
        // visible.
        Save_Album_Act album = Robolectric.buildActivity(Save_Album_Act.class).setup().get();
        assertEquals(0, count(album));
        assertEquals(View.VISIBLE, album.findViewById(R.id.albumEmpty).getVisibility());
    }

    @Test
    public void shareScreenShowsPictureAndSharesMediaStoreUri() throws Exception {
        File file = save("3000.jpg", 3000000L);
        Share_Image_Act share = share(file);
        assertEquals(file.getAbsolutePath(), share.imagePath);
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.shareImageView)).getDrawable()).getBitmap();
        // A width of 40 matches the saved bitmap, so the picture was shown without downscaling.
        assertEquals(40, shown.getWidth());

        share.findViewById(R.id.shareBtn).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream must be a content URI rather than a plain file path.
        assertEquals("content", uri.getScheme());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            // Reading through the content resolver must give back exactly the file's bytes.
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void deleteAsksThenRemovesPictureWhichLeavesTheAlbum() throws Exception {
        File file = save("4000.jpg", 4000000L);
        ActivityController<Save_Album_Act> album = Robolectric.buildActivity(Save_Album_Act.class).setup();
        assertEquals(1, count(album.get()));
        // Pausing the album here lets the later resume check that it reloads its list.
        album.pause();

        Share_Image_Act share = share(file);
        share.findViewById(R.id.deleteBtn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to Delete ?", shadowOf(dialog).getMessage().toString());
        // The negative button cancels: the file stays and the share screen keeps running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs any work the click posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(file.exists());
        assertFalse(share.isFinishing());

        share.findViewById(R.id.deleteBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        // After a confirmed delete the share screen shows a toast and finishes itself.
        assertTrue(share.isFinishing());

        album.resume();
        // On resume the album lists the folder again and finds nothing left.
        assertEquals(0, count(album.get()));
    }
}
