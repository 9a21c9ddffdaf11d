/*
 * Click handler that marks the upload form's start date as unset on the shared activity, then has
 * the activity redraw its date buttons.
 */
package unnamed;

import android.view.View;

import com.alrevel.topdesconto.UploadActivity;

/**
 * Unsets the start date.
 */
public class ClearStartDateListener implements View.OnClickListener {
	private final UploadActivity activity;

	public ClearStartDateListener(UploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startDateSet = false;
		UploadActivity.refreshDateButtons(activity);
	}
}
