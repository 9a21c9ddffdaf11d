package com.alrevel.topdesconto.utils;

import android.os.Bundle;
import android.widget.Toast;

import com.alrevel.topdesconto.R;
import com.facebook.widget.FacebookDialog;

/**
 * Result of a Facebook dialog handed back through UiLifecycleHelper; tells the user of an error.
 */
public class FacebookSessionCallback implements FacebookDialog.Callback {
	private final FacebookActivity activity;

	public FacebookSessionCallback(FacebookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
		Toast.makeText(activity, String.format(activity.getString(R.string.facebook_error), error.getMessage()), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {}
}
