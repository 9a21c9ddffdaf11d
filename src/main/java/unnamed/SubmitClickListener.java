package unnamed;

import android.view.View;
import android.widget.TextView;

import com.alrevel.topdesconto.R;
import com.alrevel.topdesconto.UploadActivity;

/**
 * Sends the form once the title, the description and a brand are there; an empty one is flagged
 * and nothing is sent.
 */
public class SubmitClickListener implements View.OnClickListener {
	private final UploadActivity activity;

	public SubmitClickListener(UploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean ok = filled(activity.titleEdit);
		ok &= filled(activity.descriptionEdit);
		if (UploadActivity.getBrandId(activity) == -1 && !UploadActivity.isNewBrand(activity)) {
			UploadActivity.getBrandButton(activity).setError(activity.getString(R.string.errorEmptyField));
			ok = false;
		}
		if (ok) {
			UploadActivity.submit(activity);
		}
	}

	private boolean filled(TextView field) {
		if (field.getText().toString().trim().length() == 0) {
			field.setError(activity.getString(R.string.errorEmptyField));
			return false;
		}
		return true;
	}
}
