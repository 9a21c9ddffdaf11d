package com.alrevel.topdesconto.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Opens the app's store page and stops further asking.
 */
public class RateNowListener implements DialogInterface.OnClickListener {
	private final Context context;
	private final SharedPreferences.Editor editor;

	public RateNowListener(Context context, SharedPreferences.Editor editor) {
		this.context = context;
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
		// Null when the dialog was opened on demand by showRateDialog
		if (editor != null) {
			editor.putBoolean("dontshowagain", true);
			editor.commit();
		}
		dialog.dismiss();
	}
}
