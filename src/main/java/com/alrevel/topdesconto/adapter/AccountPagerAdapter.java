/*
 * Builds the account screen's two tabs, each a fragment that runs its web call through a loader
 * and handles the result on the main thread. Both fragments check their fields with filled before
 * starting a load. The login tab keeps the session in the default shared preferences under
 * "username" and "token". A non-empty token counts as logged in, and showSession switches between
 * the form and the end-session button from that state.
 */
package com.alrevel.topdesconto.adapter;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alrevel.topdesconto.AccountActivity;
import com.alrevel.topdesconto.CommonUtilities;
import com.alrevel.topdesconto.R;
import com.alrevel.topdesconto.objects.WsCallResult;
import com.alrevel.topdesconto.objects.WsTokenResult;
import com.alrevel.topdesconto.task.LoginTask;
import com.alrevel.topdesconto.task.LogoutTask;
import com.alrevel.topdesconto.task.RegisterTask;
import com.alrevel.topdesconto.utils.Utils;

/**
 * The account screen's tabs: log in (or end the session) and register.
 */
public class AccountPagerAdapter extends FragmentPagerAdapter
{
	private final AccountActivity	activity;

	public AccountPagerAdapter(FragmentManager fm, AccountActivity activity)
	{
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position)
	{
		// Any position other than 0 gives the register tab; getCount keeps positions to 0 and 1.
		return position == 0 ? new LoginFragment() : new RegisterFragment();
	}

	@Override
	public int getCount()
	{
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		return activity.getString(position == 0 ? R.string.lbl_login_title : R.string.lbl_register_title);
	}

	// Flags each empty field; true when all are filled
	static boolean filled(EditText... fields)
	{
		// Every field is checked rather than stopping at the first empty one, so all blanks get an
		// error at once; text of only spaces counts as empty after trim.
		boolean ok = true;
		for(EditText field : fields)
		{
			if(field.getText().toString().trim().length() == 0)
			{
				field.setError(field.getContext().getString(R.string.errorEmptyField));
				ok = false;
			}
		}
		return ok;
	}

	/**
	 * Logs in with LoginTask and keeps username and token in the default preferences; once logged
	 * in, LogoutTask ends the session and both are forgotten.
	 */
	public static class LoginFragment extends Fragment implements View.OnClickListener, LoaderCallbacks
	{
		/**
		 * Loader ids; onCreateLoader and onLoadFinished tell the two calls apart by them.
		 */
		final int	loaderLogin		= 0;
		final int	loaderLogout	= 1;

