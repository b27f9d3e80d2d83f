/*
 * Hosts the news area as a TabActivity with two tabs, the Mainnews activity at index 0 and the
 * news_2 list at index 1, plus a side drawer of eight destinations. Drawer taps go to selectItem,
 * which starts the matching screen and finishes this one for positions 0 and 2 to 7, then closes
 * the drawer; SelectItem runs the same mapping once on a fresh start. The ActionBarDrawerToggle is
 * created in onCreate, synced in onPostCreate and given configuration changes. Both the home
 * button and one menu item open or close the right-hand drawer, and Back leaves for MainActivity
 * rather than the previous screen.
 */
package news;

import about.about_2;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import fenrotor.tv.CustomDrawerAdapter;
import fenrotor.tv.DrawerItem;
import fenrotor.tv.MainActivity;
import fenrotor.tv.R;

import db.DBToolsAdapter;

import java.util.ArrayList;
import java.util.List;

import live.VideoDisplay;

import main.grid;

import newslist.newslist_2;

import programs.programs_2;

import settings.settings_2;

public class Newsgrid extends TabActivity {

	private static final Mainnews mainnews = null;
	MyViewHolder holder = null;
	public static String result = "";
	public static String info = "";
	public static String RegId = "";

	public static String myuser = "";
	public static String password = "";

	TabHost mTabHost;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;
	private CharSequence mDrawerTitle, mTitle;

	CustomDrawerAdapter adapter;
	List<DrawerItem> dataList;

	String s;

	DBToolsAdapter dbTools = new DBToolsAdapter(this);

	Button btn1, btn2;

	private LayoutInflater layoutInflator;
	private ArrayList<Tracknews> tracks;
	private ListView trackList;

	private LastnewsIcon imgFetcher;
	public static Activity fa;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Static handle to the running instance, replaced each time onCreate runs and cleared by
		// its onDestroy.
		fa = this;
		setContentView(R.layout.activity_main);
		// The banner drawable becomes the action bar background; the setTitle override below
		// reapplies it instead of showing any title text.
		Drawable myIcon = getResources().getDrawable(R.drawable.news_banner);
		getActionBar().setBackgroundDrawable(myIcon);

		mTabHost = getTabHost();

