/*
 * Tests settings_2 and the screens that read its choices from the DBToolsAdapter store, where each
 * setting is a numbered name. Name 1 holds the push flag as "1" or "0", 2 the chosen stream
 * address, 3 the about picture, and 4 to 6 the high, mid and low stream addresses. Each helper
 * opens a fresh activity, so a checkbox it reads, or the stream VideoDisplay plays, shows what is
 * stored at that moment.
 */
package fenrotor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.VideoView;

import about.about_2;

import channel.ChannelServer;

import com.google.android.gcm.GCMRegistrar;

import db.DBToolsAdapter;

import live.VideoDisplay;

import news.globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import settings.settings_2;

/** Settings, and the screens that read them: live broadcast and about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Built on the application context, so it outlives each activity the tests open and can be
	 * written and read across screens.
	 */
	DBToolsAdapter db = new DBToolsAdapter(Host.app());

	static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	static String playing() {
		VideoDisplay live = open(VideoDisplay.class);
		// Expects VideoDisplay to make its VideoView the first child of the content frame; the
		// cast fails otherwise.
		VideoView video = (VideoView) ((ViewGroup) live.findViewById(android.R.id.content)).getChildAt(0);
		return shadowOf(video).getVideoURIString();
	}

	static CheckBox push() {
		return (CheckBox) open(settings_2.class).findViewById(R.id.push);
	}

	@Test
	public void pushMessagesTurnOffAndOnAsTheServiceReports() throws Exception {
		final ChannelServer server = Host.server();
		// register starts GCMIntentService with a new id, and the wait lasts until that id is
		// stored.
		GCMRegistrar.register(Host.app(), "sender");
		Host.until(() -> !GCMRegistrar.getRegistrationId(Host.app()).isEmpty());
		String regId = GCMRegistrar.getRegistrationId(Host.app());
		CheckBox push = push();
		assertTrue(push.isChecked());
		// Unticking must deactivate the id at the server and store "0"; a freshly opened settings
		// screen then shows the box unticked.
		push.performClick();
		assertFalse(server.isActive(regId));
		assertEquals("0", db.getdata("1"));
		push = push();
		assertFalse(push.isChecked());
		push.performClick();
		assertTrue(server.isActive(regId));
		assertEquals("1", db.getdata("1"));
	}

	@Test
	public void withTheServiceDownPushShowsTheStoredChoice() throws Exception {
		Host.serviceDown();
		db.insertData("1", "1");
		assertTrue(push().isChecked());
		db.insertData("1", "0");
		assertFalse(push().isChecked());
	}

	@Test
	public void qualityChoiceChangesWhatLivePlays() throws Exception {
		// With nothing stored yet, live must play globals.streamURL.
		assertEquals(globals.streamURL, playing());
		db.insertData("4", "http://live/high");
		db.insertData("5", "http://live/mid");
		db.insertData("6", "http://live/low");
		db.insertData("2", "http://live/high");
		// With the service down, settings opens on stored values only: name 2 equals name 4, so
		// high must be the ticked choice.
		Host.serviceDown();
		settings_2 settings = open(settings_2.class);
		assertTrue(((RadioButton) settings.findViewById(R.id.high)).isChecked());
		settings.findViewById(R.id.low).performClick();
		assertEquals("http://live/low", db.getdata("2"));
		assertEquals("http://live/low", playing());
	}

	@Test
	public void aboutShowsThePictureTheServiceNamed() throws Exception {
		Host.server();
		db.insertData("3", StartTest.MEDIA + "about.png");
		final ImageView picture = (ImageView) open(about_2.class).findViewById(R.id.imagepic);
		Host.until(() -> picture.getDrawable() != null);
		assertNotNull(picture.getDrawable());
	}

}
