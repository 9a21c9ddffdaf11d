package com.alrevel.topdesconto.utils;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Closes the dialog; the launch count goes on and the dialog comes back later.
 */
public class RemindLaterListener implements DialogInterface.OnClickListener {
	private final SharedPreferences.Editor editor;

	public RemindLaterListener(SharedPreferences.Editor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
