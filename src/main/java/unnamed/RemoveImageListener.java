package unnamed;

import android.view.View;

import com.alrevel.topdesconto.UploadActivity;

/**
 * Drops the picked image, so none is sent, and hides the remove button.
 */
public class RemoveImageListener implements View.OnClickListener {
	private final UploadActivity activity;

	public RemoveImageListener(UploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		UploadActivity.setImageUri(activity, null);
		UploadActivity.getImageView(activity).setImageDrawable(null);
		v.setVisibility(View.GONE);
	}
}
