package com.alrevel.topdesconto;

import android.os.Bundle;

import net.saik0.android.unifiedpreference.UnifiedPreferenceFragment;

public class PreferencesActivity$PreferencesBrandsFragment extends UnifiedPreferenceFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast assumes the host is always PreferencesActivity.
		PreferencesActivity activity = (PreferencesActivity) this.getActivity();
		activity.initGeneralPreferences(this);
	}
}
