/*
 * Runs Splash and checks what it leaves behind: the next screen's intent, the numbered settings in
 * DBToolsAdapter, globals.weblink and RegID, and the push registration. MEDIA, LIVE and FEED are
 * the addresses the server is expected to report, and other tests use them too. Offline and
 * service-down starts must still open MainActivity and keep the values already stored.
 */
package fenrotor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import channel.ChannelServer;

import com.google.android.gcm.GCMRegistrar;

import db.DBToolsAdapter;

import news.globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	static final String MEDIA = "http://media.channel.example/img/";
	static final String LIVE = "http://live.channel.example/live/";
	static final String FEED = "http://feed.channel.example/feed/news.json";

	@Test
	public void splashStoresTheServiceSettingsRegistersAndOpensHome() throws Exception {
		ChannelServer server = Host.server();
		Robolectric.buildActivity(Splash.class).setup();
		Intent next = Host.nextStarted();
		assertEquals("fenrotor.tv.MAINACVTIVITY", next.getAction());
		assertTrue(Host.open(next) instanceof MainActivity);

		DBToolsAdapter db = new DBToolsAdapter(Host.app());
		assertEquals("1", db.getdata("1"));
		assertEquals(MEDIA + "about.png", db.getdata("3"));
		assertEquals(LIVE + "high.m3u8", db.getdata("4"));
		assertEquals(LIVE + "mid.m3u8", db.getdata("5"));
		assertEquals(LIVE + "low.m3u8", db.getdata("6"));
		assertEquals(FEED, db.getdata("7"));
		assertEquals(FEED, globals.weblink);
		// On a first start, name 2, the chosen stream, must equal the high address.
		assertEquals(LIVE + "high.m3u8", db.getdata("2"));
		String regId = GCMRegistrar.getRegistrationId(Host.app());
		assertTrue(server.isActive(regId));
		assertEquals(regId, globals.RegID);
	}

	@Test
	public void offlineStartKeepsTheStoredChoicesAndStillOpensHome() throws Exception {
		DBToolsAdapter db = new DBToolsAdapter(Host.app());
		db.insertData("1", "0");
		db.insertData("2", "chosen stream");
		Host.online(false);
		Robolectric.buildActivity(Splash.class).setup();
		assertTrue(Host.open(Host.nextStarted()) instanceof MainActivity);
		assertEquals("0", db.getdata("1"));
		assertEquals("chosen stream", db.getdata("2"));
		assertNull(db.getdata("3"));
		// Offline, no registration happens, so the registration id stays at its empty default.
		assertEquals("", GCMRegistrar.getRegistrationId(Host.app()));
	}

	@Test
	public void aStartWithTheServiceDownKeepsTheStoredSettings() throws Exception {
		DBToolsAdapter db = new DBToolsAdapter(Host.app());
		db.insertData("3", MEDIA + "about.png");
		db.insertData("4", LIVE + "high.m3u8");
		db.insertData("7", FEED);
		Host.server();
		Host.serviceDown();
		Robolectric.buildActivity(Splash.class).setup();
		assertTrue(Host.open(Host.nextStarted()) instanceof MainActivity);
		assertEquals(MEDIA + "about.png", db.getdata("3"));
		assertEquals(LIVE + "high.m3u8", db.getdata("4"));
		// Name 5 was never stored and the server supplied nothing, so it stays null; the stored
		// high address must still become name 2.
		assertNull(db.getdata("5"));
		assertEquals(FEED, db.getdata("7"));
		assertEquals(LIVE + "high.m3u8", db.getdata("2"));
	}

}
