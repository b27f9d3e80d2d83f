/*
 * Shows one news item's text and image, taken from the static fields globals.details and
 * globals.icon, inside an activity with an eight-entry navigation drawer. onCreate loads the image
 * with Picasso, fills the drawer list, wires an ActionBarDrawerToggle and a share button, and on a
 * fresh start calls SelectItem(1) to put a fragment in content_frame. Drawer taps go through
 * DrawerItemClickListener: position 1 calls start(), which opens Newsgrid, and other positions go
 * to selectItem, which launches the matching activity and finishes this one. The back key also
 * leads to Newsgrid.
 */
package details;

import about.about_2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import fenrotor.tv.CustomDrawerAdapter;
import fenrotor.tv.DrawerItem;
import fenrotor.tv.FontsOverride;
import fenrotor.tv.FragmentOne;
import fenrotor.tv.FragmentThree;
import fenrotor.tv.FragmentTwo;
import fenrotor.tv.MainActivity;
import fenrotor.tv.R;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import live.VideoDisplay;

import main.grid;

import news.Newsgrid;
import news.globals;

import newslist.newslist_2;

import programs.programs_2;

import settings.settings_2;

import watchvideo.youtube;

public class details_2 extends Activity {

	public static class MyViewHolder {
		public String CID;
		public TextView trackName;
		public TextView artistName;
		public ImageView icon;
		public String mainTitle;
		public String title;
		public String duration;
		public String dateAdded;
		public String id;
		public String path;
	}

	public static String result = "";
	public static String info = "";
	public static String RegId = "";
	public static String myuser = "";
	public static String password = "";
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	private ListView trackList;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;

	private CharSequence mDrawerTitle;
	private CharSequence mTitle;
	private LayoutInflater layoutInflator;
	CustomDrawerAdapter adapter;
	List<DrawerItem> dataList;
	public static Activity details_3;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Static handle to the most recently created instance; each onCreate overwrites it, and its
		// onDestroy clears it.
		details_3 = this;

		FontsOverride.setDefaultFont(this, "DEFAULT", "AdvertisingBold.ttf");
		FontsOverride.setDefaultFont(this, "MONOSPACE", "AdvertisingBold.ttf");
		FontsOverride.setDefaultFont(this, "SANS_SERIF", "AdvertisingBold.ttf");
		setContentView(R.layout.itemdetails);
		ImageView icon = (ImageView) findViewById(R.id.icon);
		TextView description = (TextView) findViewById(R.id.texdata1);
		description.setText(globals.details);
		try {
			// The tag records which URL the ImageView was given. The same placeholder drawable
			// covers both the wait and a failed load, and fit() scales the image to the view's
			// measured size.
			if (globals.icon != null) {
				icon.setTag(globals.icon);
				Picasso.with(this).load(globals.icon)
						.placeholder(R.drawable.asiaload)
						.error(R.drawable.asiaload).noFade().fit().into(icon);
			}

			dataList = new ArrayList<DrawerItem>();
			// Both titles start equal, so each drawer callback below restores the activity title
			// unless one of them is changed elsewhere.
			mTitle = mDrawerTitle = getTitle();
			mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
			mDrawerList = (ListView) findViewById(R.id.left_drawer);

			// Set the drawer shadow
			mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
					GravityCompat.START);

			// Add item in the drawer
			dataList.add(new DrawerItem("الصفحه الرئيسيه", R.drawable.alpha));
			// The order of these entries is relied on: the click listener and both select methods
			// treat positions 0 to 7 as these entries, and SelectItem reads the item name at the
			// same index.
			dataList.add(new DrawerItem("  الأخبار", R.drawable.alpha));
			dataList.add(new DrawerItem("  نشرة الاخبار", R.drawable.alpha));
			dataList.add(new DrawerItem("  البرامج", R.drawable.alpha));
			dataList.add(new DrawerItem("  جدول البرامج", R.drawable.alpha));
			dataList.add(new DrawerItem("  البث المباشر", R.drawable.alpha));
			dataList.add(new DrawerItem("  الإعدادات", R.drawable.alpha));
			dataList.add(new DrawerItem("  حول القناة", R.drawable.alpha));

