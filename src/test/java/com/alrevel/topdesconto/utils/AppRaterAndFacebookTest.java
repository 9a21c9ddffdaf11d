/*
 * Checks that AppRater shows the rate dialog only once both its launch count and its elapsed time
 * allow it, using values kept in the "apprater" shared preferences. It also checks what each of
 * the dialog's three buttons stores or starts. launch resets the dialog record before each launch,
 * so a null result means that launch showed nothing. press idles the main looper so the click
 * handlers finish. A last test checks that a Facebook dialog error tracked before the activity is
 * recreated is still reported in a toast afterwards.
 */
package com.alrevel.topdesconto.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.alrevel.topdesconto.R;
import com.facebook.widget.FacebookDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppRaterAndFacebookTest {
	Activity activity;
	SharedPreferences prefs;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// These are the same preferences AppRater reads, so the test can backdate the first launch
		// and read the counters.
		prefs = activity.getSharedPreferences("apprater", 0);
	}

	AlertDialog launch() {
		// Without the reset, getLatestDialog would return a dialog left over from an earlier
		// launch.
		ShadowDialog.reset();
		AppRater.app_launched(activity);
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void rateDialogComesFromTheSeventhLaunchAfterThreeDays() {
		// The first seven launches show nothing: six are too few, and on the seventh the first
		// launch is still too recent.
		for (int i = 0; i < 6; i++) {
			assertNull(launch());
		}
		assertNull(launch());
		// The first launch is backdated four days, so the eighth launch meets both limits.
		prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 4L * 24 * 60 * 60 * 1000).commit();
		AlertDialog later = launch();
		assertEquals(String.format(activity.getString(R.string.rate_title), activity.getString(R.string.app_name)), shadowOf(later).getTitle().toString());
		// The neutral button closes the dialog without turning it off, and the count is 8.
		press(later, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(later.isShowing());
		assertEquals(8, prefs.getLong("launch_count", 0));

		// The ninth launch shows the dialog again. The positive button opens the store page, after
		// which a launch shows nothing and the count stays at 9.
		press(launch(), DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.alrevel.topdesconto", store.getDataString());
		assertNull(launch());
		assertEquals(9, prefs.getLong("launch_count", 0));
	}

	@Test
	public void noThanksStopsItAndTheDialogOpensOnDemand() {
		// A count of 6 and a first launch at 1 ms after the epoch let the very next launch show
		// the dialog.
		prefs.edit().putLong("launch_count", 6).putLong("date_firstlaunch", 1).commit();
		press(launch(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(prefs.getBoolean("dontshowagain", false));
		assertNull(launch());

		// The dialog opened on demand appears even though dontshowagain is set.
		AppRater.showRateDialog(activity);
		AlertDialog onDemand = (AlertDialog) ShadowDialog.getLatestDialog();
		press(onDemand, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(onDemand.isShowing());
	}

	/**
	 * Screen is a plain subclass so that Robolectric has a concrete activity to build.
	 */
	public static class Screen extends FacebookActivity {}

	@Test
	public void facebookErrorsReachTheUserAcrossRecreation() {
		ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
		// The pending call is tracked before recreate, so the new activity instance must still
		// know its call id when the result arrives.
		FacebookDialog.PendingCall call = new FacebookDialog.PendingCall(64207);
		controller.get().getUiHelper().trackPendingDialogCall(call);
		controller.recreate();
		Intent error = new Intent().putExtra("com.facebook.platform.protocol.CALL_ID", call.getCallId().toString())
				.putExtra("com.facebook.platform.status.ERROR_TYPE", "ApplicationError")
				.putExtra("com.facebook.platform.status.ERROR_DESCRIPTION", "falhou");
		// The result carries the call id and an ApplicationError, and the activity turns it into a
		// toast starting with "Erro no Facebook".
		controller.get().onActivityResult(64207, Activity.RESULT_OK, error);
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Erro no Facebook"));
	}
}
