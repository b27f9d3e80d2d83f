/*
 * Handles GCM callbacks. onMessage reads the push extras and loads an optional image into the
 * shared globals.popicon view. It then saves the message to a file and to preferences, vibrates,
 * and posts a notification that opens pop_2. onRegistered sends the new registration ID on a
 * CallerReg thread and polls the static result field until the reply arrives, then Register
 * submits the ID again through CallerId. Notification IDs come from a static counter seeded from
 * globals.IDS and written back after each post.
 */
package fenrotor.tv;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Random;

import news.globals;

import pop.pop_2;

public class GCMIntentService extends GCMBaseIntentService {
	public static String popid;
	public static Vibrator v;
	public static String massage = "";
	public static String id = "";
	public static String imageurl = "";
	/**
	 * volatile so the polling loop in onRegistered sees the value the worker thread writes.
	 */
	public static volatile String result = "";
	/**
	 * Read once when the class loads. It is incremented before each notify so every message gets a
	 * new ID and earlier notifications stay visible.
	 */
	private static int HELLO_ID = globals.IDS;



	File cDir;
	File tempFile;
	/**
	 * Lives in the app's internal files directory. Each message overwrites it.
	 */
	private final String TEMP_FILE_NAME = "pop.txt";

	

	@Override
	protected void onError(Context context, String errorId) {
		Log.e("Registration", "Got an error!");
		Log.e("Registration", context.toString() + errorId.toString());

	}

	@SuppressLint("NewApi")
	@Override
	protected void onMessage(Context context, Intent intent) {
		Bundle b = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);

		// The image is only loaded when a URL arrived and globals.popicon currently exists. The
		// tag records which URL the view was given.
		imageurl =  b.getString("assads");
		try {
			if (imageurl != null && globals.popicon != null) {
				globals.popicon.setTag(imageurl);
				Picasso.with(context).load(imageurl)
						.placeholder(R.drawable.app_icon)
						.error(R.drawable.app_icon).skipMemoryCache().noFade()
						.fit().into(globals.popicon);

			}
			id = b.getString("data");
			massage = b.getString("message");

			// A notification is posted when either the id or the message extra is present.
			if (id != null || massage != null) {
				values values = new values();
				values.setMassage(massage);
				globals.massage = massage;
				values.setId(id);
				
				v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
				// No delay, then 1000 ms of vibration. The repeat index -1 passed below plays the
				// pattern once.
				long[] pattern = { 0, 1000, 0 };

				NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				long when = System.currentTimeMillis();

				Context context1 = getApplicationContext();

				String message = massage;

				// Stores the whole Bundle's toString() text, replacing the previous file.
				save(b.toString());
				SharedPreferences pref1 = getSharedPreferences("test", MODE_PRIVATE);
				SharedPreferences.Editor edit = pref1.edit();
				edit.putString("massage", globals.massage);
				// commit() writes the preferences synchronously before the notification is built.
				edit.putInt("idName", 12);
				edit.commit();
				
				Intent notificationIntent = new Intent(this, pop_2.class);
				// pop_2 starts as the root of a fresh task, clearing any activities already in
				// that task.
				notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				notificationIntent.putExtra("id", id);
				notificationIntent.putExtra("massage", massage);
				Random rand = new Random();

				// request code between 1 and 999
				int randomNum = rand.nextInt(999) + 1;
				// Distinct request codes keep each notification's PendingIntent separate. Two
				// equal codes would share one PendingIntent, and FLAG_UPDATE_CURRENT would replace
				// the earlier extras with the later ones.
				PendingIntent contentIntent = PendingIntent.getActivity(this,
						randomNum, notificationIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);

				Notification notification = new Notification(R.drawable.app_icon,
				"Example TV", when);
				// The notification is removed when the user taps it.
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				notification.defaults |= Notification.DEFAULT_SOUND;
				v.vibrate(pattern, -1);
				notification.setLatestEventInfo(context1, "Example TV", message,
				contentIntent);

				notification.setLatestEventInfo(context1, "Example TV", massage,
						contentIntent);
				NotificationManager notificationManager = (NotificationManager) context1
						.getSystemService(NOTIFICATION_SERVICE);

				notification.flags |= Notification.FLAG_AUTO_CANCEL;

				// Example: with globals.IDS at 5, the first message posts as 6 and stores 6 back,
				// so the next one uses 7.
				HELLO_ID++;
				mNotificationManager.notify(HELLO_ID, notification);
				globals.IDS = HELLO_ID;

				Context mContext = context1;
				PendingIntent giveHugIntent = PendingIntent.getActivity(
						mContext, 1, new Intent(mContext, MainActivity.class),
						PendingIntent.FLAG_UPDATE_CURRENT);

			}

		} catch (Exception ex) {
			// Any failure while handling the message resets the shared pop icon to the app icon.
			globals.popicon
					.setImageResource(R.drawable.app_icon);
		}

	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.i("Registration", "Just registered!");
		Log.i("Registration", context.toString() + registrationId.toString());
		values ini = new values();
		
		try {
			// "START" works as a sentinel. The worker thread replaces it with the reply or the
			// exception text.
			result = "START";
			CallerReg c = new CallerReg();
			c.ID = registrationId.toString();
			c.type = "0";
			// Joining a thread that has not started returns at once. The actual wait is the
			// polling loop below.
			c.join();
			c.start();

			// The == test compares references. The loop continues while result still holds this
			// same literal, sleeping 10 ms per pass and copying the value into globals.RegID. It
			// ends once the worker assigns its reply string.
			while (result == "START") {
				try {
					Thread.sleep(10);
				} catch (Exception ex) {
				}
				Log.i("Registration =", result);
				globals.RegID =result;
			}
			// Submits the ID again, this time taken from GCMRegistrar, through a CallerId thread
			// whose reply lands in Splash.result.
			Register(); 
			
		} catch (Exception ex) {

		}

	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {

	}

	private void Register() {
		String RegId = "";
		try {
			RegId = GCMRegistrar.getRegistrationId(this);
			
				result = "START";
				CallerId c = new CallerId();

				c.ID = RegId.toString();
				if (c.ID != "") {
					c.join();
					c.start();
				}

		} catch (Exception ex) {

		}
	}

	

	

	/**
	 * Writes the string to pop.txt in the files directory, truncating the old content. I/O errors
	 * are printed, not rethrown, so the caller continues either way.
	 */
	public void save(String string) {

		try {

			cDir = getBaseContext().getFilesDir();
			tempFile = new File(cDir.getPath() + "/" + TEMP_FILE_NAME);

			FileWriter fw = new FileWriter(tempFile);
			fw.write(string);
			fw.close();
			

		} catch (IOException ioe) {
			ioe.printStackTrace();

		}
	}

}