			// Initialize adapter
			adapter = new CustomDrawerAdapter(this, R.layout.custom_drawer_item,
					dataList);
			mDrawerList.setAdapter(adapter);

			// Set the drawer item click callback
			mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

			// Setup drawer view
			getActionBar().setDisplayHomeAsUpEnabled(false);
			getActionBar().setHomeButtonEnabled(true);
			// Initiliaze our drawer view

			mDrawerToggle = new ActionBarDrawerToggle(this, /*
															 * host Activity
															 */
			mDrawerLayout, /* Drawerlayout */
			R.drawable.ic_drawer, /* nav drawer image to replace 'Up' caret */
			R.string.drawer_open, /* "open drawer" description for accessibility */
			R.string.drawer_close) /* "close drawer" description for accessibility */
			{
				@Override
				public void onDrawerClosed(View view) {
					getActionBar().setTitle(mTitle);
					invalidateOptionsMenu(); // creates call to
												// onPrepareOptionsMenu()
				}

				@Override
				public void onDrawerOpened(View drawerView) {
					getActionBar().setTitle(mDrawerTitle);

					invalidateOptionsMenu(); // creates call to
												// onPrepareOptionsMenu()
				}
			};
			// Registering the toggle as the drawer listener is what makes its onDrawerOpened and
			// onDrawerClosed callbacks run.
			mDrawerLayout.setDrawerListener(mDrawerToggle);

			// A recreated instance skips this call, so the fragment manager's restored fragments
			// are kept instead of being replaced again.
			if (savedInstanceState == null) {
				// on first launch select the news item
				SelectItem(1);
			}

			ImageButton share = (ImageButton) findViewById(R.id.share);

