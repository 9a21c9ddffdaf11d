/*
 * Clears the local database when its preference is tapped, then shows the activity's dialog.
 */
package unnamed;

import android.preference.Preference;

import com.alrevel.topdesconto.PreferencesActivity;
import com.alrevel.topdesconto.db.DatabaseManager;

/**
 * Empties the cached categories and regions, then shows the saved dialog.
 */
public class CleanDbClickListener implements Preference.OnPreferenceClickListener {
	private final PreferencesActivity activity;

	public CleanDbClickListener(PreferencesActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Runs init first because getInstance returns null until it has; a repeat call within the
		// same application keeps the existing instance.
		DatabaseManager.init(activity);
		DatabaseManager.getInstance().clearDatabase();
		activity.alertDialog.show();
		return true;
	}
}
