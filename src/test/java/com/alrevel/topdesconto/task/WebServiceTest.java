/*
 * Runs the app's loader tasks and WebService against the stub DealsServer, which setUp starts
 * before each test. Most tests call loadInBackground directly on the test thread, with arguments
 * built by args. Tests that use execute and a finish listener poll with Wait.until, which idles
 * the main looper until the callback has stored its result. Usernames from newAccount and device
 * ids are random, so repeated runs against the same service don't find earlier accounts, votes or
 * brand choices.
 */
package com.alrevel.topdesconto.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.widget.TextView;

import com.alrevel.topdesconto.R;
import com.alrevel.topdesconto.Wait;
import com.alrevel.topdesconto.WidgetProvider;
import com.alrevel.topdesconto.db.DatabaseManager;
import com.alrevel.topdesconto.objects.WsBrandHolder;
import com.alrevel.topdesconto.objects.WsCallResult;
import com.alrevel.topdesconto.objects.WsCategory;
import com.alrevel.topdesconto.objects.WsDistrict;
import com.alrevel.topdesconto.objects.WsEntry;
import com.alrevel.topdesconto.objects.WsResult;
import com.alrevel.topdesconto.objects.WsTokenResult;
import com.alrevel.topdesconto.objects.WsVote;
import com.alrevel.topdesconto.utils.WebService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

