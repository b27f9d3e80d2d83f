package fenrotor.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import channel.ChannelServer;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
		server.useAsProxy();
		return server;
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper and the services the app started until done() holds. */
	public static void until(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Intent service;
			while ((service = shadowOf(app()).getNextStartedService()) != null) {
				Robolectric.buildIntentService(GCMIntentService.class, service).create().handleIntent();
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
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
		Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

}
