/*
 * Shows a screen with a side navigation drawer and an image whose source string comes from
 * DBToolsAdapter.getdata("3"). onCreate fills the drawer with seven entries, sends clicks to
 * selectItem, and wires an action-bar toggle. On a fresh start it calls SelectItem(6), which
 * starts no activity, so this screen stays up. Every other navigation path starts another activity
 * and then calls finish(), so this instance is destroyed after each jump. Back always goes to
 * Newsgrid.
 */
package about;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import fenrotor.tv.CustomDrawerAdapter;
import fenrotor.tv.DrawerItem;
import fenrotor.tv.FontsOverride;
import fenrotor.tv.FragmentOne;
import fenrotor.tv.FragmentThree;
import fenrotor.tv.FragmentTwo;
import fenrotor.tv.R;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import db.DBToolsAdapter;

import java.util.ArrayList;
import java.util.List;

import live.VideoDisplay;

import main.grid;

import news.Newsgrid;

import newslist.newslist_2;

import programs.programs_2;

import settings.settings_2;

public class about_2 extends Activity {

	private CharSequence mTitle;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;

	/**
	 * onCreate sets both this and mTitle to the activity title, so the drawer callbacks switch
	 * between two equal texts as the code stands.
	 */
	private CharSequence mDrawerTitle;
	public static String RegId = "";
	public static String result = "";
	public static String info = "";

	ImageButton btn6, btn7, btn8, btn9;
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	/**
	 * Constructed with this activity before onCreate runs, and first queried at the end of
	 * onCreate.
	 */
	DBToolsAdapter dbTools = new DBToolsAdapter(this);
	CustomDrawerAdapter adapter;

	List<DrawerItem> dataList;
	/**
	 * Set at the start of onCreate, so it references the most recently created instance and keeps
	 * that reference after finish() until another onCreate replaces it.
	 */
	public static Activity about_3;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		about_3 = this;
		setContentView(R.layout.whois);
		// All three system typeface families are mapped to the same asset font, so text in any of
		// these families renders with it.
		FontsOverride.setDefaultFont(this, "DEFAULT",
				"AdvertisingBold.ttf");
		FontsOverride.setDefaultFont(this, "MONOSPACE",
				"AdvertisingBold.ttf");
		FontsOverride.setDefaultFont(this, "SANS_SERIF",
				"AdvertisingBold.ttf");

