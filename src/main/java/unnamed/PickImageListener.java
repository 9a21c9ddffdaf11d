/*
 * Click handler that passes the upload activity it was built with to the static pickImage.
 */
package unnamed;

import android.view.View;

import com.alrevel.topdesconto.UploadActivity;

public class PickImageListener implements View.OnClickListener {
	private final UploadActivity activity;

	public PickImageListener(UploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UploadActivity.pickImage(activity);
	}
}
