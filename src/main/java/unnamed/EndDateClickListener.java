/*
 * Sets calendarMode to 1 before opening the activity's date picker, which is shared with the
 * start-date button that sets mode 0.
 */
package unnamed;

import android.view.View;

import com.alrevel.topdesconto.UploadActivity;

/**
 * Opens the date picker for the end date.
 */
public class EndDateClickListener implements View.OnClickListener {
	private final UploadActivity activity;

	public EndDateClickListener(UploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.calendarMode = 1;
		UploadActivity.showDatePicker(activity);
	}
}
