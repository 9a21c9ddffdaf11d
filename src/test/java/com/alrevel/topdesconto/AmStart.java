/*
 * start builds the launch intent, loads the named activity class by reflection and sets it up with
 * Robolectric. It then runs the main looper for a while so that background results can be posted.
 * Next it walks the decor view tree depth-first and prints each visible text or hint, followed by
 * the latest dialog if it is still showing and the latest toast. Finally it draws the decor view
 * into an ARGB bitmap and writes it out as a PNG.
 */
package com.alrevel.topdesconto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command, as `am start` on a device: launches the launcher activity, or the one named
 * by -Dactivity, with the stub service running, lets its loaders and tasks finish, prints the
 * texts on the screen and saves a PNG of the window in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AmStart {

	@Test
	public void start() throws Exception {
		Wait.service();
		String name = System.getProperty("activity", "");
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.alrevel.topdesconto");
		// A name without a dot is taken as relative to the app package, so TutorialActivity
		// becomes com.alrevel.topdesconto.TutorialActivity. A dotted name is used as given.
		if (!name.isEmpty()) {
			intent = new Intent().setClassName("com.alrevel.topdesconto", name.contains(".") ? name : "com.alrevel.topdesconto." + name);
		}
		@SuppressWarnings("unchecked")
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();

		View window = activity.getWindow().getDecorView();
		System.out.println("== " + type.getSimpleName() + ": " + activity.getTitle());
		print(window);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dismissed latest dialog is skipped, so only a dialog still on screen is printed.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog");
			print(dialog.getWindow().getDecorView());
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
		}

		// The window must have been laid out, because createBitmap throws for a width or height of
		// zero.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// The target directory must already exist, since FileOutputStream does not create it.
		File png = new File("target", type.getSimpleName() + ".png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("== saved " + png.getAbsolutePath());
	}

	// Runs the main looper, and the clock with it, for three seconds
	private static void settle() throws Exception {
		// Each pass advances the looper clock by 50 ms and sleeps 20 ms so that worker threads can
		// post results. That gives at most 150 passes, so the simulated clock can move up to 7.5 s
		// while three seconds pass on the wall clock.
		long end = System.currentTimeMillis() + 3000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
	}

	private static void print(View view) {
		// Returns before recursing, so a hidden view or one with no on-screen area is skipped
		// together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// Shows the text if there is any, else the hint in brackets, else nothing. Newlines
			// become " | " so that each view prints on one line.
			String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "[" + text.getHint() + "]";
			if (!shown.isEmpty()) {
				System.out.println("  " + view.getClass().getSimpleName() + ": " + shown.replace("\n", " | "));
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