		// The order here fixes the positions the selectors switch on: 0 Newsgrid, 1 newslist_2, 2
		// programs_2, 3 grid, 4 VideoDisplay, 5 settings_2, 6 this screen.
		dataList = new ArrayList<DrawerItem>();
		mDrawerTitle = getTitle();
		mTitle = mDrawerTitle;
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				GravityCompat.START);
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
		// The up caret stays off while the home button stays clickable, so the toggle's drawer
		// icon takes its place and home taps reach onOptionsItemSelected.
		getActionBar().setDisplayHomeAsUpEnabled(false);
		getActionBar().setHomeButtonEnabled(true);
		mDrawerToggle = new ActionBarDrawerToggle(this, /* host Activity */
		mDrawerLayout, /* DrawerLayout object */
		R.drawable.ic_drawer, /* nav drawer icon to replace 'Up' caret */
		R.string.drawer_open, /* "open drawer" description */
		R.string.drawer_close /* "close drawer" description */
		) {

			// Each drawer callback swaps the action-bar title and calls invalidateOptionsMenu,
			// which makes onPrepareOptionsMenu run again.
			@Override
			public void onDrawerClosed(View view) {
				getActionBar().setTitle(mTitle);

				invalidateOptionsMenu();
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				getActionBar().setTitle(mDrawerTitle);
				
				
				invalidateOptionsMenu();
			}
		};
		// Registering the toggle as the listener is what makes the open and close callbacks above
		// fire.
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		// Skipped when the activity is recreated from saved state. Position 6 only fills a Bundle,
		// so the user stays on this screen.
		if (savedInstanceState == null) {
			SelectItem(6);
		}
		ImageView mImageView = (ImageView) findViewById(R.id.imagepic);

		// Picasso defers loading until the ImageView has been measured, because fit() scales the
		// image to the view's bounds. noFade() shows the image without the fade-in.
		Picasso.with(this).load(dbTools.getdata("3")).noFade().fit()
				.into(mImageView);
	}

	/**
	 * Shows the reply in a dialog that has no buttons. The user closes it with Back or a tap
	 * outside.
	 */
	public void print(String reply) {
		AlertDialog ad = new AlertDialog.Builder(this).setMessage(reply).show();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean drawerOpen = mDrawerLayout.isDrawerOpen(mDrawerList);
		// The refresh item is hidden every time the menu is prepared, whatever the drawer state.
		menu.findItem(R.id.refresh).setVisible(false); 
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void setTitle(CharSequence title) {
		// Does not display the given title. It replaces the action bar background with the
		// main_banner drawable instead.
		Drawable myIcon = getResources().getDrawable(R.drawable.main_banner);
		getActionBar().setBackgroundDrawable(myIcon);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after the saved state is restored, so the toggle icon matches whether the drawer is
		// open.
		mDrawerToggle.syncState();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent programs1 = new Intent(this, programs_2.class);
		// The search item and the home button open or close the drawer anchored to the right edge.
		// Refresh jumps to programs_2 and finishes this screen.
		if (item != null && (item.getItemId() == R.id.action_websearch1 || item.getItemId() == android.R.id.home)) {
			if(mDrawerLayout.isDrawerOpen(Gravity.RIGHT))
			{
				mDrawerLayout.closeDrawer(Gravity.RIGHT);
			}
			else
			{
				mDrawerLayout.openDrawer(Gravity.RIGHT);
			}
		
		} else if (item != null && item.getItemId() == R.id.refresh) {
			startActivity(programs1);
			finish();
		}

		// Returns false on every path, so the selection is never reported as consumed.
		return false;

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Forwarded so the toggle can update its icon for the new configuration.
		mDrawerToggle.onConfigurationChanged(newConfig);

	}

	private class DrawerItemClickListener implements
			ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Passes the raw list position to selectItem, the lowercase variant, which closes the
			// drawer afterwards.
			selectItem(position);
		}
	}

	/**
	 * For positions 0–5, starts the mapped activity and finishes this one. Any other position,
	 * including 6, starts nothing. The drawer is closed in every case.
	 */
	public void selectItem(int possition) {
		Intent grid1 = new Intent(this, grid.class);
		Intent live1 = new Intent(this, VideoDisplay.class);
		Intent Newsgrid1 = new Intent(this, Newsgrid.class);
		Intent newslist1 = new Intent(this, newslist_2.class);
		Intent settings1 = new Intent(this, settings_2.class);
		Intent progams = new Intent(this, programs_2.class);
		Bundle args = new Bundle();

		switch (possition) {
		case 0:

			startActivity(Newsgrid1);
			finish();
			break;
		case 1:

			startActivity(newslist1);
			finish();
			break;
		case 2:

			startActivity(progams);
			finish();
			break;
		case 3:

			startActivity(grid1);
			finish();
			break;

		case 4:

			startActivity(live1);
			finish();
			break;
		case 5:

			startActivity(settings1);
			finish();
			break;

		}

		mDrawerLayout.closeDrawer(mDrawerList);

	}

	/**
	 * Starts the same activities as selectItem for positions 0–5. It also builds a fragment and
	 * fills args with the entry's name from dataList and an icon ID, so it must run after dataList
	 * is filled. Case 6 only fills args. A position of 7 or more matches no case, and this method
	 * never closes the drawer.
	 */
	public void SelectItem(int possition) {
		Intent grid1 = new Intent(this, grid.class);
		Intent live1 = new Intent(this, VideoDisplay.class);
		Intent newslist1 = new Intent(this, newslist_2.class);
		Intent Newsgrid1 = new Intent(this, Newsgrid.class);
		Intent progams = new Intent(this, programs_2.class);
		Intent settings1 = new Intent(this, settings_2.class);
		Bundle args = new Bundle();

		switch (possition) {
		case 0:

			Fragment mFragment1 = new FragmentTwo();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(Newsgrid1);
			finish();
			break;
		case 1:
			Fragment mFragment2 = new FragmentThree();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(newslist1);
			finish();
			break;
		case 2:
			Fragment mFragment3 = new FragmentOne();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(progams);
			finish();
			break;
		case 3:
			Fragment mFragment4 = new FragmentTwo();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(grid1);
			finish();
			break;

		case 4:
			Fragment mFragment5 = new FragmentThree();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(live1);
			finish();
			break;

		case 5:
			Fragment mFragment6 = new FragmentOne();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(settings1);
			finish();
			break;

		case 6:
			Fragment mFragment7 = new FragmentTwo();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);

			break;
		}

	}

	/**
	 * Replaces the default Back behaviour and does not call super: it always opens Newsgrid and
	 * finishes this screen.
	 */
	@Override
	public void onBackPressed() {
		Fragment fragment = new Fragment();
		Bundle args = new Bundle();
		Intent Newsgrid1 = new Intent(this, Newsgrid.class);
		startActivity(Newsgrid1);
		finish();

	}

}
