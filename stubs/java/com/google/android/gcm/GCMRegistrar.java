package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the GCM client library (push service): the device and manifest checks pass,
 * register keeps a new registration id for the app, unregister forgets it.
 */
public final class GCMRegistrar {
	private static final String PREFS = "gcm_stand_in";
	private static final String KEY = "regId";

	private GCMRegistrar() {}

	public static void checkDevice(Context context) {}

	public static void checkManifest(Context context) {}

	public static void register(Context context, String... senderIds) {
		prefs(context).edit().putString(KEY, "gcm-" + UUID.randomUUID()).commit();
	}

	public static void unregister(Context context) {
		prefs(context).edit().remove(KEY).commit();
	}

	public static String getRegistrationId(Context context) {
		return prefs(context).getString(KEY, "");
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
