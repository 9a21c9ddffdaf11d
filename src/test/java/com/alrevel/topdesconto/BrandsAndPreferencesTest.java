/*
 * Robolectric tests for the brand chooser, the device brand screen and the preferences, all run
 * against the stub web service started in setUp. Helpers build menu items so that option handlers
 * can be called directly, find views by type, and click preference rows by key. The brand tests
 * seed the device's brands on the service through raw URLs, then compare them with the marks in
 * the grid and with what is stored after editing. The preference tests cover GCM registration when
 * push is switched, the brands preference being enabled with push, and the cache clean-up dialog.
 */
package com.alrevel.topdesconto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.actionbarsherlock.internal.view.menu.ActionMenuItem;
import com.actionbarsherlock.widget.SearchView;
import com.alrevel.topdesconto.db.DatabaseManager;
import com.alrevel.topdesconto.objects.WsCategory;
import com.alrevel.topdesconto.objects.WsBrand;
import com.alrevel.topdesconto.utils.WebService;
import com.google.android.gcm.GCMRegistrar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.PushChangeListener;

@RunWith(RobolectricTestRunner.class)
public class BrandsAndPreferencesTest {
	Application app;
	WebService ws = new WebService();

	@Before
	public void setUp() throws Exception {
		Wait.service();
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * A bare menu item with only the id set, which is enough for handlers that switch on
	 * getItemId.
	 */
	static ActionMenuItem item(Activity activity, int id) {
		return new ActionMenuItem(activity, 0, id, 0, 0, "");
	}

	/**
	 * Depth-first search that returns the first view of the given type, the root included, or null
	 * when there is none.
	 */
	static <T> T find(View view, Class<T> type) {
		if (type.isInstance(view)) return type.cast(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}

	BrandChooserActivity chooser() throws Exception {
		BrandChooserActivity activity = Robolectric.buildActivity(BrandChooserActivity.class, new Intent(app, BrandChooserActivity.class)).setup().get();
		// Waits until at least six brands are listed, so that later searches run on the loaded
		// list.
		Wait.until(() -> BrandChooserActivity.getBrandAdapter(activity).getCount() >= 6);
		return activity;
	}

	@Test
	public void chooserNarrowsTheListAndReturnsTheBrandsOwnId() throws Exception {
		BrandChooserActivity activity = chooser();
		// Setting the query without submitting it already narrows the list to one row.
		find(activity.getWindow().getDecorView(), SearchView.class).setQuery("verde", false);
		ListView list = (ListView) activity.findViewById(R.id.brand_list);
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		assertTrue(activity.isFinishing());
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals("Casa Verde", result.getStringExtra("brandName"));
		// The result carries the brand's own id, 2, not the row position 0, and newBrand is false.
		assertEquals(2, result.getIntExtra("brandId", 0));
		assertFalse(result.getBooleanExtra("newBrand", true));
	}

	@Test
	public void chooserReturnsANewNameButNotAnEmptyOneAndUpGivesNothing() throws Exception {
		BrandChooserActivity activity = chooser();
		// With the name field still empty, the click does not finish the chooser.
		activity.findViewById(R.id.btn_new_brand).performClick();
		assertFalse(activity.isFinishing());
		((EditText) activity.findViewById(R.id.edit_new_brand)).setText("Padaria Nova");
		activity.findViewById(R.id.btn_new_brand).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("Padaria Nova", shadowOf(activity).getResultIntent().getStringExtra("brandName"));
		assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("newBrand", false));

		BrandChooserActivity other = chooser();
		// Home in the action bar finishes with RESULT_CANCELED.
		other.onOptionsItemSelected(item(other, android.R.id.home));
		assertTrue(other.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
	}

	@Test
	public void brandsWithoutADeviceIdShowTheError() throws Exception {
		BrandsActivity activity = Robolectric.buildActivity(BrandsActivity.class).setup().get();
		Wait.until(() -> activity.brandAdapter.getCount() >= 6);
		// No GCM registration exists in this test, so the screen shows the device error toast
		// while still listing the brands.
		assertEquals(app.getString(R.string.registered_device_brands_error), ShadowToast.getTextOfLatestToast());
	}

	BrandsActivity brands() throws Exception {
		BrandsActivity activity = Robolectric.buildActivity(BrandsActivity.class).setup().get();
		// Also waits for the progress dialog to close, so that the selection marks read afterwards
		// are final.
		Wait.until(() -> activity.brandAdapter.getCount() >= 6 && !activity.progressDialog.isShowing());
		return activity;
	}

	/**
	 * Ids of the marked brands in adapter order, separated by spaces, for example "1 3 5". The
	 * result is empty when nothing is marked.
	 */
	static String selected(BrandsActivity activity) {
		StringBuilder ids = new StringBuilder();
		for (WsBrand brand : activity.brandAdapter.getItems()) {
			if (brand.isSelected()) ids.append(brand.id).append(' ');
		}
		return ids.toString().trim();
	}

	@Test
	public void brandsAreMarkedEditedAndSentForTheDevice() throws Exception {
		GCMRegistrar.register(app, "sender");
		String device = GCMRegistrar.getRegistrationId(app);
		// Seeds the service with brand 3 for this device. %5B3%5D is the URL-encoded form of [3].
		ws.getWSResult("http://discounts.example/device/setBrands/deviceId/" + device + "/brands/%5B3%5D");
		BrandsActivity activity = brands();
		assertEquals("3", selected(activity));

		activity.onOptionsItemSelected(item(activity, R.id.menu_brands_edit));
		GridView grid = (GridView) activity.findViewById(R.id.items_gridview);
		// The id arguments 1 and 5 are added to the already marked 3, giving the subtitle count of
		// three.
		grid.performItemClick(null, 0, 1);
		grid.performItemClick(null, 4, 5);
		assertEquals(String.format(app.getString(R.string.options_selected), 3), activity.actionMode.getSubtitle().toString());
		activity.onActionItemClicked(activity.actionMode, item(activity, R.id.menu_gridview_done));
		// Done sends the selection in the background, so the test polls the service until it holds
		// [1,3,5].
		Wait.until(() -> ws.getWSResult("http://discounts.example/device/getBrands/deviceId/" + device).equals("[1,3,5]"));

		// back leaves the marks on screen but sends nothing
		activity.onOptionsItemSelected(item(activity, R.id.menu_brands_edit));
		grid.performItemClick(null, 1, 2);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Also ends the action mode and idles the looper, so that any pending callback runs before
		// the service is checked again.
		activity.actionMode.finish();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1 2 3 5", selected(activity));
		assertEquals("[1,3,5]", ws.getWSResult("http://discounts.example/device/getBrands/deviceId/" + device));

		// A freshly opened screen reads the saved [1,3,5] from the service and ignores the unsent
		// mark on 2.
		assertEquals("1 3 5", selected(brands()));

		// a list that is no ids still closes the dialog
		ws.getWSResult("http://discounts.example/device/setBrands/deviceId/" + device + "/brands/%5B%22x%22%5D");
		// No brand is marked for a list without numeric ids. brands() returning at all shows that
		// the progress dialog closed.
		assertEquals("", selected(brands()));
	}

	PreferencesActivity preferences() {
		return Robolectric.buildActivity(PreferencesActivity.class).setup().get();
	}

	/**
	 * Clicks every row whose preference has the key, and none if the key is not in this list.
	 */
	static void click(PreferencesActivity activity, String key) {
		ListView list = activity.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
				list.performItemClick(null, i, i);
			}
		}
	}

