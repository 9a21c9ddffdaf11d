/*
 * Tests ProgressWheel, MyScaler, LinearLayoutVerticalScaleAnimation and the fade, implode and path
 * helpers of Utils. The views sit inside a vertical LinearLayout in a Robolectric activity. The
 * animations are not run; applyTransformation is called with chosen interpolated times, and the
 * wheel is stepped one main-looper task at a time. child re-measures the parent after adding each
 * view, so the heights the animations read are real.
 */
package com.alrevel.topdesconto.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.alrevel.topdesconto.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewPartsTest {
	Activity activity;
	LinearLayout parent;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		parent = new LinearLayout(activity);
		parent.setOrientation(LinearLayout.VERTICAL);
		activity.setContentView(parent);
	}

	// A child of the given height, laid out in the parent
	LinearLayout child(int height, int bottomMargin) {
		LinearLayout child = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(100, height);
		params.bottomMargin = bottomMargin;
		parent.addView(child, params);
		// Measuring and laying out gives the new child its real height, which the scaling
		// animations read.
		parent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		parent.layout(0, 0, 480, 800);
		return child;
	}

	/**
	 * This reads back the bottom margin that the animations move.
	 */
	static int bottomMargin(View view) {
		return ((LinearLayout.LayoutParams) view.getLayoutParams()).bottomMargin;
	}

	@Test
	public void progressWheelSpinsWrapsAndCounts() throws Exception {
		ProgressWheel wheel = new ProgressWheel(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.text, "Olá").build());
		// Starting at 358 lets three spin steps of 2 show the wrap: 358 goes to 360, then 0, then
		// 2.
		wheel.setProgress(358);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(358, wheel.progress);
		wheel.spin();
		// Each runOneTask runs exactly one posted spin step.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(360, wheel.progress);
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(0, wheel.progress);
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(2, wheel.progress);
		// Stopping resets progress to 0 and clears spinning.
		wheel.stopSpinning();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, wheel.progress);
		assertFalse(wheel.spinning);

		// Ninety single increments are 90 of 360, which the wheel shows as "25%".
		for (int i = 0; i < 90; i++) {
			wheel.incrementProgress();
		}
		shadowOf(Looper.getMainLooper()).idle();
		// text is private, so it is read by reflection.
		Field text = ProgressWheel.class.getDeclaredField("text");
		text.setAccessible(true);
		assertEquals("25%", text.get(wheel));

		// a wheel given no text takes its padding when attached
		ProgressWheel plain = new ProgressWheel(activity, Robolectric.buildAttributeSet().build());
		// A wheel built with no text keeps the 12-pixel padding it was given after it is attached.
		plain.setPadding(12, 12, 12, 12);
		parent.addView(plain, new LinearLayout.LayoutParams(200, 200));
		assertEquals(12, plain.getPaddingLeft());
	}

	@Test
	public void myScalerMovesTheMarginAndHidesAtTheEnd() {
		LinearLayout view = child(100, 0);
		// On a 100-pixel view, halfway gives a bottom margin of -50, and the end hides the view.
		MyScaler scaler = new MyScaler(1, 1, 1, 0, 300, view, true);
		scaler.applyTransformation(0.5f, new Transformation());
		assertEquals(-50, bottomMargin(view));
		scaler.applyTransformation(1f, new Transformation());
		assertEquals(View.GONE, view.getVisibility());
	}

	@Test
	public void verticalScaleMovesTheMarginAndCollapsesToGone() {
		LinearLayout grow = child(200, 10);
		// On a 200-pixel view with margin 10, halfway gives 10 - 100 = -90, and the end restores
		// 10.
		LinearLayoutVerticalScaleAnimation expand = new LinearLayoutVerticalScaleAnimation(0, 1, grow);
		expand.applyTransformation(0.5f, new Transformation());
		assertEquals(-90, bottomMargin(grow));
		expand.applyTransformation(1f, new Transformation());
		assertEquals(10, bottomMargin(grow));

		LinearLayout shrink = child(100, 0);
		// A collapse from 1 to 0 ends with the view GONE.
		LinearLayoutVerticalScaleAnimation collapse = new LinearLayoutVerticalScaleAnimation(1, 0, shrink);
		collapse.applyTransformation(1f, new Transformation());
		assertEquals(View.GONE, shrink.getVisibility());
	}

	@Test
	public void verticalScaleWaitsForTheHeightBeforeTheFirstDraw() {
		LinearLayout layout = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(100, 200);
		layout.setLayoutParams(params);
		LinearLayoutVerticalScaleAnimation expand = new LinearLayoutVerticalScaleAnimation(0, 1, layout);
		parent.addView(layout);
		// Before layout the height is 0, so halfway leaves the margin at 0.
		expand.applyTransformation(0.5f, new Transformation());
		assertEquals(0, params.bottomMargin);
		parent.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		parent.layout(0, 0, 480, 800);
		// The pre-draw pass lets the animation read the height of 200 and start fully hidden at
		// -200. After that, halfway gives -100.
		layout.getViewTreeObserver().dispatchOnPreDraw();
		assertEquals(-200, params.bottomMargin);
		expand.applyTransformation(0.5f, new Transformation());
		assertEquals(-100, params.bottomMargin);
	}

	@Test
	public void fadesHideAndShowTheView() {
		View view = child(50, 0);
		// The hide fade ends with the view GONE within 1.5 s of looper time, and showing makes it
		// VISIBLE within 100 ms.
		Utils.hideViewFading(view);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(View.GONE, view.getVisibility());
		Utils.showViewFading(view);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(View.VISIBLE, view.getVisibility());
	}

	@Test
	public void implodeSkipsBlanksButTheLastAndRealPathKeepsFiles() throws Exception {
		// Blank parts are skipped except the last one: "a", " ", "b" gives "a-b", while "a", " "
		// gives "a- ".
		assertEquals("a-b", Utils.implode("-", "a", " ", "b"));
		assertEquals("a- ", Utils.implode("-", "a", " "));
		File file = File.createTempFile("real", ".jpg");
		// A file URI gives back the file's path. For this content URI the result is the path part
		// of the URI.
		assertEquals(file.getPath(), Utils.getRealPath(activity, Uri.fromFile(file)));
		assertEquals("/images/media/9", Utils.getRealPath(activity, Uri.parse("content://media/images/media/9")));
	}
}
