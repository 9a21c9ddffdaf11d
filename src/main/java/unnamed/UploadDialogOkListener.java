package unnamed;

import android.content.DialogInterface;

import com.alrevel.topdesconto.UploadActivity;

/**
 * The upload is on its way: close the form.
 */
public class UploadDialogOkListener implements DialogInterface.OnClickListener {
	private final UploadActivity activity;

	public UploadDialogOkListener(UploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
