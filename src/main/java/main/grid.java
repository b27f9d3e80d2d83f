/*
 * Shows the weekly schedule screen: a TabHost with seven tabs, Mon through Sun, each embedding its
 * own day activity through an Intent, plus a navigation drawer of eight labeled items. onCreate
 * builds the drawer list, then the tabs, then the drawer toggle, which must exist before
 * onPostCreate and onConfigurationChanged use it. Drawer taps go through DrawerItemClickListener
 * to selectItem, which starts the chosen screen and finishes this one. On a fresh start onCreate
 * calls SelectItem(4), the schedule item, which starts nothing. The static grid field exposes the
 * running instance to other classes.
 */
package main;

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
import android.widget.TextView;

import fenrotor.tv.CustomDrawerAdapter;
import fenrotor.tv.DrawerItem;
import fenrotor.tv.FontsOverride;
import fenrotor.tv.FragmentOne;
import fenrotor.tv.FragmentThree;
import fenrotor.tv.FragmentTwo;
import fenrotor.tv.MainActivity;
import fenrotor.tv.R;

import java.util.ArrayList;
import java.util.List;

import live.VideoDisplay;

import news.Newsgrid;

import newslist.newslist_2;

import programs.programs_2;

import settings.settings_2;

public class grid extends TabActivity {
	
	public static String result = "", info="";
	public static String RegId ="";
	public static String myuser ="";
	public static String password="";
    Button btn1,btn2,btn3,btn4,btn5,btn6;
    String s;
	TabHost mTabHost;
	
	private LayoutInflater layoutInflator;
	MyViewHolder holder = null;
	/**
	 * A null constant that shares the class's name. The tab setup below still works because
	 * MondayActivity.class is a class literal, which the compiler resolves as a type name and not
	 * through this field.
	 */
	private static final MondayActivity MondayActivity = null;
	 private ArrayList<TrackData> tracks;
     private ListView trackList;
     private LastFMIconTask imgFetcher;
     /**
      * Set at the start of every onCreate to the newest instance, and it keeps pointing at that
      * instance after it finishes until another one is created.
      */
     public static Activity grid;
     
     /**
      * Slider Menu
      */
     
 	private CharSequence mTitle, mDrawerTitle;
 	private DrawerLayout mDrawerLayout;
 	private ActionBarDrawerToggle mDrawerToggle;
 	List<DrawerItem> dataList;
 	private ListView mDrawerList;
 	CustomDrawerAdapter adapter;
 	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		grid = this;
 		FontsOverride.setDefaultFont(this, "DEFAULT", "AdvertisingBold.ttf");
 	    FontsOverride.setDefaultFont(this, "MONOSPACE", "AdvertisingBold.ttf");
 	    FontsOverride.setDefaultFont(this, "SANS_SERIF", "AdvertisingBold.ttf");
		setContentView(R.layout.activity_main);
	   
		mTabHost = getTabHost();
		this.dataList = new ArrayList<DrawerItem>();
		// Both titles start as the activity title; the drawer callbacks push one or the other
		// straight to the action bar, so the setTitle override below does not affect them.
		mTitle = mDrawerTitle = getTitle();
 		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
 		mDrawerList = (ListView) findViewById(R.id.left_drawer);
 		
 		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
 		
		// List order is the contract with selectItem and SelectItem: index 0 is the home page, 4
		// the program schedule and 7 about the channel. Inserting or removing an item shifts every
		// switch case.
		dataList.add(new DrawerItem("الصفحه الرئيسيه" , R.drawable.alpha));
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
        
		
        /** Defining TabSpec for all tabs
		 * Each tabSpec is a tab 
		 * */
        
		 /**
		 * TabSpec for Monday News
		 */
		TabHost.TabSpec Mon = mTabHost.newTabSpec("Mon");
		// Each tab gets a tag, a text label with no icon, and an Intent whose activity TabHost
		// runs inside the tab body.
		Mon.setIndicator("Mon", null);
	
		
		/** Creating an intent to start MondayActivity.class*/
		Intent mondayIntenet = new Intent(this,MondayActivity.class);
		
		
		/**  Setting this intent as the Content for MondayActivity Tab */
		Mon.setContent(mondayIntenet);

