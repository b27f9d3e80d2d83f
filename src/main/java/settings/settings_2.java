/*
 * Builds the drawer shared with the other screens, plus two settings controls. onCreate asks the
 * service for the push state through a CallerId thread and shows it, falling back to the stored
 * value. Toggling the box sends the new state with a CallApprove thread and stores it. Each
 * quality button carries a stored-stream key as its tag, and choosing one copies that stream into
 * key "2". Both service calls go through waitFor, which shares the static result field with the
 * caller threads.
 */
package settings;

import about.about_2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioGroup;

import fenrotor.tv.CustomDrawerAdapter;
import fenrotor.tv.DrawerItem;
import fenrotor.tv.MainActivity;
import fenrotor.tv.R;

import com.google.android.gcm.GCMRegistrar;

import db.DBToolsAdapter;

import java.util.ArrayList;
import java.util.List;

import live.VideoDisplay;

import main.grid;

import news.Newsgrid;

import newslist.newslist_2;

import programs.programs_2;

/**
 * Settings: push messages on or off for this device's registration (CheckRegID and UpdateRegID,
 * kept in key "1"), and the live stream's quality (key "2" takes the stream stored under "4",
 * "5" or "6", the tag of the chosen button).
 */
public class settings_2 extends Activity {

	/** Written by CallerId and CallApprove; "START" while a call is pending. */
	public static volatile String result = "";
	/**
	 * Static reference to the most recently created instance, set in onCreate.
	 */
	public static Activity settings_3;

	DBToolsAdapter dbTools = new DBToolsAdapter(this);
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settings_3 = this;
		setContentView(R.layout.settings);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		List<DrawerItem> dataList = new ArrayList<DrawerItem>();
		dataList.add(new DrawerItem("الصفحه الرئيسيه", R.drawable.alpha));
		dataList.add(new DrawerItem("  الأخبار", R.drawable.alpha));
		dataList.add(new DrawerItem("  نشرة الاخبار", R.drawable.alpha));
		dataList.add(new DrawerItem("  البرامج", R.drawable.alpha));
		dataList.add(new DrawerItem("  جدول البرامج", R.drawable.alpha));
		dataList.add(new DrawerItem("  البث المباشر", R.drawable.alpha));
		dataList.add(new DrawerItem("  الإعدادات", R.drawable.alpha));
		dataList.add(new DrawerItem("  حول القناة", R.drawable.alpha));
		mDrawerList.setAdapter(new CustomDrawerAdapter(this,
				R.layout.custom_drawer_item, dataList));
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				selectItem(position);
			}
		});

		// This device's GCMRegistrar registration id; the same id is sent again whenever the box
		// changes.
		final String regId = GCMRegistrar.getRegistrationId(this);
		CallerId check = new CallerId();
		check.ID = regId;
		String state = waitFor(check);
		// Without an answer from the service, the stored choice is shown.
		if (!state.equals("1") && !state.equals("0")) {
			// getdata may return null when nothing is stored, and then the box starts unchecked,
			// since "1".equals(null) is false.
			state = dbTools.getdata("1");
		}
		CheckBox push = (CheckBox) findViewById(R.id.push);
		push.setChecked("1".equals(state));
		// Registered after setChecked, so showing the initial state does not send it to the
		// service.
		push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				CallApprove approve = new CallApprove();
				approve.ID = regId;
				approve.active = isChecked ? "1" : "0";
				waitFor(approve);
				// Stored whatever the service answered, so the fallback above shows the last
				// choice.
				dbTools.insertData("1", approve.active);
			}
		});

		RadioGroup quality = (RadioGroup) findViewById(R.id.quality);
		String chosen = dbTools.getdata("2");
		// Each button's tag names the key of its stream, such as "5". The button whose stored
		// stream equals the one in key "2" is checked; if two keys hold the same stream, the later
		// button wins.
		for (int i = 0; i < quality.getChildCount(); i++) {
			View button = quality.getChildAt(i);
			String stream = dbTools.getdata((String) button.getTag());
			if (stream != null && stream.equals(chosen)) {
				quality.check(button.getId());
			}
		}
		// Set after the loop, so the initial check does not rewrite key "2".
		quality.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Copies the stream itself, not the key, so VideoDisplay reads a ready address
				// from "2".
				String key = (String) group.findViewById(checkedId).getTag();
				dbTools.insertData("2", dbTools.getdata(key));
			}
		});
	}

	/**
	 * Runs the caller thread and waits until it replaces the "START" marker in result.
	 */
	private String waitFor(Thread caller) {
		result = "START";
		caller.start();
		// Polls every 10 ms; the calling thread, here the UI thread, stays blocked until the
		// caller thread writes a new value.
		while (result == "START") {
			try {
				Thread.sleep(10);
			} catch (Exception e) {
			}
		}
		return result;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		menu.findItem(R.id.refresh).setVisible(false);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_websearch1) {
			if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
				mDrawerLayout.closeDrawer(mDrawerList);
			} else {
				mDrawerLayout.openDrawer(mDrawerList);
			}
		}
		// Returns false for every item, even after toggling the drawer.
		return false;
	}

	/**
	 * Drawer rows open their screens in the order of dataList; row 6 is this screen.
	 */
	public void selectItem(int possition) {
		// Indexes match the dataList order in onCreate: row 4 opens grid, row 5 opens
		// VideoDisplay.
		Class<?>[] screens = { MainActivity.class, Newsgrid.class,
				newslist_2.class, programs_2.class, grid.class,
				VideoDisplay.class, settings_2.class, about_2.class };
		mDrawerLayout.closeDrawer(mDrawerList);
		// Row 6 only closes the drawer, so this screen is not restarted; any position above 7
		// would throw ArrayIndexOutOfBoundsException.
		if (possition != 6) {
			startActivity(new Intent(this, screens[possition]));
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

}
