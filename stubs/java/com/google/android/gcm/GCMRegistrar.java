/*
 * A plain stand-in for the Google Cloud Messaging client (com.google.android.gcm), written for
 * running this app here: it keeps the registration id on the device and hands a new one to the
 * app's GCMIntentService as a registration intent, as the push service would.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

	static final String PROPERTY_REG_ID = "regId";

	/**
	 * Does nothing here; the real checkDevice throws UnsupportedOperationException on a device
	 * that cannot use GCM.
	 */
	public static void checkDevice(Context context) {
	}

	public static void checkManifest(Context context) {
	}

	/** The stored registration id, or "" while the device is not registered. */
	public static String getRegistrationId(Context context) {
		return preferences(context).getString(PROPERTY_REG_ID, "");
	}

	public static void register(Context context, String... senderIds) {
		send(context, new Intent(GCMBaseIntentService.ACTION_REGISTRATION)
				.putExtra("registration_id", UUID.randomUUID().toString()));
	}

	public static void unregister(Context context) {
		send(context, new Intent(GCMBaseIntentService.ACTION_REGISTRATION)
				.putExtra("unregistered", context.getPackageName()));
	}

	private static void send(Context context, Intent intent) {
		intent.setClassName(context, context.getPackageName() + ".GCMIntentService");
		context.startService(intent);
	}

	static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE);
	}

}