		 /**
		 * TabSpec for Tuesday News
		 */
		TabHost.TabSpec Tue = mTabHost.newTabSpec("Tue");
		
		Tue.setIndicator("Tue", null);
		
		Intent tuesdayIntenet = new Intent(this, TuesdayActivity.class);
		Tue.setContent(tuesdayIntenet);
		
		 /**
		 * TabSpec for Wednesday News
		 */
		TabHost.TabSpec Wed = mTabHost.newTabSpec("Wed");
		Wed.setIndicator("Wed", null);
		Intent wednesdayIntenet = new Intent(this, WednesdayActivity.class);
		Wed.setContent(wednesdayIntenet);
		
		 /**
		 * TabSpec for Thursday News
		 */
		TabHost.TabSpec Thu = mTabHost.newTabSpec("Thu");
		Thu.setIndicator("Thu", null);
		Intent thursdayIntenet = new Intent(this, ThursdayActivity.class);
		Thu.setContent(thursdayIntenet);
	
		 /**
		 * TabSpec for Friday News
		 */
		TabHost.TabSpec Fri = mTabHost.newTabSpec("Fri");
		Fri.setIndicator("Fri", null);
		Intent fridayIntenet = new Intent(this, FridayActivity.class);
		Fri.setContent(fridayIntenet);
		
		 /**
		 * TabSpec for Saturday News
		 */
		TabHost.TabSpec Sat = mTabHost.newTabSpec("Sat");
		Sat.setIndicator("Sat", null);
		Intent saturdayIntenet = new Intent(this, SaturdayActivity.class);
		Sat.setContent(saturdayIntenet);
		
		 /**
		 * TabSpec for Sunday News
		 */
		TabHost.TabSpec Sun = mTabHost.newTabSpec("Sun");
		Sun.setIndicator("Sun", null);
		Intent sundayIntenet = new Intent(this, SundayActivity.class);
		Sun.setContent(sundayIntenet);
		
		/** Add tabSpec to the TabHost to display. */
		mTabHost.addTab(Mon);
		mTabHost.addTab(Tue);
		mTabHost.addTab(Wed);
		mTabHost.addTab(Thu);
		mTabHost.addTab(Fri);
		mTabHost.addTab(Sat);
		mTabHost.addTab(Sun);
	    // The up arrow is off but the home button stays clickable, so a home tap reaches
	    // onOptionsItemSelected as android.R.id.home and toggles the drawer there.
	    getActionBar().setDisplayHomeAsUpEnabled(false);

