/*
 * Handles a click by asking UploadActivity to open its brand chooser; the clicked view is not
 * used.
 */
package unnamed;

import android.view.View;

import com.alrevel.topdesconto.UploadActivity;

public class BrandClickListener implements View.OnClickListener {
	private final UploadActivity activity;

	public BrandClickListener(UploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UploadActivity.openBrandChooser(activity);
	}
}
