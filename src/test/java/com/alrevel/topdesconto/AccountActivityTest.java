/*
 * Robolectric tests that drive the account screen's login and register forms against the stub web
 * service, which is started before each test. Each test types into fields by id and clicks
 * buttons. Because the requests finish in the background, the tests then poll with Wait.until for
 * changes to shared preferences or for a new dialog. Login is checked by the stored token and
 * username, the status text and the hidden form. Registration is checked by the title and message
 * of the latest dialog.
 */
package com.alrevel.topdesconto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrevel.topdesconto.task.WebServiceTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
	AccountActivity activity;
	SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		Wait.service();
		activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	/**
	 * Replaces the text of the EditText with this id. The cast fails if the view is not an
	 * EditText.
	 */
	void type(int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void logInKeepsTheTokenAndEndingTheSessionForgetsIt() throws Exception {
		// Page 0 of the pager is the login page and page 1 the register page.
		assertEquals("Entrar", activity.getViewPager().getAdapter().getPageTitle(0));
		assertEquals("Registar", activity.getViewPager().getAdapter().getPageTitle(1));
		String user = WebServiceTest.newAccount();
		type(R.id.login_username, user);
		type(R.id.login_password, "secret1");
		activity.findViewById(R.id.login_button).performClick();
		// Login answers off the main thread, so the test polls until the token is stored instead
		// of asserting at once.
		Wait.until(() -> prefs.contains("token"));
		assertEquals(user, prefs.getString("username", ""));
		assertEquals(activity.getString(R.string.login_logged_in_as, user), text(R.id.login_status));
		assertEquals(View.GONE, activity.findViewById(R.id.login_form).getVisibility());

		activity.findViewById(R.id.login_end_session).performClick();
		// Ending the session removes both the token and the username and shows the login form
		// again.
		Wait.until(() -> !prefs.contains("token"));
		assertFalse(prefs.contains("username"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.login_form).getVisibility());
	}

	@Test
	public void emptyFieldsAndAWrongPasswordKeepNothing() throws Exception {
		// Clicking with both fields empty puts an error on each field.
		activity.findViewById(R.id.login_button).performClick();
		assertNotNull(((EditText) activity.findViewById(R.id.login_username)).getError());
		assertNotNull(((EditText) activity.findViewById(R.id.login_password)).getError());

		type(R.id.login_username, WebServiceTest.newAccount());
		type(R.id.login_password, "wrong");
		activity.findViewById(R.id.login_button).performClick();
		// The status text stays empty until the failed request has answered.
		Wait.until(() -> text(R.id.login_status).length() > 0);
		assertEquals("Utilizador ou palavra-passe incorretos.", text(R.id.login_status));
		assertFalse(prefs.contains("token"));
	}

	/**
	 * Fills every register field, clicks register and waits until the latest dialog is a different
	 * object from the one captured before the click. Returning sooner would hand back the previous
	 * dialog, for example the success dialog when the second registration is made.
	 */
	AlertDialog register(String user, String password, String confirm) throws Exception {
		type(R.id.register_first_name, "Rita");
		type(R.id.register_surname, "Costa");
		type(R.id.register_username, user);
		type(R.id.register_password, password);
		type(R.id.register_cpassword, confirm);
		type(R.id.register_email, "rita@mail.example");
		AlertDialog before = (AlertDialog) ShadowDialog.getLatestDialog();
		activity.findViewById(R.id.register_button).performClick();
		Wait.until(() -> ShadowDialog.getLatestDialog() != before);
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void registerCreatesTheAccountAndShowsTheServicesErrors() throws Exception {
		// A random eight-character suffix keeps the name unused across runs, so the first
		// registration can succeed.
		String user = "r" + UUID.randomUUID().toString().substring(0, 8);
		AlertDialog created = register(user, "pw1", "pw1");
		assertEquals(activity.getString(R.string.dialog_title_registerSuccess), shadowOf(created).getTitle().toString());

		// Registering the same name again with mismatched passwords must give one failure dialog
		// whose message holds both errors.
		AlertDialog failed = register(user, "pw1", "pw2");
		assertEquals(activity.getString(R.string.dialog_title_registerFailed), shadowOf(failed).getTitle().toString());
		String message = shadowOf(failed).getMessage().toString();
		assertTrue(message, message.contains("já existe") && message.contains("não coincidem"));

		// With an empty email the form is refused on the device. The field gets an error and the
		// latest dialog is still the failed one, so no new dialog appeared.
		type(R.id.register_email, "");
		activity.findViewById(R.id.register_button).performClick();
		assertNotNull(((EditText) activity.findViewById(R.id.register_email)).getError());
		assertTrue(ShadowDialog.getLatestDialog() == failed);
	}
}
