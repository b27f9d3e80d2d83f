/*
 * A plain stand-in for Google Play services' GoogleCloudMessaging, written for running this app
 * here: the app only asks for the instance.
 */
package com.google.android.gms.gcm;

import android.content.Context;

public class GoogleCloudMessaging {

	private static GoogleCloudMessaging instance;

	/**
	 * The context is ignored here, unlike the real GoogleCloudMessaging.
	 */
	public static synchronized GoogleCloudMessaging getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleCloudMessaging();
		}
		return instance;
	}

}