			// Sends the item text as plain text through the system chooser. The chooser title is a
			// fixed escaped string.
			share.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setAction(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_TEXT,
							globals.details);
					startActivity(Intent.createChooser(intent,
							"\u00d8\u00b4\u00d8\u00a7\u00d8\u00b1\u00d9\u0192"));

				}
			});

		} catch (Exception e) {
			// Any exception during setup lands here. It shows the placeholder icon and skips every
			// setup step after the one that failed.
			icon.setImageResource(R.drawable.asiaload);
		}

	}

	public void find(String path) {
		Intent body = new Intent(this, youtube.class);
		startActivity(body);

	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		mDrawerLayout.isDrawerOpen(mDrawerList);

		// The refresh item from R.menu.main is hidden each time the menu is prepared, whether or
		// not the drawer is open.
		menu.findItem(R.id.refresh).setVisible(false);

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void setTitle(CharSequence title) {

		// The passed title is ignored. Instead, the action bar background becomes the news banner
		// drawable, so the item name SelectItem passes here never appears as text.
		Drawable myIcon = getResources().getDrawable(R.drawable.news_banner);
		getActionBar().setBackgroundDrawable(myIcon);

	}

	/**
	 * When using the ActionBarDrawerToggle, you must call it during
	 * onPostCreate() and onConfigurationChanged()...
	 */

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		mDrawerToggle.syncState();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static handle only if it still points at this instance, so destroying an
		// older instance does not wipe out a newer one.
		if (details_3 == this) {
			details_3 = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		Intent newsin = new Intent(this, Newsgrid.class);

		// Both the drawer menu action and the home button toggle the drawer anchored at
		// Gravity.RIGHT.
		if (item != null && (item.getItemId() == R.id.action_websearch1 || item.getItemId() == android.R.id.home)) {
			if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
				mDrawerLayout.closeDrawer(Gravity.RIGHT);
			} else {
				mDrawerLayout.openDrawer(Gravity.RIGHT);
			}
		} else if (item != null && item.getItemId() == R.id.refresh) {

			startActivity(newsin);
			finish();

		}

		// false is returned even after an item is handled, so the event is not reported as
		// consumed.
		return false;

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggle
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	public void start() {

		// Finishing after the launch leaves Newsgrid in place of this screen rather than on top of
		// it.
		Intent newsin = new Intent(this, Newsgrid.class);

		startActivity(newsin);
		finish();

	}

	private class DrawerItemClickListener implements
			ListView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// Position 1 is the entry SelectItem(1) shows on launch. A tap on it goes to Newsgrid
			// through start(), because selectItem's case 1 does nothing.
			if (position == 1) {
				start();
			} else {
				selectItem(position);

			}

		}

	}

	/**
	 * Each handled position starts its activity and finishes this one. closeDrawer still runs
	 * afterwards on the finishing activity. Positions outside 0 to 7 only close the drawer.
	 */
	public void selectItem(int possition) {

		Intent home = new Intent(this, MainActivity.class);
		Intent newsin = new Intent(this, grid.class);
		Intent livein = new Intent(this, VideoDisplay.class);
		Intent newslatest = new Intent(this, Newsgrid.class);
		Intent newslist = new Intent(this, newslist_2.class);
		Intent setin = new Intent(this, settings_2.class);
		Intent progin = new Intent(this, programs_2.class);
		Intent aboutin = new Intent(this, about_2.class);

		Bundle args;

		args = new Bundle();

		switch (possition) {
		case 0:
			startActivity(home);
			finish();
			break;
		case 1:
			break;

		case 2:
			startActivity(newslist);
			finish();
			break;

		case 3:

			startActivity(progin);
			finish();
			break;
		case 4:

			startActivity(newsin);
			finish();
			break;
		case 5:

			startActivity(livein);
			finish();
			break;

		case 6:

			startActivity(setin);
			finish();
			break;
		case 7:

			startActivity(aboutin);
			finish();
			break;

		}

		mDrawerLayout.closeDrawer(mDrawerList);

	}

	/**
	 * Launch-time variant. Every case from 0 to 7 builds a fragment carrying the item name and
	 * icon id and places it in content_frame. Each case except 1 also starts its activity and
	 * finishes this one, so position 1 is the only case that keeps this screen showing
	 * FragmentTwo.
	 */
	public void SelectItem(int possition) {

		Intent home = new Intent(this, MainActivity.class);
		Intent programs = new Intent(this, programs_2.class);
		Intent newsin = new Intent(this, grid.class);
		Intent livein = new Intent(this, VideoDisplay.class);
		Intent newslatest = new Intent(this, Newsgrid.class);
		Intent newslist = new Intent(this, newslist_2.class);
		Intent setin = new Intent(this, settings_2.class);
		Intent aboutin = new Intent(this, about_2.class);

		// Create fragment object
		Fragment fragment = null;
		Bundle args;

		args = new Bundle();

		switch (possition) {
		case 0:
			fragment = new FragmentOne();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);

			startActivity(home);
			finish();
			break;
		case 1:
			fragment = new FragmentTwo();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);

			break;

		case 2:

			fragment = new FragmentThree();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);

			startActivity(newslist);
			finish();
			break;

		case 3:
			fragment = new FragmentOne();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);

			startActivity(programs);
			finish();
			break;
		case 4:
			fragment = new FragmentTwo();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);

			startActivity(newsin);
			finish();
			break;
		case 5:
			fragment = new FragmentThree();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);

			startActivity(livein);
			finish();
			break;

		case 6:
			fragment = new FragmentOne();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);

			startActivity(setin);
			finish();
			break;
		case 7:
			fragment = new FragmentTwo();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);

			startActivity(aboutin);
			finish();
			break;

		}

		// Arguments are attached before the transaction below adds the fragment. replace removes
		// whatever fragment content_frame held, and commit schedules the change rather than
		// running it at once.
		fragment.setArguments(args);
		// Getting reference to the FragmentManager
		FragmentManager frgManager = getFragmentManager();

		// Creating a fragment transaction
		FragmentTransaction ft = frgManager.beginTransaction();

		// Adding a fragment to the fragment transaction

		ft.replace(R.id.content_frame, fragment);
		// Committing the transaction
		ft.commit();

		// Highlight the selected item, update the title, and close the drawer

		mDrawerList.setItemChecked(possition, true);
		// The same index picks the drawer row to check and the name passed to the overridden
		// setTitle.
		setTitle(dataList.get(possition).getItemName());
		mDrawerLayout.closeDrawer(mDrawerList);

	}

	@Override
	public void onBackPressed() {

		// Back always opens Newsgrid and finishes this activity instead of returning to whatever
		// screen came before.
		Fragment fragment = new Fragment();
		Intent back = new Intent(this, Newsgrid.class);
		startActivity(back);
		finish();

	}

}