		dataList = new ArrayList<DrawerItem>();
		// Both titles start as the activity title, so the drawer callbacks below set the same text
		// whether the drawer opens or closes.
		mTitle = mDrawerTitle = getTitle();
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);

		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				GravityCompat.START);
		// List order is the position passed to SelectItem and selectItem: 0 main screen, 1 this
		// screen, 2 newslist_2, 3 programs_2, 4 grid, 5 VideoDisplay, 6 settings_2, 7 about_2.
		// Adding or reordering items means changing both switches to match.
		dataList.add(new DrawerItem("الصفحه الرئيسيه", R.drawable.alpha));
		dataList.add(new DrawerItem("  الأخبار", R.drawable.alpha));
		dataList.add(new DrawerItem("  نشرة الاخبار", R.drawable.alpha));
		dataList.add(new DrawerItem("  البرامج", R.drawable.alpha));
		dataList.add(new DrawerItem("  جدول البرامج", R.drawable.alpha));
		dataList.add(new DrawerItem("  البث المباشر", R.drawable.alpha));
		dataList.add(new DrawerItem("  الإعدادات", R.drawable.alpha));
		dataList.add(new DrawerItem("  حول القناة", R.drawable.alpha));

		adapter = new CustomDrawerAdapter(this, R.layout.custom_drawer_item,
				dataList);

		mDrawerList.setAdapter(adapter);
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

		// Each tab's tag and indicator text are the same label, with no icon, and the tab content
		// is a separate activity started from the Intent.
		TabHost.TabSpec mainnews = mTabHost.newTabSpec("آخر الاخبار");
		mainnews.setIndicator("آخر الاخبار", null);

		Intent mainnewsIntenet = new Intent(this, Mainnews.class);
		mainnews.setContent(mainnewsIntenet);

		TabHost.TabSpec news = mTabHost.newTabSpec("الأخبار");
		news.setIndicator("الأخبار", null);

		Intent newsIntenet = new Intent(this, news_2.class);
		news.setContent(newsIntenet);

		// Tabs are indexed in the order they are added, 0 for Mainnews and 1 for news_2, so
		// setCurrentTab(1) opens the news_2 list first.
		mTabHost.addTab(mainnews);
		mTabHost.addTab(news);
		mTabHost.setCurrentTab(1);

		TabWidget tabwidget = mTabHost.getTabWidget(); // total tab

		// Sets every tab title to size 15. The cast relies on each indicator view holding a
		// TextView under android.R.id.title; if one is missing, setTextSize throws on null.
		for (int i = 0; i < tabwidget.getChildCount(); i++) {
			View tabview = tabwidget.getChildAt(i);
			TextView tv = (TextView) tabview
					.findViewById(android.R.id.title); // for Title
			tv.setTextSize(15);
		}

		// Home is enabled without the up arrow, so the toggle's drawer icon stands in and its taps
		// arrive in onOptionsItemSelected as android.R.id.home.
		getActionBar().setDisplayHomeAsUpEnabled(false);
		getActionBar().setHomeButtonEnabled(true);

		// The toggle draws the drawer icon and, through these overrides, resets the action bar
		// title and rebuilds the menu whenever the drawer settles open or closed.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
				R.drawable.ic_drawer, R.string.drawer_open,
				R.string.drawer_close) {
			public void onDrawerClosed(View view) {
				getActionBar().setTitle(mTitle);
				invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
			}

			public void onDrawerOpened(View drawerView) {
				getActionBar().setTitle(mDrawerTitle);
				invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
			}
		};
		// Registering the toggle as the drawer listener is what makes the callbacks above fire.
		mDrawerLayout.setDrawerListener(mDrawerToggle);

		// Runs only on a fresh start. Position 1 is this screen, so SelectItem starts and finishes
		// nothing; after recreation the call is skipped.
		if (savedInstanceState == null) {
			SelectItem(1);
		}
	}

	private class DrawerItemClickListener implements
			ListView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Goes through selectItem, which also closes the drawer, not SelectItem.
			selectItem(position);

		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		mDrawerLayout.isDrawerOpen(mDrawerList);
		// The refresh item from R.menu.main is hidden each time the menu is prepared, including
		// after every drawer open or close.
		menu.findItem(R.id.refresh).setVisible(false);

		return super.onPrepareOptionsMenu(menu);
	}

	// Keeps the news banner in the action bar instead of showing a title
	@Override
	public void setTitle(CharSequence title) {
		Drawable myIcon = getResources().getDrawable(R.drawable.news_banner);
		getActionBar().setBackgroundDrawable(myIcon);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Syncing after the restore step makes the drawer icon match whether the drawer was left
		// open.
		mDrawerToggle.syncState();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only if it still points here, so an instance created before this one is
		// destroyed keeps its handle.
		if (fa == this) {
			fa = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Refresh starts a fresh Newsgrid and finishes this one, which rebuilds both tabs from
		// scratch.
		Intent grid = new Intent(this, Newsgrid.class);

		// Both the home icon and the action_websearch1 item toggle the drawer; item is
		// null-checked before its id is read.
		if (item != null && (item.getItemId() == R.id.action_websearch1 || item.getItemId() == android.R.id.home)) {
			// The drawer at the right edge is toggled.
			if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
				mDrawerLayout.closeDrawer(Gravity.RIGHT);
			} else {
				mDrawerLayout.openDrawer(Gravity.RIGHT);
			}
		} else if (item != null && item.getItemId() == R.id.refresh) {
			startActivity(grid);
			finish();
		} else {
			return false;
		}
		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Passes configuration changes to the toggle so its indicator follows them.
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	/**
	 * Uses the same position mapping as selectItem but does not close the drawer. Position 1
	 * leaves this screen open, and any value outside 0 to 7 does nothing; the other cases read
	 * dataList.get(possition), so the list must already hold all eight items.
	 */
	public void SelectItem(int possition) {

		Intent MainActivity1 = new Intent(this, MainActivity.class);
		Intent programs = new Intent(this, programs_2.class);
		Intent about = new Intent(this, about_2.class);
		Intent live = new Intent(this, VideoDisplay.class);
		Intent grid = new Intent(this, grid.class);
		Intent newslist = new Intent(this, newslist_2.class);
		Intent settings = new Intent(this, settings_2.class);
		Bundle args = new Bundle();
		switch (possition) {
		case 0:
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(MainActivity1);
			finish();
			break;
		case 1:
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			break;
		case 2:
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(newslist);
			finish();
			break;
		case 3:
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(programs);
			finish();
			break;
		case 4:
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(grid);
			finish();
			break;
		case 5:
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(live);
			finish();
			break;
		case 6:
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(settings);
			finish();
			break;
		case 7:
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(about);
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * Called from drawer taps. Positions 0 and 2 to 7 start the target and finish this activity,
	 * while 1 or any other value falls to default, so tapping the current screen only closes the
	 * drawer.
	 */
	public void selectItem(int possition) {
		Intent MainActivity1 = new Intent(this, MainActivity.class);
		Intent grid = new Intent(this, grid.class);
		Intent live = new Intent(this, VideoDisplay.class);
		Intent newslist = new Intent(this, newslist_2.class);
		Intent settings = new Intent(this, settings_2.class);
		Intent programs = new Intent(this, programs_2.class);
		Intent about = new Intent(this, about_2.class);
		switch (possition) {
		case 0:
			startActivity(MainActivity1);
			finish();
			break;

		case 2:
			startActivity(newslist);
			finish();
			break;

		case 3:
			startActivity(programs);
			finish();
			break;

		case 4:
			startActivity(grid);
			finish();
			break;

		case 5:
			startActivity(live);
			finish();
			break;

		case 6:
			startActivity(settings);
			finish();
			break;

		case 7:
			startActivity(about);
			finish();
			break;
		default:
			break;
		}

		// Runs on every path, including after finish(), so the drawer is not left open.
		mDrawerLayout.closeDrawer(mDrawerList);

	}

	/**
	 * A holder type with no time field; the list adapters use news_2.MyViewHolder instead.
	 */
	public static class MyViewHolder {

		public TextView artistName;
		public ImageView icon;
		public TextView trackName;

		public String url;
		public String title;
		public String details;
		public Tracknews track;
		public String mainTitle;
		public String CID;
		public String duration;
		public String path;
		public String id;
		public String dateAdded;

		public MyViewHolder() {

		}
	}

	public class Tab1Activity extends Activity {
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			TextView tv = new TextView(this);
			tv.setTextSize(25);
			tv.setGravity(Gravity.CENTER_VERTICAL);
			tv.setText("This Is Tab1 Activity");
			setContentView(tv);
		}
	}

}
