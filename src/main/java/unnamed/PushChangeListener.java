package unnamed;

import android.preference.Preference;

import com.alrevel.topdesconto.PreferencesActivity;

/**
 * The brands preference is enabled only while push is on; the change is always accepted.
 */
public class PushChangeListener implements Preference.OnPreferenceChangeListener {
	private final PreferencesActivity activity;
	private final Preference brands;

	public PushChangeListener(PreferencesActivity activity, Preference brands) {
		this.activity = activity;
		this.brands = brands;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		if (brands != null) {
			brands.setEnabled((Boolean) newValue);
		}
		return true;
	}
}
