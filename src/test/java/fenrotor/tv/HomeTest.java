/*
 * Checks the app's navigation under Robolectric: the home buttons, each drawer row of the home
 * screen, where the other sections lead on a drawer tap or Back, and that the action bar icon
 * opens the drawer on each screen. Every test starts the ChannelServer first. Host.next reads the
 * class of the activity a screen started.
 */
package fenrotor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ListView;

import about.about_2;

import data.onclick;

import details.details_2;

import java.util.Arrays;

import main.grid;

import news.Newsgrid;
import news.globals;

import newslist.newslist_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import programs.programs_2;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * Class names in drawer-row order. Index 7, the about screen, is the one whose Back goes to
	 * the news instead of home.
	 */
	static final String[] SCREENS = { "fenrotor.tv.MainActivity", "news.Newsgrid", "newslist.newslist_2",
			"programs.programs_2", "main.grid", "live.VideoDisplay", "settings.settings_2", "about.about_2" };

	static <T extends Activity> T open(Class<T> screen) {
		// setup() takes the activity through create, start and resume, so its views and drawer
		// exist on return.
		return Robolectric.buildActivity(screen).setup().get();
	}

	static void tapRow(Activity screen, int row) {
		ListView drawer = (ListView) screen.findViewById(R.id.left_drawer);
		// Passes a null view with the row as both position and id, which is enough to reach the
		// screen's OnItemClickListener.
		drawer.performItemClick(null, row, row);
	}

	@Test
	public void buttonsOpenTheirScreensAndHomeCloses() throws Exception {
		Host.server();
		int[] buttons = { R.id.button1, R.id.button2, R.id.button3, R.id.button4 };
		String[] screens = { "main.grid", "live.VideoDisplay", "news.Newsgrid", "programs.programs_2" };
		for (int i = 0; i < buttons.length; i++) {
			// A fresh home screen each round, since each click finishes the one before.
			MainActivity home = open(MainActivity.class);
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i], Host.next(home));
			assertTrue(home.isFinishing());
		}
	}

	@Test
	public void drawerRowsOpenTheirScreens() throws Exception {
		Host.server();
		// Row 0 is skipped here, because on home it starts nothing and keeps the screen open, as
		// checked below.
		for (int row = 1; row < SCREENS.length; row++) {
			MainActivity home = open(MainActivity.class);
			tapRow(home, row);
			assertEquals(SCREENS[row], Host.next(home));
		}
		MainActivity home = open(MainActivity.class);
		tapRow(home, 0);
		assertNull(shadowOf(home).getNextStartedActivity());
		assertFalse(home.isFinishing());
	}

	@Test
	public void sectionsLeadOnAsTheirCodeSays() throws Exception {
		Host.server();
		// The about screen's drawer has no home row: its first row is the news.
		about_2 about = open(about_2.class);
		tapRow(about, 0);
		assertEquals("news.Newsgrid", Host.next(about));
		// The details screen's news row and Back both go to the news.
		details_2 details = open(details_2.class);
		tapRow(details, 1);
		assertEquals("news.Newsgrid", Host.next(details));
		details = open(details_2.class);
		details.onBackPressed();
		assertEquals("news.Newsgrid", Host.next(details));
		// The programme page goes back to the programmes.
		onclick page = open(onclick.class);
		tapRow(page, 3);
		assertEquals("programs.programs_2", Host.next(page));
		page = open(onclick.class);
		page.onBackPressed();
		assertEquals("programs.programs_2", Host.next(page));
		// The sections go home on Back.
		for (int i = 1; i < SCREENS.length; i++) {
			// The loop starts at 1, which leaves home itself out.
			Activity section = open(Class.forName(SCREENS[i]).asSubclass(Activity.class));
			section.onBackPressed();
			assertEquals(i == 7 ? "news.Newsgrid" : "fenrotor.tv.MainActivity", Host.next(section));
			assertTrue(section.isFinishing());
		}
	}

	@Test
	public void theActionBarIconOpensTheDrawer() throws Exception {
		Host.server();
		// Set before any screen opens, so the screens in the loop that read globals.CID1 find an
		// id.
		globals.CID1 = "102";
		for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, about_2.class, programs_2.class,
				grid.class, Newsgrid.class, details_2.class, newslist_2.class, onclick.class)) {
			Activity open = open(screen);
			open.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
			final DrawerLayout drawer = (DrawerLayout) open.findViewById(R.id.drawer_layout);
			// Waits, up to Host.until's limit, for the drawer to report open on the right edge.
			Host.until(() -> {
				drawer.computeScroll(); // what drawing would do to run its slide here
				return drawer.isDrawerOpen(Gravity.RIGHT);
			});
		}
	}

}
