/*
 * Checks the weekly schedule screen, grid, which has seven tabs, each holding a day's activity
 * under the tab host's LocalActivityManager. Each day's activity fetches that day's programmes and
 * caches them in the file FILES names for it. The day helper switches tab and returns the activity
 * that is now current, so tab order and FILES order must match, Monday first. The service-down and
 * no-name-service tests seed Monday's file, then check which rows are shown and that the file is
 * left as written.
 */
package fenrotor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;

import main.CopyOfLastFMWebAPITask;
import main.grid;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

	@After
	public void settle() throws Exception {
		Host.settle();
	}

	/**
	 * Indexed by tab, Monday at 0; the Wednesday file is named wed.txt.
	 */
	static final String[] FILES = { "monday.txt", "tuesday.txt", "wed.txt", "thursday.txt", "friday.txt",
			"saturday.txt", "sunday.txt" };

	/**
	 * Selecting tab d makes its activity the manager's current one, which is what this returns.
	 */
	static Activity day(grid week, int d) {
		week.getTabHost().setCurrentTab(d);
		return week.getLocalActivityManager().getCurrentActivity();
	}

	static String time(AdapterView<?> cells, int i) {
		return ((TextView) cells.getAdapter().getView(i, null, cells).findViewById(R.id.time)).getText().toString();
	}

	@Test
	public void eachDayTabShowsAndCachesThatDaysProgrammes() throws Exception {
		Host.server();
		// Expected broadcast times per day, in tab order; each inner array's length is also the
		// row count Host.rows is given.
		String[][] times = { { "08:00", "20:00" }, { "08:00", "21:30" }, { "08:00", "17:00", "22:00" },
				{ "08:00", "20:00" }, { "08:00", "19:00" }, { "10:00", "16:00", "21:00" }, { "12:00", "18:00" } };
		grid week = Robolectric.buildActivity(grid.class).setup().get();
		assertEquals(7, week.getTabHost().getTabWidget().getTabCount());
		for (int d = 0; d < 7; d++) {
			AdapterView<?> cells = Host.rows(day(week, d), R.id.track_list, times[d].length);
			for (int i = 0; i < times[d].length; i++) {
				assertEquals(times[d][i], time(cells, i));
			}
			File cache = new File(Host.app().getCacheDir(), FILES[d]);
			// Only the day's first time is looked for, which is enough to show that the file holds
			// that day's data.
			assertTrue(FileUtils.readFileToString(cache, "UTF-8").contains(times[d][0]));
		}
	}

	@Test
	public void serviceDownShowsTheCachedDayKeepingOnlyWholeRows() throws Exception {
		Host.serviceDown();
		// Of the four Monday entries, PID 2 lacks ImageURL and PID 3 lacks TimeOnAir, so only
		// 07:00 and 11:00 may show, in file order; an empty ImageURL still counts as present.
		FileUtils.writeStringToFile(new File(Host.app().getCacheDir(), FILES[0]), "{\"TestArray\":["
				+ "{\"PID\":\"1\",\"ImageURL\":\"\",\"TimeOnAir\":\"07:00\"},"
				+ "{\"PID\":\"2\",\"TimeOnAir\":\"09:00\"},{\"PID\":\"3\",\"ImageURL\":\"x\"},"
				+ "{\"PID\":\"4\",\"ImageURL\":\"x\",\"TimeOnAir\":\"11:00\"}]}", "UTF-8");
		grid week = Robolectric.buildActivity(grid.class).setup().get();
		AdapterView<?> monday = Host.rows(day(week, 0), R.id.track_list, 2);
		assertEquals("07:00", time(monday, 0));
		assertEquals("11:00", time(monday, 1));
		// Tuesday has no cached file here, so it must show zero rows.
		Host.rows(day(week, 1), R.id.track_list, 0);
	}

	@Test
	public void noNameServiceKeepsTheCachedDayAndItsCache() throws Exception {
		Host.noNameService();
		File cache = new File(Host.app().getCacheDir(), FILES[0]);
		final String cached = "{\"TestArray\":[{\"PID\":\"1\",\"ImageURL\":\"\",\"TimeOnAir\":\"07:00\"},"
				+ "{\"PID\":\"2\",\"ImageURL\":\"\",\"TimeOnAir\":\"11:00\"}]}";
		FileUtils.writeStringToFile(cache, cached, "UTF-8");
		CopyOfLastFMWebAPITask.result = "";
		grid week = Robolectric.buildActivity(grid.class).setup().get();
		Host.until(() -> cached.equals(CopyOfLastFMWebAPITask.result));
		assertEquals("11:00", time(Host.rows(day(week, 0), R.id.track_list, 2), 1));
		assertEquals(cached, FileUtils.readFileToString(cache, "UTF-8"));
	}

}
