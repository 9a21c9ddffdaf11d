/*
 * Sets calendarMode to 0 before opening the activity's date picker, which is shared with the
 * end-date button that sets mode 1.
 */
package unnamed;

import android.view.View;

import com.alrevel.topdesconto.UploadActivity;

/**
 * Opens the date picker for the start date.
 */
public class StartDateClickListener implements View.OnClickListener {
	private final UploadActivity activity;

	public StartDateClickListener(UploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.calendarMode = 0;
		UploadActivity.showDatePicker(activity);
	}
}
