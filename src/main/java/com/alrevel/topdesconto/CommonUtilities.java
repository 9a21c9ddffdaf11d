package com.alrevel.topdesconto;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;

/**
 * Helpers shared by the screens.
 */
public final class CommonUtilities {

	private CommonUtilities() {}

	/**
	 * The device's id at the service: its GCM registration id, "" while it has none.
	 */
	public static String getDeviceId(Context context) {
		return GCMRegistrar.getRegistrationId(context);
	}
}
