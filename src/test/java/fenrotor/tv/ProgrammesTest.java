/*
 * Drives the bulletins list (newslist_2), the programme grid (programs_2) and the programme page
 * (onclick) through Robolectric. Each test runs either against the channel server that Host
 * starts, or with the network off, the service down or no name service. The grid passes the chosen
 * programme to the page only through the static globals.CID1, so a test that opens onclick without
 * a grid tap sets CID1 itself first. The web tasks' static result fields are reset to "" before a
 * screen starts and then checked through Host.until, which tells the test that a fetch or cache
 * read has ended. The cache files newslist.txt and programs.txt are read back afterwards to prove
 * they were kept.
 */
package fenrotor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import data.LastFMIcon;
import data.TrackDataAdapterdetails;
import data.TrackDatadetails;
import data.onclick;

import java.io.File;
import java.util.ArrayList;

import news.globals;

import newslist.CopyOfLastprogWebTask;
import newslist.newslist_2;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import programs.programs_2;

/** Bulletins, the programme grid and the programme page. */
@RunWith(RobolectricTestRunner.class)
public class ProgrammesTest {

	@After
	public void settle() throws Exception {
		Host.settle();
	}

	/**
	 * Asks the adapter for a fresh view of row i, passing null so nothing is recycled; the tests
	 * read and click this detached view, not one the list has laid out.
	 */
	static View row(AdapterView<?> list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	/**
	 * Throws ClassCastException if the id names a view that is not a TextView, and
	 * NullPointerException if the screen has no view with that id.
	 */
	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Row indexes are zero-based, so row 1 is the second bulletin, whose expected video id ends in
	 * 0002.
	 */
	@Test
	public void bulletinsShowTheirHeaderAndRowsAndARowOpensItsVideo() throws Exception {
		Host.server();
		newslist_2 bulletins = Robolectric.buildActivity(newslist_2.class).setup().get();
		AdapterView<?> list = Host.rows(bulletins, R.id.track_list, 3);
		assertEquals(StartTest.MEDIA + "bulletin1.png", bulletins.findViewById(R.id.album_icon2).getTag());
		View second = row(list, 1);
		assertEquals("  نشرة الظهيرة", ((TextView) second.findViewById(R.id.track_name)).getText().toString());
		// This view sits outside any list, so performClick fires only a listener set on the row
		// view itself; a click handled only through the list's item listener would start nothing
		// here.
		second.performClick();
		assertEquals("vnd.youtube://bulletin0002", shadowOf(bulletins).getNextStartedActivity().getDataString());
	}

	@Test
	public void offlineBulletinsOfferARetryThatLoadsOnceOnline() throws Exception {
		Host.server();
		Host.online(false);
		newslist_2 bulletins = Robolectric.buildActivity(newslist_2.class).setup().get();
		View retry = bulletins.findViewById(R.id.testp);
		assertEquals(View.VISIBLE, bulletins.findViewById(R.id.testand).getVisibility());
		// The first tap, made while still offline, must leave the retry view shown; only the tap
		// after Host.online(true) hides both views and loads the three rows.
		retry.performClick();
		assertEquals(View.VISIBLE, retry.getVisibility());
		Host.online(true);
		retry.performClick();
		assertEquals(View.GONE, retry.getVisibility());
		assertEquals(View.GONE, bulletins.findViewById(R.id.testand).getVisibility());
		Host.rows(bulletins, R.id.track_list, 3);
	}

	@Test
	public void aFailedBulletinsFetchSavesNoErrorTextAndKeepsTheSavedList() throws Exception {
		Host.noNameService();
		// Cleared so that the wait below can see the task's own value; with no name service that
		// value ends as "no", and this text must not be written to newslist.txt.
		CopyOfLastprogWebTask.result = "";
		File saved = new File(Host.app().getCacheDir(), "newslist.txt");
		Host.rows(Robolectric.buildActivity(newslist_2.class).setup().get(), R.id.track_list, 0);
		assertFalse(saved.exists());
		Host.until(() -> "no".equals(CopyOfLastprogWebTask.result));
		// A one-item list in the saved-file format; the second start must show it as one row and
		// leave the file exactly as written.
		String list = "{\"TestArray\":[{\"YoutubeLink\":\"l\",\"YoutubeTitle\":\"t\",\"YoutubeThumb\":\"" + StartTest.MEDIA + "bulletin1.png\"}]}";
		FileUtils.writeStringToFile(saved, list, "UTF-8");
		CopyOfLastprogWebTask.result = "";
		newslist_2 bulletins = Robolectric.buildActivity(newslist_2.class).setup().get();
		Host.until(() -> list.equals(CopyOfLastprogWebTask.result));
		Host.rows(bulletins, R.id.track_list, 1);
		assertEquals(list, FileUtils.readFileToString(saved, "UTF-8"));
	}

	@Test
	public void aProgrammeCellOpensItsPageWithPictureTextAndOwnVideos() throws Exception {
		Host.server();
		programs_2 programmes = Robolectric.buildActivity(programs_2.class).setup().get();
		AdapterView<?> grid = Host.rows(programmes, R.id.track_list, 3);
		// Cell 1 must start data.onclick and leave that cell's programme id, 102, in globals.CID1,
		// which is the only input the page gets.
		row(grid, 1).performClick();
		assertEquals("data.onclick", Host.next(programmes));
		assertEquals("102", globals.CID1);

		// The page is built by hand because Host.next yields only the started class's name.
		onclick page = Robolectric.buildActivity(onclick.class).setup().get();
		assertEquals(StartTest.MEDIA + "prog102.png", page.findViewById(R.id.icon).getTag());
		assertTrue(text(page, R.id.texdata1).startsWith("حكايات البلد"));
		AdapterView<?> videos = Host.rows(page, R.id.prog, 2);
		View video = row(videos, 1);
		assertEquals("حكايات البلد - صناعة الفخار", ((TextView) video.findViewById(R.id.track_name)).getText().toString());
		video.performClick();
		assertEquals("vnd.youtube://prog102v2", shadowOf(page).getNextStartedActivity().getDataString());
	}

	@Test
	public void aVideoTapWithNoVideoAppLeavesTheScreenOpen() throws Exception {
		Host.server();
		// With checkActivities(true), Robolectric's startActivity throws ActivityNotFoundException
		// when nothing resolves the intent, so both vnd.youtube taps below find no app; the
		// screens must handle this and stay open.
		shadowOf(Host.app()).checkActivities(true);
		newslist_2 bulletins = Robolectric.buildActivity(newslist_2.class).setup().get();
		row(Host.rows(bulletins, R.id.track_list, 3), 0).performClick();
		// Set by hand because no grid tap happened in this test.
		globals.CID1 = "102";
		onclick page = Robolectric.buildActivity(onclick.class).setup().get();
		row(Host.rows(page, R.id.prog, 2), 0).performClick();
		assertFalse(bulletins.isFinishing() || page.isFinishing());
	}

	@Test
	public void aRecycledVideoRowWithoutPictureShowsNoneAndFindimageSetsThePagePicture() throws Exception {
		Host.server();
		globals.CID1 = "102";
		onclick page = Robolectric.buildActivity(onclick.class).setup().get();
		ArrayList<TrackDatadetails> videos = new ArrayList<TrackDatadetails>();
		// The second item has a null picture address, so when its row reuses the first row's view
		// the icon must be cleared rather than keep the first picture.
		videos.add(new TrackDatadetails("a", "", StartTest.MEDIA + "prog102.png", "", "v1"));
		videos.add(new TrackDatadetails("b", "", null, "", "v2"));
		// The adapter is built directly, with the page as both of its first two arguments, so the
		// test controls exactly which two items it holds.
		TrackDataAdapterdetails adapter = new TrackDataAdapterdetails(page, page, new LastFMIcon(page),
				LayoutInflater.from(page), videos);
		AdapterView<?> list = (AdapterView<?>) page.findViewById(R.id.prog);
		View recycled = adapter.getView(0, null, list);
		ImageView icon = (ImageView) recycled.findViewById(R.id.album_icon);
		assertNotNull(icon.getDrawable());
		adapter.getView(1, recycled, list);
		assertNull(icon.getDrawable());
		// Given null, findimage must put the asiaload drawable on the page's own icon view, not on
		// a row.
		adapter.findimage(null);
		assertEquals(R.drawable.asiaload, shadowOf(((ImageView) page.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void offlineProgrammePageOffersARetry() throws Exception {
		Host.server();
		// Programme 103 is the one whose first video title is checked at the end.
		globals.CID1 = "103";
		Host.online(false);
		onclick page = Robolectric.buildActivity(onclick.class).setup().get();
		View retry = page.findViewById(R.id.testp);
		// Offline, the retry view shows; after Host.online(true) a single tap must hide it and
		// fetch the two videos.
		assertEquals(View.VISIBLE, retry.getVisibility());
		Host.online(true);
		retry.performClick();
		assertEquals(View.GONE, retry.getVisibility());
		AdapterView<?> videos = Host.rows(page, R.id.prog, 2);
		assertEquals("ملعب الأسبوع - أهداف الجولة", ((TextView) row(videos, 0).findViewById(R.id.track_name)).getText().toString());
	}

	@Test
	public void serviceDownLeavesTheProgrammePageEmptyAndTheGridOnItsCache() throws Exception {
		Host.server();
		final File cache = new File(Host.app().getCacheDir(), "programs.txt");
		// A first start, with the service up, writes programs.txt; its text is kept to compare
		// with after the service goes down.
		Robolectric.buildActivity(programs_2.class).setup();
		Host.until(() -> cache.exists());
		String cached = FileUtils.readFileToString(cache, "UTF-8");
		Host.serviceDown();
		// Cleared so that the wait can pass only once the second start reports the cached text as
		// its result.
		programs.LastprogWebTaskp.result = "";
		programs_2 programmes = Robolectric.buildActivity(programs_2.class).setup().get();
		Host.until(() -> cached.equals(programs.LastprogWebTaskp.result));
		Host.rows(programmes, R.id.track_list, 3);
		assertEquals(cached, FileUtils.readFileToString(cache, "UTF-8"));
		// Programme 101 with the service down must give zero rows: unlike the grid, the page is
		// expected to show nothing.
		globals.CID1 = "101";
		Host.rows(Robolectric.buildActivity(onclick.class).setup().get(), R.id.prog, 0);
	}

	@Test
	public void noNameServiceKeepsTheProgrammeGridAndItsCache() throws Exception {
		Host.noNameService();
		File cache = new File(Host.app().getCacheDir(), "programs.txt");
		// Two programmes with empty image and link fields; the grid must show them as two cells,
		// and the failed lookup must not overwrite the file.
		final String cached = "{\"TestArray\":[{\"PID\":\"1\",\"ImageURL\":\"\",\"Details\":\"a\",\"DetailsUrl\":\"\"},"
				+ "{\"PID\":\"2\",\"ImageURL\":\"\",\"Details\":\"b\",\"DetailsUrl\":\"\"}]}";
		FileUtils.writeStringToFile(cache, cached, "UTF-8");
		programs.LastprogWebTaskp.result = "";
		programs_2 programmes = Robolectric.buildActivity(programs_2.class).setup().get();
		Host.until(() -> cached.equals(programs.LastprogWebTaskp.result));
		Host.rows(programmes, R.id.track_list, 2);
		assertEquals(cached, FileUtils.readFileToString(cache, "UTF-8"));
	}

}
