/*
 * Robolectric tests that fill the upload form against the stub web service and check the extras of
 * the intent handed to UploadIntentService. They then run that service and follow its notification
 * to the result screen. setUp creates an account, requests a device token for it, stores the
 * username and token in the default preferences and registers with GCM. Helpers open the form once
 * its region and category spinners have filled, answer the brand chooser with a prepared result,
 * and drive the date picker. Further tests cover empty fields, image halving, recreation, the
 * three upload outcomes, and picked or camera images.
 */
package com.alrevel.topdesconto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrevel.topdesconto.objects.WsResult;
import com.alrevel.topdesconto.task.UploadIntentService;
import com.alrevel.topdesconto.task.WebServiceTest;
import com.alrevel.topdesconto.utils.WebService;
import com.google.android.gcm.GCMRegistrar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadActivityTest {
	Application app;
	String user;

	@Before
	public void setUp() throws Exception {
		Wait.service();
		app = RuntimeEnvironment.getApplication();
		user = WebServiceTest.newAccount();
		// A real token request for the new account, so the service accepts it when the form
		// uploads.
		String token = new WebService().requestDeviceToken(user, "secret1", "dev").token;
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("username", user).putString("token", token).commit();
		// The GCM registration id is what the submitted intent must carry as deviceId.
		GCMRegistrar.register(app, "sender");
	}

	ActivityController<UploadActivity> open() throws Exception {
		ActivityController<UploadActivity> controller = Robolectric.buildActivity(UploadActivity.class).setup();
		final UploadActivity activity = controller.get();
		// More than one region row means the districts have arrived after the not-specified row.
		Wait.until(() -> UploadActivity.getRegionAdapter(activity).getCount() > 1 && UploadActivity.getCategoryAdapter(activity).getCount() > 0);
		return controller;
	}

	static void chooseBrand(UploadActivity activity, Intent result) {
		UploadActivity.getBrandButton(activity).performClick();
		// The brand button starts the chooser for a result. The test answers that request itself
		// instead of running the chooser.
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(BrandChooserActivity.class.getName(), chooser.getComponent().getClassName());
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, result);
	}

	/**
	 * The month is zero-based as in DatePickerDialog, so 2 is March. Idling lets the date callback
	 * update the button.
	 */
	static void pickDate(UploadActivity activity, int button, int year, int month, int day) {
		activity.findViewById(button).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	Notification lastNotification() {
		List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		// Throws if no notification has been posted.
		return all.get(all.size() - 1);
	}

	@Test
	public void formToServiceToResultScreen() throws Exception {
		UploadActivity activity = open().get();
		Spinner districts = (Spinner) activity.findViewById(R.id.upload_region_spinner);
		assertEquals(activity.getString(R.string.lblNotSpecified), districts.getItemAtPosition(0));
		assertEquals("Lisboa", districts.getItemAtPosition(1));
		// Position 1 is the first district, so RegionItemSelectedListener fills the second spinner
		// with that district's three regions.
		districts.setSelection(1);
		Wait.until(() -> UploadActivity.getDistrictAdapter(activity).getCount() == 3);
		((Spinner) activity.findViewById(R.id.upload_district_spinner)).setSelection(1);
		activity.titleEdit.setText("Pão fresco");
		activity.descriptionEdit.setText("Pão a metade do preço");
		activity.linkEdit.setText("http://pao.example");
		chooseBrand(activity, new Intent().putExtra("brandName", "Casa Verde").putExtra("brandId", 2).putExtra("newBrand", false));
		assertEquals("Casa Verde", UploadActivity.getBrandButton(activity).getText().toString());
		pickDate(activity, R.id.upload_start_date_button, 2014, 2, 5);
		// The button shows day-month-year with a one-based month: year 2014, month 2, day 5 reads
		// 5-3-2014.
		assertEquals("5-3-2014", ((Button) activity.findViewById(R.id.upload_start_date_button)).getText().toString());
		pickDate(activity, R.id.upload_end_date_button, 2014, 2, 9);
		// Clearing a picked end date means no ends extra is sent.
		activity.findViewById(R.id.upload_clear_end_date_button).performClick();
		assertEquals("--", ((Button) activity.findViewById(R.id.upload_end_date_button)).getText().toString());

		activity.findViewById(R.id.upload_submit_button).performClick();
		Intent sent = shadowOf(app).getNextStartedService();
		assertEquals(user, sent.getStringExtra("username"));
		assertEquals(GCMRegistrar.getRegistrationId(app), sent.getStringExtra("deviceId"));
		assertEquals("2", sent.getStringExtra("brand"));
		// createBrand is 2 for an existing brand chosen by id and 1 for a new name, as the test on
		// new brands checks.
		assertEquals(2, sent.getIntExtra("createBrand", 0));
		// 12 is the id of the first region row in the second spinner.
		assertEquals(12, sent.getIntExtra("region", 0));
		assertEquals(1, sent.getIntExtra("category", 0));
		// Start dates are sent with 9:00, so 5 March 2014 becomes "2014-3-5 9:00". End dates get
		// 21:00, as the recreation test shows.
		assertEquals("2014-3-5 9:00", sent.getStringExtra("starts"));
		assertFalse(sent.hasExtra("ends"));
		AlertDialog sentDialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.uploadSuccessTitle), shadowOf(sentDialog).getTitle().toString());
		sentDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());

		// Runs the service on the very intent the form started, which performs the upload.
		Robolectric.buildIntentService(UploadIntentService.class, sent).create().handleIntent();
		// With FLAG_NO_CREATE only an existing PendingIntent is returned. Finding one shows the
		// service made it for an UploadActivity intent while uploading.
		PendingIntent progress = PendingIntent.getActivity(app, 0, new Intent("UploadActivity"), PendingIntent.FLAG_NO_CREATE);
		assertEquals(UploadActivity.class.getName(), app.getPackageManager().resolveActivity(shadowOf(progress).getSavedIntent(), PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
		Notification done = lastNotification();
		assertEquals(app.getString(R.string.upload_title_finished), done.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		Intent opened = shadowOf(done.contentIntent).getSavedIntent();
		UploadResultActivity result = Robolectric.buildActivity(UploadResultActivity.class, opened).setup().get();
		assertEquals(app.getString(R.string.uploadResultOk), ((TextView) result.findViewById(R.id.upload_result_status)).getText().toString());

		// Reads the newest entry back from the service to confirm that the title, link and brand
		// were stored.
		WsResult listed = new WebService().getEntries(0, 1, 1, 1, 12, "newest");
		assertEquals("Pão fresco", listed.entries[0].title);
		assertEquals("http://pao.example", listed.entries[0].link);
		assertEquals("Casa Verde", listed.entries[0].brand.name);
	}

	@Test
	public void emptyFieldsAreFlaggedAndNothingIsSent() throws Exception {
		UploadActivity activity = open().get();
		activity.titleEdit.setText("Só título");
		activity.findViewById(R.id.upload_submit_button).performClick();
		// The filled title gets no error while the description and the brand are both flagged in
		// the same click.
		assertNull(activity.titleEdit.getError());
		assertNotNull(activity.descriptionEdit.getError());
		assertNotNull(UploadActivity.getBrandButton(activity).getError());
		// null means the submit started no service.
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void firstRegionRowSendsNoRegionAndANewBrandGoesByName() throws Exception {
		UploadActivity activity = open().get();
		activity.titleEdit.setText("T");
		activity.descriptionEdit.setText("D");
		chooseBrand(activity, new Intent().putExtra("brandName", "Marca Nova").putExtra("newBrand", true));
		activity.findViewById(R.id.upload_submit_button).performClick();
		Intent sent = shadowOf(app).getNextStartedService();
		// Region row 0 was left selected, so no region extra is sent. No picture was picked, so
		// there is no image extra either.
		assertFalse(sent.hasExtra("region"));
		assertFalse(sent.hasExtra("image"));
		assertEquals("Marca Nova", sent.getStringExtra("brand"));
		assertEquals(1, sent.getIntExtra("createBrand", 0));
	}

	@Test
	public void picturesAreHalvedWhileBothSidesStayAtTheLimit() throws Exception {
		UploadActivity activity = open().get();
		// With a limit of 1280, 4000x3000 is expected to become 2000x1500, where both sides are
		// still at least 1280, not 1000x750. 2000x1000 stays unchanged, since halving it would
		// take both sides under 1280.
		assertArrayEquals(new int[] { 2000, 1500 }, resized(activity, 4000, 3000));
		assertArrayEquals(new int[] { 2000, 1000 }, resized(activity, 2000, 1000));
	}

	int[] resized(UploadActivity activity, int width, int height) throws Exception {
		// A real JPEG of the given size is written, so that resizeImage decodes actual bounds.
		File file = File.createTempFile("picture", ".jpg");
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 50, out);
		out.close();
		Uri uri = activity.resizeImage(activity, Uri.fromFile(file), 1280);
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		// inJustDecodeBounds reads only the size of the written file, without decoding its pixels.
		BitmapFactory.decodeFile(uri.getPath(), o);
		return new int[] { o.outWidth, o.outHeight };
	}

	@Test
	public void pickedDatesAndBrandSurviveRecreation() throws Exception {
		ActivityController<UploadActivity> controller = open();
		pickDate(controller.get(), R.id.upload_end_date_button, 2015, 0, 20);
		chooseBrand(controller.get(), new Intent().putExtra("brandName", "Casa Verde").putExtra("brandId", 2));
		// recreate runs the save-and-restore cycle, so the end date and the brand must come back
		// from saved state.
		controller.recreate();
		UploadActivity activity = controller.get();
		assertEquals("20-1-2015", ((Button) activity.findViewById(R.id.upload_end_date_button)).getText().toString());
		assertEquals("Casa Verde", UploadActivity.getBrandButton(activity).getText().toString());
		activity.titleEdit.setText("T");
		activity.descriptionEdit.setText("D");
		activity.findViewById(R.id.upload_submit_button).performClick();
		Intent sent = shadowOf(app).getNextStartedService();
		// End dates are sent with 21:00, so 20 January 2015 becomes "2015-1-20 21:00".
		assertEquals("2015-1-20 21:00", sent.getStringExtra("ends"));
		assertEquals("2", sent.getStringExtra("brand"));
	}

	/**
	 * Kept across calls, so every upload in a test goes through one service instance.
	 */
	UploadIntentService service;

	// one service takes the uploads in turn, as it does queued ones
	String upload(String token, String title) throws Exception {
		((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		Intent intent = new Intent(app, UploadIntentService.class).putExtra("username", user).putExtra("token", token)
				.putExtra("deviceId", "dev").putExtra("title", title).putExtra("description", "D").putExtra("brand", "3")
				.putExtra("createBrand", 2).putExtra("link", "http://so-link.example");
		if (service == null) service = Robolectric.buildIntentService(UploadIntentService.class, intent).create().get();
		// onHandleIntent is protected, so it is reached by reflection to run each intent
		// synchronously on the same instance.
		Method handle = UploadIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
		handle.setAccessible(true);
		handle.invoke(service, intent);
		// The notifications were cancelled first, so the last one belongs to this upload.
		Notification last = lastNotification();
		Intent opened = shadowOf(last.contentIntent).getSavedIntent();
		TextView status = (TextView) Robolectric.buildActivity(UploadResultActivity.class, opened).setup().get().findViewById(R.id.upload_result_status);
		// Joins the notification text and the result screen's status with " / ", so that one
		// assertion checks both.
		return last.extras.getCharSequence(Notification.EXTRA_TEXT) + " / " + status.getText();
	}

	@Test
	public void theThreeResultsReachTheNotificationAndTheResultScreen() throws Exception {
		String token = PreferenceManager.getDefaultSharedPreferences(app).getString("token", "");
		// A valid token gives the finished message and the OK status.
		assertEquals(app.getString(R.string.upload_message_finished) + " / " + app.getString(R.string.uploadResultOk), upload(token, "Só link"));
		// The upload that has only a link is listed first as the newest entry.
		assertEquals("http://so-link.example", new WebService().getEntries(0, 1, -1, -1, -1, "newest").entries[0].link);
		// A bad token gives the invalid-token texts on both screens.
		assertEquals(app.getString(R.string.upload_result_message_invalid_token) + " / " + app.getString(R.string.uploadErrorToken), upload("bad", "T"));
		// An empty title with a valid token gives the generic error texts.
		assertEquals(app.getString(R.string.upload_result_message_error) + " / " + app.getString(R.string.uploadResultError), upload(token, ""));
	}

	@Test
	public void aPickedPictureIsShownSentAndRemovable() throws Exception {
		UploadActivity activity = open().get();
		activity.findViewById(R.id.upload_pick_image_button).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The pick button opens a chooser that wraps a GET_CONTENT intent.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		File file = File.createTempFile("gallery", ".jpg");
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(64, 48, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 50, out);
		out.close();
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		// The picture loads in the background, so the test waits for the drawable.
		Wait.until(() -> UploadActivity.getImageView(activity).getDrawable() != null);
		View remove = activity.findViewById(R.id.upload_remove_image_button);
		assertEquals(View.VISIBLE, remove.getVisibility());

		activity.titleEdit.setText("T");
		activity.descriptionEdit.setText("D");
		chooseBrand(activity, new Intent().putExtra("brandName", "Casa Verde").putExtra("brandId", 2));
		activity.findViewById(R.id.upload_submit_button).performClick();
		String sentPath = shadowOf(app).getNextStartedService().getStringExtra("image");
		// The sent image is a copy under the app cache directory, not the picked file's own path.
		assertTrue(sentPath.startsWith(activity.getCacheDir().getPath()));

		// Removing the image clears the preview and hides the button, and the next submit sends no
		// image extra.
		remove.performClick();
		assertEquals(View.GONE, remove.getVisibility());
		assertNull(UploadActivity.getImageView(activity).getDrawable());
		activity.findViewById(R.id.upload_submit_button).performClick();
		assertFalse(shadowOf(app).getNextStartedService().hasExtra("image"));
	}

	@Test
	public void aCameraShotIsShownAndAPictureThatCannotBeReadIsDropped() throws Exception {
		UploadActivity activity = open().get();
		activity.findViewById(R.id.upload_pick_image_button).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		View remove = activity.findViewById(R.id.upload_remove_image_button);
		File broken = File.createTempFile("broken", ".jpg");
		new FileOutputStream(broken).close();
		// A zero-length file cannot be decoded and the .gone path does not exist, so neither
		// result shows the remove button.
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(broken)));
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(broken.getPath() + ".gone"))));
		assertEquals(View.GONE, remove.getVisibility());

		// where a camera app writes the shot, returning an intent with no data
		Field cameraImageUri = UploadActivity.class.getDeclaredField("cameraImageUri");
		// The field is private, so reflection gives its path, where the test writes a real JPEG.
		cameraImageUri.setAccessible(true);
		Uri output = (Uri) cameraImageUri.get(activity);
		FileOutputStream out = new FileOutputStream(output.getPath());
		Bitmap.createBitmap(64, 48, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 50, out);
		out.close();
		// A result intent with no data makes the form read the picture from cameraImageUri.
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent());
		Wait.until(() -> UploadActivity.getImageView(activity).getDrawable() != null);
		assertEquals(View.VISIBLE, remove.getVisibility());
	}
}
