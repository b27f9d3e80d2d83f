/*
 * Helpers that play the device's part for the tests: network routing through system proxy
 * properties, a connectivity switch, a loop that drives the main looper and started services, and
 * lookups of adapters and started activities. The ChannelServer is kept in a static field, so
 * every test in the JVM shares one instance.
 */
package fenrotor.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.AdapterView;

import channel.ChannelServer;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Does the Android host's part for the app under Robolectric: the channel's stand-in server as
 * the network, the services the app starts, the activities it asks for, the main looper.
 */
public final class Host {

	private static ChannelServer server;

	/** The stand-in server, started once, with every HTTP request of the app sent to it. */
	public static ChannelServer server() throws Exception {
		if (server == null) {
			server = ChannelServer.start("stubs/server/data.json", 0);
		}
		// Runs on every call, not only when the server is first started.
		server.useAsProxy();
		return server;
	}

	/** Sends the app's HTTP requests to a port where nothing listens, as when the service is down. */
	public static void serviceDown() throws Exception {
		// Port 0 lets the system pick a free port, and closing the socket at once leaves that port
		// with no listener. Only the port property changes; the proxy host stays as it was.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
	}

	/** Sends the app's HTTP requests to a proxy name that does not resolve, as when the device has no name service. */
	public static void noNameService() {
		System.setProperty("http.proxyHost", "proxy.invalid");
	}

	/** Turns the device's network connection off (or back on). */
	public static void online(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is what ConnectivityManager reports when there is no connection.
		shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper and the services the app started until done() holds. */
	public static void until(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		// done is checked before each round, so a condition that is already true returns at once
		// without running the looper.
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Intent service;
			// GCMIntentService intents are handled here synchronously, in the order the app
			// started them, since Robolectric only records started services.
			while ((service = shadowOf(app()).getNextStartedService()) != null) {
				Robolectric.buildIntentService(GCMIntentService.class, service).create().handleIntent();
			}
			// Advances the main looper by 50 ms of clock, then sleeps 20 ms of real time so
			// background threads such as AsyncTask workers can progress.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
	}

	/** Lets the tasks the app queued finish and deliver their results, so that none lands in the next test. */
	public static void settle() throws Exception {
		final CountDownLatch queued = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs tasks one at a time in order, so this latch opens only after every
		// task queued before it has run.
		AsyncTask.SERIAL_EXECUTOR.execute(queued::countDown);
		until(() -> queued.getCount() == 0);
		// Then runs the results those tasks posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The list or grid with that id once its adapter holds n rows. */
	public static AdapterView<?> rows(final Activity screen, final int id, final int n) throws Exception {
		until(new Callable<Boolean>() {
			public Boolean call() {
				// Looked up again on each poll. The count must equal n exactly, so more rows than
				// expected keeps waiting until the time limit.
				Adapter rows = ((AdapterView<?>) screen.findViewById(id)).getAdapter();
				return rows != null && rows.getCount() == n;
			}
		});
		return (AdapterView<?>) screen.findViewById(id);
	}

	/** The class name of the next screen that this one started. */
	public static String next(Activity screen) {
		// Consumes the recorded intent, so a second call returns the next one; with none started,
		// this throws NullPointerException.
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	/** The next activity the app started, waiting for it. */
	public static Intent nextStarted() throws Exception {
		final Intent[] next = new Intent[1];
		until(new Callable<Boolean>() {
			public Boolean call() {
				return (next[0] = shadowOf(app()).getNextStartedActivity()) != null;
			}
		});
		return next[0];
	}

	/** Opens the activity the manifest picks for the intent, as the host would. */
	public static Activity open(Intent intent) throws Exception {
		ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
		// Uses the class the manifest resolves; an intent that no activity handles leaves info
		// null.
		Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

}
