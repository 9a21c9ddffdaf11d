/*
 * Runs the settings screen, which is built from preference headers, and attaches click and change
 * handlers to three preferences: pref_cleanDB, pref_brands and pref_push. In two-pane layouts,
 * each of the two allowed fragments passes itself to initGeneralPreferences from its onCreate. In
 * single-pane mode, onPostCreate passes null instead, so the lookups go through the activity.
 * Separately, while the activity is resumed it listens to the default shared preferences. A change
 * of pref_push then either registers with GCM, or unregisters and starts a CloudTask carrying the
 * old registration id when one existed.
 */
package com.alrevel.topdesconto;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.Window;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gcm.GCMRegistrar;

import net.saik0.android.unifiedpreference.UnifiedPreferenceFragment;
import net.saik0.android.unifiedpreference.UnifiedSherlockPreferenceActivity;

import unnamed.PreferencesOkListener;
import unnamed.CleanDbClickListener;
import unnamed.BrandsClickListener;
import unnamed.PushChangeListener;

public class PreferencesActivity extends UnifiedSherlockPreferenceActivity implements
			SharedPreferences.OnSharedPreferenceChangeListener {

	
	/**
	 * Built once in onCreate, and nothing in this class shows it; its Ok button runs a
	 * PreferencesOkListener bound to this activity.
	 */
	public AlertDialog alertDialog;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// Both calls come before super.onCreate, since window features must be requested before
    	// any content is added to the window.
    	setHeaderRes(R.xml.preferences_headers);
    	requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		ActionBar actionBar = getSupportActionBar();
    	actionBar.setDisplayHomeAsUpEnabled(true);
    	// Turns off the indeterminate spinner that was just enabled, so the action bar starts with
    	// no running progress indicator.
    	this.setSupportProgressBarIndeterminateVisibility(false);	
    	
        alertDialog = new AlertDialog.Builder(this).setTitle(getString(R.string.config_saved))
        		.setMessage(getString(R.string.config_saved_msg))
        		.setPositiveButton("Ok", new PreferencesOkListener(this)).create();
		
    }

    @Override
	protected void onResume() {
		super.onResume();
    	// The listener is registered only between onResume and onPause, so preference changes are
    	// handled only while this screen is in the foreground; any exception is printed and
    	// swallowed.
    	try {
    		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
    	} catch (Exception e) {e.printStackTrace(); }
	}

	@Override
	protected void onPause() {
		super.onPause();
    	try {
    		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
    	} catch (Exception e) {e.printStackTrace(); }
	}

    /**
     * A null frag means single-pane mode, so lookups use the activity's own preference hierarchy;
     * otherwise they use the given fragment. A key missing from that hierarchy returns null and
     * just gets no listener, so each fragment wires only what its XML holds. The push listener
     * also receives brands, which may be null.
     */
    public void initGeneralPreferences(UnifiedPreferenceFragment frag) {
    	Preference cleandb = null;
    	CheckBoxPreference pushEnable = null;
    	Preference brands = null;
    	
		if(frag != null) {
    		cleandb = frag.findPreference("pref_cleanDB");
    		brands = frag.findPreference("pref_brands");
			pushEnable = (CheckBoxPreference) frag.findPreference("pref_push");
    	} else {
    		cleandb = findPreference("pref_cleanDB");
    		brands = findPreference("pref_brands");
    		pushEnable = (CheckBoxPreference) findPreference("pref_push");
    	}
		
		if(cleandb != null)
			cleandb.setOnPreferenceClickListener(new CleanDbClickListener(this));
		
		if(brands != null)
			brands.setOnPreferenceClickListener(new BrandsClickListener(this));
	
		if(pushEnable != null)
			pushEnable.setOnPreferenceChangeListener(new PushChangeListener(this, brands));
    	
    }

	public static void doNothing() {}
	/**
	 * Static, so listener classes holding a PreferencesActivity can open the brands screen through
	 * it.
	 */
	public static void openBrandsScreen(PreferencesActivity pa) {
		Intent i = new Intent(pa, BrandsActivity.class);
		pa.startActivity(i);

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// In two-pane mode each header fragment wires its own preferences from its onCreate, so
		// this call is for single-pane only.
		if(isSinglePane()) {
			initGeneralPreferences(null);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
			// The home arrow enabled in onCreate closes the screen, and the event is still passed
			// on to super.
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// Fires for every key in the default preferences while resumed, but only pref_push is
		// acted on; a missing value reads as false and takes the unregister path.
		if(key.equals("pref_push")) {
			if(prefs.getBoolean(key, false)) {
				GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
			} else {
		        // The id is read before unregister so it can still be handed to CloudTask
		        // afterwards; GCMRegistrar returns an empty string when there is no registration,
		        // and then no task starts.
		        final String regId = GCMRegistrar.getRegistrationId(this);

		        GCMRegistrar.unregister(this);
				
				if (regId != null && !regId.equals("")) {
					new CloudTask(1, regId, -1, -1).execute();
				}
				
				
			}
		}
	}

	@Override
	protected boolean isValidFragment(String fragmentName) {
		// Only these two fragment classes may be launched from the headers; any other fragment
		// name is refused.
		return PreferencesPushFragment.class.getName().equals(fragmentName) || PreferencesBrandsFragment.class.getName().equals(fragmentName);
	}

	public static class PreferencesBrandsFragment extends UnifiedPreferenceFragment {

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The host is cast to PreferencesActivity, so this fragment works only inside that
			// activity.
			PreferencesActivity activity = (PreferencesActivity) this.getActivity();
			activity.initGeneralPreferences(this);
		}
	}

	public static class PreferencesPushFragment extends UnifiedPreferenceFragment {

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			PreferencesActivity activity = (PreferencesActivity) this.getActivity();
			activity.initGeneralPreferences(this);
		}
	}
}
