/*
 * Click handler that marks the upload form's end date as unset on the shared activity, then has
 * the activity redraw its date buttons.
 */
package unnamed;

import android.view.View;

import com.alrevel.topdesconto.UploadActivity;

/**
 * Unsets the end date.
 */
public class ClearEndDateListener implements View.OnClickListener {
	private final UploadActivity activity;

	public ClearEndDateListener(UploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.endDateSet = false;
		UploadActivity.refreshDateButtons(activity);
	}
}