	@Test
	public void pushRegistersAndUnregistersAndEnablesBrands() throws Exception {
		PreferencesActivity activity = preferences();
		Preference brands = activity.findPreference("pref_brands");
		// The brands preference stays disabled until push is turned on.
		assertFalse(brands.isEnabled());
		// Turning push on registers with GCM at once, so the registration id can be read on the
		// next line.
		click(activity, "pref_push");
		String device = GCMRegistrar.getRegistrationId(app);
		assertFalse(device.isEmpty());
		assertTrue(brands.isEnabled());
		click(activity, "pref_brands");
		assertEquals(BrandsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// Registers the device on the service, so that turning push off has an entry to remove.
		ws.registerDevice(device, 1, 11);
		click(activity, "pref_push");
		assertEquals("", GCMRegistrar.getRegistrationId(app));
		assertFalse(brands.isEnabled());
		// Polls until a second unregister of the same id answers with an error, which the test
		// takes as proof that the screen already removed it.
		Wait.until(() -> ws.getWSResult("http://deals.example/device/Unregister?deviceId=" + device).contains("error"));
	}

	@Test
	public void pushOffWithoutAnIdTellsTheServiceNothing() throws Exception {
		// Push starts on while the device was registered with an empty id.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_push", true).commit();
		ws.registerDevice("", 1, 11);
		PreferencesActivity activity = preferences();
		click(activity, "pref_push");
		// There is nothing to poll for when the expected outcome is no request, so the test waits
		// a fixed time and then idles the looper.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		// An unregister with the empty id still answers ok, so the screen sent no unregister when
		// there was no id.
		assertTrue(ws.getWSResult("http://deals.example/device/Unregister?deviceId=").contains("ok"));
	}

	@Test
	public void cleanDatabaseEmptiesTheCacheAndShowsTheSavedDialog() {
		// Seeds the cache with one category so that the clean-up has something to remove.
		DatabaseManager.init(app);
		WsCategory category = new WsCategory();
		category.id = 9;
		category.name = "Velha";
		DatabaseManager.getInstance().addCategory(category);
		PreferencesActivity activity = preferences();
		click(activity, "pref_cleanDB");
		assertEquals(0, DatabaseManager.getInstance().getAllCategories().size());
		assertTrue(activity.alertDialog.isShowing());
		activity.alertDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.alertDialog.isShowing());
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void twoPanesShowTheHeadersAndTheirFragmentsWireTheirPreferences() {
		PreferencesActivity activity = preferences();
		assertFalse(activity.isSinglePane());
		// In two panes the activity itself holds no push preference.
		assertNull(activity.findPreference("pref_push"));
		Fragment shown = activity.getFragmentManager().getFragments().get(0);
		Preference push = ((PreferencesActivity.PreferencesPushFragment) shown).findPreference("pref_push");
		assertNotNull(push);
		assertTrue(push.getOnPreferenceChangeListener() instanceof PushChangeListener);
		((ListView) shown.getView().findViewById(android.R.id.list)).performItemClick(null, 0, 0);
		assertFalse(GCMRegistrar.getRegistrationId(app).isEmpty());
	}
}