		EditText	usernameEdit, passwordEdit;
		TextView	statusText;
		View		form, endSessionButton;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.fragment_login, container, false);
			form = view.findViewById(R.id.login_form);
			usernameEdit = (EditText) view.findViewById(R.id.login_username);
			passwordEdit = (EditText) view.findViewById(R.id.login_password);
			statusText = (TextView) view.findViewById(R.id.login_status);
			endSessionButton = view.findViewById(R.id.login_end_session);
			view.findViewById(R.id.login_button).setOnClickListener(this);
			endSessionButton.setOnClickListener(this);
			// Called here so the view matches the stored session before it is first shown.
			showSession();
			return view;
		}

		private SharedPreferences prefs()
		{
			return PreferenceManager.getDefaultSharedPreferences(getActivity());
		}

		private void showSession()
		{
			String username = prefs().getString("username", "");
			// The token alone decides the state; a stored username without a token still shows the
			// form.
			boolean loggedIn = prefs().getString("token", "").length() > 0;
			form.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
			endSessionButton.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
			statusText.setText(loggedIn ? getString(R.string.login_logged_in_as, username) : "");
		}

		@Override
		public void onClick(View v)
		{
			Bundle args = new Bundle();
			// Both calls send the device's GCM registration id, which is "" before registration.
			args.putString("deviceId", CommonUtilities.getDeviceId(getActivity()));
			if(v.getId() == R.id.login_button)
			{
				if(!filled(usernameEdit, passwordEdit))
					return;
				args.putString("username", usernameEdit.getText().toString());
				args.putString("password", passwordEdit.getText().toString());
				// restartLoader drops any earlier loader under this id so the new arguments are
				// used, and forceLoad starts the call at once.
				getLoaderManager().restartLoader(loaderLogin, args, this).forceLoad();
			}
			else
			{
				// Any other click comes from the end-session button, which is only visible while
				// logged in, so the stored username and token are sent.
				args.putString("username", prefs().getString("username", ""));
				args.putString("token", prefs().getString("token", ""));
				getLoaderManager().restartLoader(loaderLogout, args, this).forceLoad();
			}
		}

		@Override
		public Loader onCreateLoader(int id, Bundle args)
		{
			return id == loaderLogin ? new LoginTask(getActivity(), args) : new LogoutTask(getActivity(), args);
		}

		@Override
		public void onLoadFinished(Loader loader, Object result)
		{
			if(loader.getId() == loaderLogin)
			{
				WsTokenResult token = (WsTokenResult) result;
				if(token != null && "ok".equals(token.status))
				{
					// The username saved is the one typed in the form, not one returned by the
					// service; commit writes it before showSession reads it back.
					prefs().edit().putString("username", usernameEdit.getText().toString()).putString("token", token.token).commit();
					showSession();
				}
				else
				{
					// A null result, or one with no error lines, falls back to the generic login
					// failure text.
					String errors = token == null ? "" : Utils.errorLines(token.errors);
					statusText.setText(errors.length() > 0 ? errors : getString(R.string.login_failed));
				}
			}
			else
			{
				// The session is forgotten locally whatever the logout call returned, a null
				// result included.
				prefs().edit().remove("username").remove("token").commit();
				showSession();
			}
			// The finished loader is destroyed so a later click builds a fresh one and this result
			// is not delivered again.
			getLoaderManager().destroyLoader(loader.getId());
		}

		@Override
		public void onLoaderReset(Loader loader) {}
	}

	/**
	 * Creates an account with RegisterTask and tells whether it went through, with the service's
	 * errors.
	 */
	public static class RegisterFragment extends Fragment implements View.OnClickListener, LoaderCallbacks
	{
		EditText	firstNameEdit, surNameEdit, usernameEdit, passwordEdit, cpasswordEdit, emailEdit;
		CheckBox	companyCheck;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			View view = inflater.inflate(R.layout.fragment_register, container, false);
			firstNameEdit = (EditText) view.findViewById(R.id.register_first_name);
			surNameEdit = (EditText) view.findViewById(R.id.register_surname);
			usernameEdit = (EditText) view.findViewById(R.id.register_username);
			passwordEdit = (EditText) view.findViewById(R.id.register_password);
			cpasswordEdit = (EditText) view.findViewById(R.id.register_cpassword);
			emailEdit = (EditText) view.findViewById(R.id.register_email);
			companyCheck = (CheckBox) view.findViewById(R.id.register_company);
			view.findViewById(R.id.register_button).setOnClickListener(this);
			return view;
		}

		@Override
		public void onClick(View v)
		{
			// All six fields are required; password and confirmation are both sent as typed.
			if(!filled(firstNameEdit, surNameEdit, usernameEdit, passwordEdit, cpasswordEdit, emailEdit))
				return;
			Bundle args = new Bundle();
			args.putString("firstName", firstNameEdit.getText().toString());
			args.putString("surName", surNameEdit.getText().toString());
			args.putString("username", usernameEdit.getText().toString());
			args.putString("password", passwordEdit.getText().toString());
			args.putString("cpassword", cpasswordEdit.getText().toString());
			args.putString("email", emailEdit.getText().toString());
			args.putString("profileType", companyCheck.isChecked() ? "c" : "");
			// Always loader id 0, the fragment's only loader; restarting it replaces a previous
			// attempt's arguments.
			getLoaderManager().restartLoader(0, args, this).forceLoad();
		}

		@Override
		public Loader onCreateLoader(int id, Bundle args)
		{
			return new RegisterTask(getActivity(), args);
		}

		@Override
		public void onLoadFinished(Loader loader, Object result)
		{
			WsCallResult callResult = (WsCallResult) result;
			// Success needs a non-null result with status "ok"; anything else titles the dialog as
			// failed.
			boolean ok = callResult != null && "ok".equals(callResult.status);
			String message = callResult == null || callResult.message == null ? "" : callResult.message;
			// Message and error lines are joined by a newline and trimmed, so with a null message
			// and one error "x" the dialog shows just "x"; with a null result the message stays
			// "".
			if(callResult != null)
				message = (message + "\n" + Utils.errorLines(callResult.errors)).trim();
			new AlertDialog.Builder(getActivity())
				.setTitle(ok ? R.string.dialog_title_registerSuccess : R.string.dialog_title_registerFailed)
				.setMessage(message)
				.setPositiveButton("Ok", null)
				.show();
			// Destroyed so the next registration starts a new loader and this dialog is not shown
			// again for the same result.
			getLoaderManager().destroyLoader(loader.getId());
		}

		@Override
		public void onLoaderReset(Loader loader) {}
	}
}
