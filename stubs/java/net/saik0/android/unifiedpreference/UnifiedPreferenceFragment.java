package net.saik0.android.unifiedpreference;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * Replacement for UnifiedPreference's fragment (library not served): adds the preference screen
 * that its header names in the "preferences" extra.
 */
public class UnifiedPreferenceFragment extends PreferenceFragment {

	static int preferencesRes(Context context, Bundle args) {
		return context.getResources().getIdentifier(args.getString("preferences"), "xml", context.getPackageName());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(preferencesRes(getActivity(), getArguments()));
	}
}
