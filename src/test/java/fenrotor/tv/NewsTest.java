/*
 * Drives the news tabs under Robolectric: the latest-news list and the feed tab, each loaded from
 * the ChannelServer or from a cache file in the app's cache directory. The tests check rows, cache
 * contents, refresh on a swipe, behaviour when the network fails, and how rows are filtered. After
 * each test, Host.settle lets queued tasks finish, so their results do not touch the next test.
 */
package fenrotor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import details.details_2;

import java.io.File;
import java.lang.reflect.Field;

import news.LastMainnewsWebTaskm;
import news.Mainnews;
import news.Newsgrid;
import news.globals;
import news.news_2;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

	@After
	public void settle() throws Exception {
		Host.settle();
	}

	/** The tab's screen once Newsgrid has started it. */
	static Activity tab(int index) {
		// Opens Newsgrid fresh, switches to the tab at index, and returns the activity the tab
		// host started for it.
		Newsgrid news = Robolectric.buildActivity(Newsgrid.class).setup().get();
		news.getTabHost().setCurrentTab(index);
		return news.getLocalActivityManager().getCurrentActivity();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static File cache(String name) {
		return new File(Host.app().getCacheDir(), name);
	}

	@Test
	public void latestNewsListsTheServiceRowsCachesThemAndOpensDetails() throws Exception {
		Host.server();
		Activity latest = tab(0);
		assertTrue(latest instanceof Mainnews);
		AdapterView<?> list = Host.rows(latest, R.id.track_list, 3);
		// Builds row 1 through the adapter rather than the list, so the test reads its views
		// without a layout pass.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("تغطية مباشرة لمهرجان المدينة الثقافي", text(row, R.id.track_name1));
		assertEquals("12:15", text(row, R.id.time));
		// The cache file holds the service's answer, recognised by the CID 502 of one of its rows.
		assertTrue(FileUtils.readFileToString(cache("wpta_temp_file1.txt"), "UTF-8").contains("\"CID\":\"502\""));
		row.performClick();
		assertEquals("details.details_2", shadowOf(latest).getNextStartedActivity().getComponent().getClassName());

		// Opened directly, because the tap is only checked through the intent it started; the
		// details screen then shows the tapped row's text and picture address.
		details_2 details = Robolectric.buildActivity(details_2.class).setup().get();
		assertTrue(((TextView) details.findViewById(R.id.texdata1)).getText().toString().startsWith("ينقل فريق القناة"));
		assertEquals(StartTest.MEDIA + "news2.png", details.findViewById(R.id.icon).getTag());
		details.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(details).getNextStartedActivity();
		// The share button starts a chooser whose EXTRA_INTENT is the ACTION_SEND carrying
		// globals.details as its text.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(globals.details, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void latestNewsRefreshesItsCacheFromTheServiceOnASwipe() throws Exception {
		Host.server();
		String stale = "{\"TestArray\":[{\"Text\":\"stale\",\"CID\":\"1\"}]}";
		FileUtils.writeStringToFile(cache("wpta_temp_file1.txt"), stale, "UTF-8");
		Activity latest = tab(0);
		Host.rows(latest, R.id.track_list, 3);
		// Written again after loading, because loading replaced the cache with the service's
		// answer; the refresh must now turn it back into the three-row answer with CID 502.
		FileUtils.writeStringToFile(cache("wpta_temp_file1.txt"), stale, "UTF-8");
		SwipeRefreshLayout swipe = (SwipeRefreshLayout) latest.findViewById(R.id.swipe);
		// The listener is read from SwipeRefreshLayout's private mListener field, so onRefresh
		// runs without a touch gesture.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
		Host.until(() -> FileUtils.readFileToString(cache("wpta_temp_file1.txt"), "UTF-8").contains("\"CID\":\"502\""));
		Host.rows(latest, R.id.track_list, 3);
	}

	@Test
	public void latestNewsKeepsItsCacheWhenARefreshFailsOtherThanByARefusal() throws Exception {
		Host.noNameService();
		String cached = "{\"TestArray\":[{\"Text\":\"kept\",\"CID\":\"1\"}]}";
		FileUtils.writeStringToFile(cache("wpta_temp_file1.txt"), cached, "UTF-8");
		// Cleared first, so Host.until waits for this run's value and not one left by an earlier
		// test.
		LastMainnewsWebTaskm.result = "";
		Activity latest = tab(0);
		// With the proxy name unresolvable the load fails, and the task's result becomes the
		// cached text.
		Host.until(() -> cached.equals(LastMainnewsWebTaskm.result));
		Host.rows(latest, R.id.track_list, 1);
		// The failed refresh leaves the file exactly as written.
		assertEquals(cached, FileUtils.readFileToString(cache("wpta_temp_file1.txt"), "UTF-8"));
	}

	@Test
	public void newsTabListsTheFeedWithoutItsMarkupAndCachesIt() throws Exception {
		Host.server();
		globals.weblink = StartTest.FEED;
		Activity feed = tab(1);
		assertTrue(feed instanceof news_2);
		AdapterView<?> list = Host.rows(feed, R.id.track_list, 3);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("افتتاح استوديو الأخبار الجديد", text(row, R.id.track_name1));
		assertEquals("09:20 ", text(row, R.id.time));
		assertTrue(FileUtils.readFileToString(cache("wpta_temp_file2.txt"), "UTF-8").contains("posts"));
		row.performClick();
		assertEquals("details.details_2", shadowOf(feed).getNextStartedActivity().getComponent().getClassName());
		assertEquals(" افتتحت القناة  استوديو الأخبار  الجديد بتجهيزات حديثة. ", globals.details);
		assertEquals(StartTest.MEDIA + "post1.png", globals.icon);
	}

	@Test
	public void latestNewsReadsItsCacheFirstAndKeepsRowsWithTextAndId() throws Exception {
		// The service is unreachable, so only the cache below can fill the list.
		Host.serviceDown();
		FileUtils.writeStringToFile(cache("wpta_temp_file1.txt"), "{\"TestArray\":["
				+ "{\"Text\":\"kept\",\"CID\":\"1\"},{\"Text\":\"no id\"},{\"CID\":\"3\",\"Text\":\"\"},"
				+ "{\"Text\":\"whole\",\"CID\":\"4\",\"Time\":\"09:00\",\"ImageURL\":\"x\",\"Details\":\"d\"}]}", "UTF-8");
		// Of the four cached entries, two are listed. The one without CID and the one with empty
		// Text are dropped, leaving "kept" and "whole", whose Time 09:00 shows in row 1.
		AdapterView<?> list = Host.rows(tab(0), R.id.track_list, 2);
		assertEquals("kept", text(list.getAdapter().getView(0, null, list), R.id.track_name1));
		assertEquals("09:00", text(list.getAdapter().getView(1, null, list), R.id.time));
	}

	@Test
	public void serviceDownWithNoCacheLeavesTheListsEmpty() throws Exception {
		Host.serviceDown();
		globals.weblink = StartTest.FEED;
		// Both lists settle at zero rows, with neither a service nor a cache to read.
		Host.rows(tab(0), R.id.track_list, 0);
		Host.rows(tab(1), R.id.track_list, 0);
	}

	@Test
	public void feedPostsStopAtAShortDateAndKeepPostsWithoutPicture() throws Exception {
		globals.weblink = null;
		FileUtils.writeStringToFile(cache("wpta_temp_file2.txt"), "{\"posts\":["
				+ "{\"title\":\"<b>no picture</b>\",\"content\":\"c\",\"date\":\"2024-01-01 08:30:00\"},"
				+ "{\"title\":\"short date\",\"content\":\"c\",\"date\":\"08:30\"},"
				+ "{\"title\":\"after\",\"content\":\"c\",\"date\":\"2024-01-01 08:30:00\"}]}", "UTF-8");
		// Only the first post is listed: the second's date "08:30" ends the list, so "after" never
		// shows. The first has no picture and is still kept.
		AdapterView<?> list = Host.rows(tab(1), R.id.track_list, 1);
		// Each <b> tag is replaced by a space, hence the padded title.
		assertEquals(" no picture ", text(list.getAdapter().getView(0, null, list), R.id.track_name1));
	}

}