		getActionBar().setHomeButtonEnabled(true);
		// The toggle ties the drawer to the action bar icon; the two string resources describe the
		// open and closed states for accessibility.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
				R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close) {
			
			/** Called when a drawer has settled in a completely closed state */
			
			public void onDrawerClosed(View view) {
				getActionBar().setTitle(mTitle);
				invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
			}
	   
			/** Called when a drawer has settled in a completely open state. */
			public void onDrawerOpened(View drawerView) {
				getActionBar().setTitle(mDrawerTitle);
				invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu( )
			}
		};
		//* Set the drawer toggle as the DrawerListener
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		// Runs only on a fresh start, not when the activity is recreated from a saved state.
		// SelectItem(4) fills a bundle and starts nothing, so the schedule tabs stay on screen.
		if (bundle == null) {
			SelectItem(4);
        }   
	    // Sets the banner as the action bar background; setTitle below reapplies the same
	    // drawable.
	    Drawable myIcon = getResources().getDrawable(R.drawable.grid_banner);
	    getActionBar().setBackgroundDrawable(myIcon);
	}

	@Override
    public void onBackPressed() {

            // Back always opens MainActivity and finishes this screen, whichever tab or drawer
            // state was active.
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();

    }
	
 	@Override
 	public boolean onCreateOptionsMenu(Menu menu) {
 		// Inflate the menu; this adds items to the action bar if it is present.
 		getMenuInflater().inflate(R.menu.main, menu);
 		return super.onCreateOptionsMenu(menu);
	}
 	@Override
 	public boolean onPrepareOptionsMenu(Menu menu) {
 		// Runs after each invalidateOptionsMenu call from the drawer callbacks, and it hides the
 		// refresh item every time, whether the drawer is open or closed.
 		boolean drawerOpen = mDrawerLayout.isDrawerOpen(mDrawerList);
 		menu.findItem(R.id.refresh).setVisible(false);
 		return super.onPrepareOptionsMenu(menu);
	}
 	/**
 	 * Ignores the title passed in and only reapplies the banner background, so setTitle calls on
 	 * this activity show no text change.
 	 */
 	@SuppressWarnings("deprecation")
 	@Override
 	public void setTitle(CharSequence title) 
 	{
 	    Drawable myIcon = getResources().getDrawable(R.drawable.grid_banner);
 	    getActionBar().setBackgroundDrawable(myIcon);
 	}
 	 @Override
 	protected void onPostCreate(Bundle savedInstanceState) {
 		super.onPostCreate(savedInstanceState);
 		
 		// Sync the toggle state after onRestoreInstanceState has occurred.
 		mDrawerToggle.syncState();
 	}

 	 
 	/**
 	 * action_websearch1 and the home icon toggle the right-hand drawer. refresh relaunches this
 	 * activity and finishes the current one. The method always returns false, so no item is
 	 * reported as handled here.
 	 */
 	@Override
 	public boolean onOptionsItemSelected(MenuItem item) {
 		Intent grid1 = new Intent(grid.this, grid.class);

	 	 if (item != null && (item.getItemId() == R.id.action_websearch1 || item.getItemId() == android.R.id.home)) {
	 		 if(mDrawerLayout.isDrawerOpen(Gravity.RIGHT)){
					mDrawerLayout.closeDrawer(Gravity.RIGHT);
				}else{
				mDrawerLayout.openDrawer(Gravity.RIGHT);}
	 	 }else if (item != null && item.getItemId() == R.id.refresh) {
	    	startActivity(grid1);
		    finish();
		     }
 		return false;

	 }
 	
 	@Override
 	public void onConfigurationChanged(Configuration newConfig) {
 		// Passing the new configuration on lets the toggle update its icon after changes such as
 		// rotation.
 		super.onConfigurationChanged(newConfig);
 		// Pass any configuration change to the drawer toggls
 		mDrawerToggle.onConfigurationChanged(newConfig);
 	}

 	/* * The click listner for ListView in the navigation drawer */
 	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		
 		@Override
 		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
 			selectItem(position);
		}
 	}
 	
 	/**
 	 * Positions 0–3 and 5–7 each start one screen and finish this activity. Position 4, the
 	 * schedule item, and any other value match no case, so only the drawer closes and this screen
 	 * stays open.
 	 */
 	public void selectItem(int possition) {
 		Intent MainActivity1 = new Intent(grid.this, MainActivity.class);
 		Intent grid1 = new Intent(grid.this, grid.class);
 		Intent live1 = new Intent(grid.this, VideoDisplay.class);
 		Intent Newsgrid1 = new Intent(grid.this, Newsgrid.class);
 		Intent newslist1 = new Intent(grid.this, newslist_2.class);
 		Intent settings1 = new Intent(grid.this, settings_2.class);
 		Intent programs1 = new Intent(grid.this, programs_2.class);
 		Intent about1 = new Intent(grid.this, about_2.class);
 		Bundle args = new Bundle();
		switch (possition) {
		
		case 0:
		startActivity(MainActivity1);
 		finish();
		break;
		case 1:
		startActivity(Newsgrid1);
		finish();
		break;
		
		case 2:
		startActivity(newslist1);
 		finish();
		break;
		
		case 3:
 		startActivity(programs1);
 		finish();
		break;
		
		case 5:
 		startActivity(live1);
		finish();
		break;
		
		case 6:
 		startActivity(settings1);
 		finish();
		break;
		
		case 7:
 		startActivity(about1);
 		finish();
		break;
		}
		
		// Close the drawer
 		mDrawerLayout.closeDrawer(mDrawerList);
		
	}
 	
 	
 	/**
 	 * Used from onCreate and not from taps, so it leaves the drawer as it is. It reads
 	 * dataList.get(possition), so it needs the list filled first and would throw for a position
 	 * past its end. A value outside 0–7 matches no case and does nothing.
 	 */
 	public void SelectItem(int possition) {
 		Intent MainActivity1 = new Intent(grid.this, MainActivity.class);
 		Intent programs1 = new Intent(grid.this, programs_2.class);
 		Intent grid1 = new Intent(grid.this, grid.class);
 		Intent live1 = new Intent(grid.this, VideoDisplay.class);
 		Intent newslist1 = new Intent(grid.this, newslist_2.class);
 		Intent Newsgrid1 = new Intent(grid.this, Newsgrid.class);
 		Intent settings1 = new Intent(grid.this, settings_2.class);
 		Intent about1 = new Intent(grid.this, about_2.class);
 		Bundle args = new Bundle();
 		
		switch (possition) {
		
		case 0:
		FragmentOne fragment = new FragmentOne();
		args.putString("", dataList.get(possition).getItemName());
		args.putInt("iconResourceID", R.drawable.alpha);
		startActivity(MainActivity1);
 		finish();
		break;
		
		case 1:
		FragmentTwo fragment1 = new FragmentTwo();
		args.putString("", dataList.get(possition).getItemName());
		args.putInt("iconResourceID", R.drawable.alpha);
		startActivity(Newsgrid1);
		finish();
		break;
		
		case 2:
		FragmentThree fragment2 = new FragmentThree();
		args.putString("", dataList.get(possition).getItemName());
		args.putInt("iconResourceID", R.drawable.alpha);
		startActivity(newslist1);
 		finish();
		break;
		
		case 3:
		FragmentOne fragment3 = new FragmentOne();
		args.putString("", dataList.get(possition).getItemName());
		args.putInt("iconResourceID", R.drawable.alpha);
 		startActivity(programs1);
 		finish();
		break;
		
		case 4:
		FragmentTwo fragment4 = new FragmentTwo();
		// Builds the fragment and bundle but starts no activity, so SelectItem(4) keeps this
		// screen as it is.
		args.putString("", dataList.get(possition).getItemName());
		args.putInt("iconResourceID", R.drawable.alpha);
		break;
		
		case 5:
		FragmentThree fragment5 = new FragmentThree();
		args.putString("", dataList.get(possition).getItemName());
		args.putInt("iconResourceID", R.drawable.alpha);
 		startActivity(live1);
		finish();
		break;
		
		case 6:
		FragmentOne fragment6 = new FragmentOne();
		args.putString("", dataList.get(possition).getItemName());
		args.putInt("iconResourceID", R.drawable.alpha);
 		startActivity(settings1);
 		finish();
		break;
		
		case 7:
		FragmentTwo fragment7 = new FragmentTwo();
		args.putString("", dataList.get(possition).getItemName());
		args.putInt("iconResourceID", R.drawable.alpha);
 		startActivity(about1);
 		finish();
		break;
		
	}
		
	}
 	
 	/**
 	 * Plain holder of one row's views and track values with no behavior of its own. Both day
 	 * activities shown here declare a field of this type and leave it null.
 	 */
 	public static class MyViewHolder 
 	{
 		public TextView trackName;
 		public TextView artistName;
 		public ImageView icon;
 		public TrackData track;
 		public String path, id ,mainTitle, title, duration, dateAdded,CID;
 		
 	}
}