/** Every call of the app through the stub service, as the app's own tasks make it. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {
	Application app;

	@Before
	public void setUp() throws Exception {
		Wait.service();
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * The values alternate key, value. An Integer goes in with putInt and an int[] with
	 * putIntArray, and any other value is cast to String, so other types throw ClassCastException
	 * and an odd count runs past the end of the array. For example, args("page", 0, "sort",
	 * "newest") holds int page = 0 and string sort = "newest".
	 */
	static Bundle args(Object... pairs) {
		Bundle b = new Bundle();
		for (int i = 0; i < pairs.length; i += 2) {
			if (pairs[i + 1] instanceof Integer) b.putInt((String) pairs[i], (Integer) pairs[i + 1]);
			else if (pairs[i + 1] instanceof int[]) b.putIntArray((String) pairs[i], (int[]) pairs[i + 1]);
			else b.putString((String) pairs[i], (String) pairs[i + 1]);
		}
		return b;
	}

	/** Registers a new account and returns its name; the password is "secret1". */
	public static String newAccount() {
		// This gives "u" followed by the first eight characters of a random UUID.
		String user = "u" + UUID.randomUUID().toString().substring(0, 8);
		// The password is given twice and matches, and the profile type is left empty.
		WsCallResult r = new WebService().Register("Ana", "Silva", user, "secret1", "secret1", user + "@mail.example", "");
		assertEquals("ok", r.status);
		return user;
	}

	@Test
	public void entriesArePagedFilteredAndDetailed() {
		// This is the listing with -1 for category, district and region, read two entries per
		// page.
		WsResult all = (WsResult) new GetEntriesTask(app, args("page", 0, "max", 2, "category", -1, "district", -1, "region", -1, "sort", "newest")).loadInBackground();
		assertEquals(2, all.entries.length);
		assertTrue(all.totalRecords >= 4);
		// totalPages is totalRecords / 2 rounded up: 5 records give (5 + 1) / 2 = 3 pages, and 4
		// records give 2.
		assertEquals((all.totalRecords + 1) / 2, all.totalPages);

		// Narrowing to category 2, district 2 and region 21 leaves exactly one entry.
		WsResult porto = (WsResult) new GetEntriesTask(app, args("page", 0, "max", 10, "category", 2, "district", 2, "region", 21, "sort", "popularity")).loadInBackground();
		assertEquals(1, porto.entries.length);
		assertEquals("Sapataria Central", porto.entries[0].brand.name);

		WsEntry detail = (WsEntry) new EntryDetailTask(app, args("id", 1)).loadInBackground();
		assertEquals("Fruta da época a metade do preço", detail.title);
		assertEquals(1, detail.regions[0].districtId);
		// An id the service doesn't know gives null and no exception.
		assertNull(new EntryDetailTask(app, args("id", 999)).loadInBackground());
	}

	@Test
	public void oneVotePerDevice() {
		String device = UUID.randomUUID().toString();
		// The same device votes twice on discount 3. The second answer is alreadyVoted, and the
		// positive count does not change.
		WsVote first = (WsVote) new GiveVoteTask(app, args("userVote", 1, "discountId", 3, "deviceId", device)).loadInBackground();
		WsVote again = (WsVote) new GiveVoteTask(app, args("userVote", 1, "discountId", 3, "deviceId", device)).loadInBackground();
		assertEquals("ok", first.status);
		assertEquals("alreadyVoted", again.status);
		assertEquals(first.positiveVotes, again.positiveVotes);
	}

	@Test
	public void brandsAndDeviceBrandsRoundTrip() {
		WsBrandHolder holder = (WsBrandHolder) new BrandsTask(app, new Bundle()).loadInBackground();
		assertTrue(holder.items.length >= 6);
		String device = UUID.randomUUID().toString();
		// A fresh device id has no brands, so the result is an empty array, not null.
		assertEquals(0, ((Integer[]) new DeviceBrandsTask(app, args("deviceId", device)).loadInBackground()).length);
		new DeviceBrandsRegisterTask(app, args("deviceId", device, "brands", new int[] { 2, 5 })).loadInBackground();
		// The brands come back in the order they were registered.
		assertArrayEquals(new Integer[] { 2, 5 }, (Integer[]) new DeviceBrandsTask(app, args("deviceId", device)).loadInBackground());
	}

	@Test
	public void accountsAndTokens() {
		String user = newAccount();
		// The username is already taken and the two passwords differ, so the error map holds both
		// fields.
		WsCallResult taken = (WsCallResult) new RegisterTask(app, args("firstName", "A", "surName", "B", "username", user, "password", "x1", "cpassword", "x2", "email", "a@b.example", "profileType", "")).loadInBackground();
		assertEquals("error", taken.status);
		assertTrue(taken.errors.containsKey("username"));
		assertTrue(taken.errors.containsKey("cpassword"));

		// A wrong password gives status error and no token.
		WsTokenResult wrong = (WsTokenResult) new LoginTask(app, args("username", user, "password", "nope", "deviceId", "d")).loadInBackground();
		assertEquals("error", wrong.status);
		assertNull(wrong.token);
		WsTokenResult right = (WsTokenResult) new LoginTask(app, args("username", user, "password", "secret1", "deviceId", "d")).loadInBackground();
		assertEquals("ok", right.status);
		assertNotNull(right.token);

		// Logging out with the token from the successful login.
		WsCallResult out = (WsCallResult) new LogoutTask(app, args("username", user, "token", right.token, "deviceId", "d")).loadInBackground();
		assertEquals("ok", out.status);
		// the token is gone: an upload with it is refused
		assertTrue(new WebService().uploadImage(user, "d", right.token, "T", "D", "", "1", 2, -1, 1, "", "", "").contains("invalidToken"));
	}

	@Test
	public void categoriesAndRegionsComeFromTheServiceThenTheDatabase() throws Exception {
		// Each listener writes into this array, since a lambda can only capture an effectively
		// final variable. A null slot means that task hasn't finished yet.
		final Object[] got = new Object[2];
		CategoriesTask categories = new CategoriesTask(app);
		categories.setOnThreadFinishedListener(result -> got[0] = result);
		categories.execute();
		RegionsTask regions = new RegionsTask(app);
		regions.setOnThreadFinishedListener(result -> got[1] = result);
		regions.execute();
		Wait.until(() -> got[0] != null && got[1] != null);
		assertEquals(4, ((WsCategory[]) got[0]).length);
		assertEquals(3, ((WsDistrict[]) got[1]).length);
		// After the tasks finish, the DatabaseManager singleton holds the fetched categories and
		// districts, with each region linked to its district by districtId.
		DatabaseManager db = DatabaseManager.getInstance();
		assertEquals(4, db.getAllCategories().size());
		WsDistrict lisboa = db.getDistricts().get(0);
		assertEquals("Lisboa", lisboa.name);
		assertEquals(3, lisboa.regions.length);
		assertEquals(1, lisboa.regions[0].districtId);
	}

	@Test
	public void aFilledDatabaseAnswersInsteadOfTheService() throws Exception {
		// The database is filled before the task runs. The task then returns this single stored
		// category instead of the service's four.
		DatabaseManager.init(app);
		WsCategory kept = new WsCategory();
		kept.id = 9;
		kept.name = "Guardada";
		DatabaseManager.getInstance().addCategory(kept);
		final Object[] got = new Object[1];
		CategoriesTask categories = new CategoriesTask(app);
		categories.setOnThreadFinishedListener(result -> got[0] = result);
		categories.execute();
		Wait.until(() -> got[0] != null);
		assertEquals(1, ((WsCategory[]) got[0]).length);
		assertEquals("Guardada", ((WsCategory[]) got[0])[0].name);
	}

	@Test
	public void widgetShowsTheFirstEntry() throws Exception {
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		// createWidget runs the provider's update. The title is filled in once the background
		// fetch ends, so the test waits until it equals the first entry of a one-item listing.
		int id = shadowOf(manager).createWidget(WidgetProvider.class, R.layout.widget_entry);
		String first = new WebService().getEntries(0, 1, -1, -1, -1, "").entries[0].title;
		Wait.until(() -> first.equals(((TextView) shadowOf(manager).getViewFor(id).findViewById(R.id.widgetTitle)).getText().toString()));
	}

	@Test
	public void uploadWithAndWithoutAnImage() throws Exception {
		String user = newAccount();
		WebService ws = new WebService();
		// The token is taken directly from requestDeviceToken, not through LoginTask.
		String token = ws.requestDeviceToken(user, "secret1", "dev").token;
		// A tiny temporary file with a .png name serves as the uploaded image.
		File image = File.createTempFile("upload", ".png");
		FileOutputStream out = new FileOutputStream(image);
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		out.close();
		// The reply must contain "ok"; the message of a failed assert shows the whole reply.
		String withImage = ws.uploadImage(user, "dev", token, "Com imagem", "D", image.getPath(), "Marca Nova", 1, 12, 2, "2014-3-5 9:00", "", "http://link.example");
		assertTrue(withImage, withImage.contains("\"ok\""));
		assertTrue(ws.uploadImage(user, "dev", token, "Sem imagem", "D", "", "3", 2, -1, -1, "", "", "").contains("\"ok\""));
		// The same upload with an empty title is refused with "error".
		assertTrue(ws.uploadImage(user, "dev", token, "", "D", "", "3", 2, -1, -1, "", "", "").contains("\"error\""));
		// The newest entry in this filtered listing must be the upload with the image, carrying
		// the new brand name it created.
		WsResult listed = ws.getEntries(0, 50, 2, 1, 12, "newest");
		assertEquals("Com imagem", listed.entries[0].title);
		assertEquals("Marca Nova", listed.entries[0].brand.name);
	}

	@Test
	public void aServiceThatIsDownGivesTheFailureValues() {
		WebService ws = new WebService();
		// Nothing answers on port 9 of localhost, so getWSResult gives its failure value "-1" and
		// post gives an empty string.
		assertEquals("-1", ws.getWSResult("http://127.0.0.1:9/webservice/List"));
		assertEquals("", ws.post("http://127.0.0.1:9/webservice/RequestDeviceToken", "username=a"));
	}
}
