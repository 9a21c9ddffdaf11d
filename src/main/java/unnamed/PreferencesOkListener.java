/*
 * Dialog click handler that only calls PreferencesActivity.doNothing, whichever button was pressed
 * and whatever the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.alrevel.topdesconto.PreferencesActivity;

public class PreferencesOkListener implements DialogInterface.OnClickListener {
	private final PreferencesActivity activity;

	public PreferencesOkListener(PreferencesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PreferencesActivity.doNothing();
	}
}
