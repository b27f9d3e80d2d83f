/*
 * Feeds GCM message intents straight into the app's GCMIntentService, then reads the notification
 * it posts and follows that notification's content intent into pop_2. Both tests check that the
 * message text passes unchanged from notification to pop screen to share intent. The second test
 * also shows that a pop screen keeps the text of the notification it was opened from, even after a
 * newer message has arrived.
 */
package fenrotor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.TextView;

import com.google.android.gcm.GCMBaseIntentService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pop.pop_2;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	static final String MESSAGE = "نشرة خاصة الليلة";

	@Test
	public void aMessageNotifiesAndItsScreenShowsSharesAndLeadsToTheNews() throws Exception {
		Intent push = new Intent(GCMBaseIntentService.ACTION_MESSAGE).putExtra("message", MESSAGE).putExtra("data", "77");
		// create followed by handleIntent runs onHandleIntent on the test thread, so the
		// notification already exists when the next line reads it.
		Robolectric.buildIntentService(GCMIntentService.class, push).create().handleIntent();
		NotificationManager manager = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> all = shadowOf(manager).getAllNotifications();
		assertEquals(1, all.size());
		assertEquals(MESSAGE, shadowOf(all.get(0)).getContentText());
		// getSavedIntent gives the intent wrapped in the notification's PendingIntent, which is
		// the intent a tap would start.
		Intent tap = shadowOf(all.get(0).contentIntent).getSavedIntent();
		assertEquals("pop.pop_2", tap.getComponent().getClassName());

		// Home is opened first so the test can check that leaving pop for the news also finishes
		// it.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		pop_2 pop = Robolectric.buildActivity(pop_2.class, tap).setup().get();
		assertEquals(MESSAGE, ((TextView) pop.findViewById(R.id.poptext)).getText().toString());
		pop.findViewById(R.id.share).performClick();
		Intent share = shadowOf(pop).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(MESSAGE, share.getStringExtra(Intent.EXTRA_TEXT));
		// bt1 must start news.Newsgrid and finish both pop and the home screen, so the news screen
		// replaces the whole stack.
		pop.findViewById(R.id.bt1).performClick();
		assertEquals("news.Newsgrid", Host.next(pop));
		assertTrue(pop.isFinishing());
		assertTrue(home.isFinishing());

		// A new pop, opened from the same saved intent, checks the exit button on its own.
		pop = Robolectric.buildActivity(pop_2.class, tap).setup().get();
		pop.findViewById(R.id.butexit).performClick();
		assertTrue(pop.isFinishing());
	}

	@Test
	public void aMessageVibratesOnceAndItsScreenSharesItsOwnText() throws Exception {
		Robolectric.buildIntentService(GCMIntentService.class,
				new Intent(GCMBaseIntentService.ACTION_MESSAGE).putExtra("message", MESSAGE)).create().handleIntent();
		// A repeat index of -1 means the pattern plays once, so a message must not make the device
		// vibrate in a loop.
		assertEquals(-1, shadowOf((Vibrator) Host.app().getSystemService(Context.VIBRATOR_SERVICE)).getRepeat());
		NotificationManager manager = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
		Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
		// The second message arrives after the first tap intent was saved. A pop opened from the
		// first intent must still share the first text, which shows that each notification carries
		// its own message.
		Robolectric.buildIntentService(GCMIntentService.class,
				new Intent(GCMBaseIntentService.ACTION_MESSAGE).putExtra("message", "رسالة أخرى")).create().handleIntent();
		pop_2 pop = Robolectric.buildActivity(pop_2.class, tap).setup().get();
		pop.findViewById(R.id.share).performClick();
		Intent share = shadowOf(pop).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(MESSAGE, share.getStringExtra(Intent.EXTRA_TEXT));
	}

}
