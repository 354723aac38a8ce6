/*
 * Drives the app inside Robolectric and saves a PNG of each screen it reaches. start builds the
 * first intent, either the launcher entry or a named screen given a photo from samplePhoto. It
 * then loops: build and set up the activity, run the main looper, capture the decor view through
 * screenshot, and take the next started intent from the activity's shadow. samplePhoto also sets
 * the static Erase_Act.erasedBitmap, so it must run before the named activity is built.
 */
package com.bririlor.auto.cut.paste.background.eraser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.eldarel.erase.draw.Erase_Act;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Host runner, not a test: Robolectric is the host that runs the app here. It starts the
 * Application and the launcher activity as Android would (or the activity named by -Dscreen),
 * lets the splash delay pass, follows each activity that starts up to the home screen (pressing
 * skip on the launch ad screen, as a user would) and writes a PNG of every screen it reaches into
 * the folder named by -Dshots (default target/screens). A named screen is handed what the screen
 * before it would give: a photo that this runner draws, as the intent's data, as the "imagePath"
 * extra and as the erased cut.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Output folder; mkdirs is a no-op when it already exists.
		File shots = new File(System.getProperty("shots", "target/screens"));
		shots.mkdirs();
		// An empty value means start from the launcher and follow the app's own navigation.
		String screen = System.getProperty("screen", "");
		Intent intent;
		if (screen.isEmpty()) {
			intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setClassName("com.bririlor.auto.cut.paste.background.eraser", WelCome_Act.class.getName());
		} else {
			// A name without a dot is treated as a simple class name in the launcher's package,
			// e.g. -Dscreen=Remove_Border_Act becomes
			// com.bririlor.auto.cut.paste.background.eraser.Remove_Border_Act.
			String name = screen.contains(".") ? screen : WelCome_Act.class.getPackage().getName() + "." + screen;
			intent = new Intent().setClassName("com.bririlor.auto.cut.paste.background.eraser", name);
			File photo = samplePhoto(new File(shots, "sample.png"));
			intent.setData(Uri.fromFile(photo));
			// Erase_Act gets the path followed by a fixed colon-separated suffix, and every other
			// screen gets the bare path.
			intent.putExtra("imagePath", name.endsWith("Erase_Act") ? photo + ":0.0:0.0:1.0:1.0" : photo.getPath());
		}
		// At most six screens are followed, and the loop ends early once no activity was started.
		for (int step = 1; intent != null && step <= 6; step++) {
			// Class.forName resolves the component name, and asSubclass throws if that class is
			// not an Activity.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// setup drives the activity through create, start and resume and makes it visible. The
			// focus event is then delivered, so views that wait for focus also run.
			Activity activity = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
			// Half a second of main-looper time runs posted work, such as layout callbacks, before
			// the capture.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			File png = new File(shots, step + "-" + type.getSimpleName() + ".png");
			screenshot(activity, png);
			System.out.println("screen: " + png.getAbsolutePath());
			// A named screen is captured once. Slash_Act counts as the home screen and ends the
			// walk.
			if (!screen.isEmpty() || activity instanceof Slash_Act) {
				break;
			}
			// Two more seconds let the splash delay pass, so its delayed start of the next
			// activity fires.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			intent = shadowOf(activity).getNextStartedActivity();
			// If the ad screen started nothing on its own, its skip button is clicked and the
			// intent that click starts is taken instead.
			if (intent == null && activity instanceof Skip_Ads_Act) {
				activity.findViewById(R.id.btnSkip).performClick();
				intent = shadowOf(activity).getNextStartedActivity();
			}
		}
	}

	/** A photo for the screens that need one: a red disc on blue; also the erased cut. */
	private static File samplePhoto(File png) throws Exception {
		Bitmap photo = Bitmap.createBitmap(240, 180, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(photo);
		canvas.drawColor(Color.rgb(30, 90, 200));
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.RED);
		canvas.drawCircle(120, 90, 60, paint);
		// The same bitmap is shared as the erased cut, so screens that read Erase_Act.erasedBitmap
		// see this photo without running the eraser.
		Erase_Act.erasedBitmap = photo;
		try (FileOutputStream out = new FileOutputStream(png)) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return png;
	}

	private static void screenshot(Activity activity, File png) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The decor view's current size sizes the capture, so it must already be laid out; a zero
		// width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
