package com.alrevel.topdesconto.utils;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Stops further asking.
 */
public class NoThanksListener implements DialogInterface.OnClickListener {
	private final SharedPreferences.Editor editor;

	public NoThanksListener(SharedPreferences.Editor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Null when the dialog was opened on demand by showRateDialog
		if (editor != null) {
			editor.putBoolean("dontshowagain", true);
			editor.commit();
		}
		dialog.dismiss();
	}
}
