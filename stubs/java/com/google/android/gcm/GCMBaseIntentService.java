/*
 * A plain stand-in for the Google Cloud Messaging client (com.google.android.gcm), written for
 * running this app here: it stores the registration id it is handed and dispatches registration
 * and message intents to the app's callbacks.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	public static final String ACTION_MESSAGE = "com.google.android.c2dm.intent.RECEIVE";

	protected GCMBaseIntentService() {
		super("GCMIntentService");
	}

	@Override
	protected final void onHandleIntent(Intent intent) {
		Context context = getApplicationContext();
		if (ACTION_MESSAGE.equals(intent.getAction())) {
			onMessage(context, intent);
			return;
		}
		String registrationId = intent.getStringExtra("registration_id");
		String error = intent.getStringExtra("error");
		if (registrationId != null) {
			store(registrationId);
			onRegistered(context, registrationId);
		} else if (intent.getStringExtra("unregistered") != null) {
			String old = GCMRegistrar.getRegistrationId(context);
			store("");
			onUnregistered(context, old);
		} else if (error != null) {
			onError(context, error);
		}
	}

	private void store(String registrationId) {
		GCMRegistrar.preferences(this).edit()
				.putString(GCMRegistrar.PROPERTY_REG_ID, registrationId).commit();
	}

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

}
