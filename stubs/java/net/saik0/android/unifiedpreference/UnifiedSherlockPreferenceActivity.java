package net.saik0.android.unifiedpreference;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for UnifiedPreference's activity (library not served). One pane: every header's
 * preference screen is added to the activity itself. Two panes: the headers show, and each
 * header's UnifiedPreferenceFragment adds its own screen (named by the header's "preferences"
 * extra).
 */
public class UnifiedSherlockPreferenceActivity extends SherlockPreferenceActivity {
	private int mHeaderRes;

	public void setHeaderRes(int headerRes) {
		mHeaderRes = headerRes;
	}

	public boolean isSinglePane() {
		return !onIsMultiPane();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isSinglePane()) {
			List<Header> headers = new ArrayList<Header>();
			loadHeadersFromResource(mHeaderRes, headers);
			for (Header header : headers) {
				addPreferencesFromResource(UnifiedPreferenceFragment.preferencesRes(this, header.fragmentArguments));
			}
		}
	}

	@Override
	public void onBuildHeaders(List<Header> target) {
		if (!isSinglePane()) {
			loadHeadersFromResource(mHeaderRes, target);
		}
	}
}
