/*
 * Opens the brands screen when its preference is tapped.
 */
package unnamed;

import android.preference.Preference;

import com.alrevel.topdesconto.PreferencesActivity;

public class BrandsClickListener implements Preference.OnPreferenceClickListener {
	private final PreferencesActivity activity;

	public BrandsClickListener(PreferencesActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		PreferencesActivity.openBrandsScreen(activity);
		// Returning true marks the click as handled, so the preference does no default handling of
		// it.
		return true;
	}
}
