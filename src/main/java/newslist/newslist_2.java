/*
 * Runs a news list screen. onCreate sets the fonts, the action bar banner and an eight-entry
 * navigation drawer, then starts LastprogWebTask. setTracks, when handed a track list, binds it to
 * the list view and, once per load, starts CopyOfLastprogWebTask, with globals.listLoadStage
 * recording that this has happened. Drawer taps and back presses leave this screen by starting
 * another activity and finishing this one. When offline, a retry button reruns the load once a
 * network is present. read and save keep a text copy in the cache file newslist.txt, and image
 * fills a header picture and title.
 */
package newslist;

import about.about_2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import fenrotor.tv.CustomDrawerAdapter;
import fenrotor.tv.DrawerItem;
import fenrotor.tv.MainActivity;
import fenrotor.tv.R;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import live.VideoDisplay;

import main.grid;

import news.Newsgrid;
import news.globals;

import org.apache.commons.io.FileUtils;

import programs.programs_2;

import settings.settings_2;

public class newslist_2 extends  Activity  {
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	
	/**
	 * Backs the drawer list, built from dataList in onCreate; dataList's order fixes the positions
	 * that selectItem and SelectItem switch on.
	 */
	CustomDrawerAdapter adapter;
	private AdView adView;
	private LastprogIcon imgFetcher;
	private LayoutInflater layoutInflator;
	private CharSequence mDrawerTitle;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;
	public static Activity newlist;
	public static Activity newslist_3;
	private CharSequence mTitle;
	MyViewHolder holder= null;
	private ListView trackList;
	/**
	 * Current list contents, replaced by setTracks or by the retained data restored in onCreate
	 * and load.
	 */
	private ArrayList<Trackprog> tracks;
	List<DrawerItem> dataList;

	public static String password="";
	public static String myuser="";
	public static String info ="";
	public static String result="";
	public static String RegId="";
	File cDir;
	File tempFile;
	String text;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		// Reset before either task starts, so the first setTracks call for this instance launches
		// the follow-up task.
		globals.listLoadStage=0;

		// Static handles to this instance for other classes; they are overwritten by each new
		// instance, and this instance's onDestroy clears them.
		newlist = this;


		newslist_3 = this;

		// Passes the same font asset for the DEFAULT, MONOSPACE and SANS_SERIF families.
		fenrotor.tv.FontsOverride.setDefaultFont(this, "DEFAULT", "AdvertisingBold.ttf");
        fenrotor.tv.FontsOverride.setDefaultFont(this, "MONOSPACE", "AdvertisingBold.ttf");
        fenrotor.tv.FontsOverride.setDefaultFont(this, "SANS_SERIF", "AdvertisingBold.ttf");

		setContentView(R.layout.newslistmain);
		Drawable myIcon = getResources().getDrawable(R.drawable.panorama_banner);
		getActionBar().setBackgroundDrawable(myIcon);

		// These three views swap visibility: the progress bar shows while loading, and the text
		// and retry button show when offline.
		final ProgressBar progressBar = (ProgressBar) findViewById(R.id.pro1);
        final TextView textView= (TextView) findViewById(R.id.testand);

        final Button button = (Button) findViewById(R.id.testp);

		dataList = new ArrayList<DrawerItem>();
		mTitle = mDrawerTitle = getTitle();
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);

		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

		// Add Drawer Item to dataList
		dataList.add(new DrawerItem("الصفحه الرئيسيه", R.drawable.alpha));
		// Entries are added in the order 0 to 7 that both navigation switches expect, so inserting
		// or reordering here shifts every destination.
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

		mDrawerList
		.setOnItemClickListener(new DrawerItemClickListener());

		trackList = (ListView) findViewById(R.id.track_list);

		imgFetcher = new LastprogIcon(this);
		layoutInflator = LayoutInflater.from(this);

		LastprogWebTask lfmTask = new LastprogWebTask(this);
		lfmTask.execute();

		// Restore tracks retained across a configuration change.
		Object[] data = (Object[]) getLastNonConfigurationInstance();
		// The retained array must hold the track list at index 0 and the icon fetcher at index 1,
		// or the casts throw ClassCastException.
		if (data != null) {
			tracks = (ArrayList<Trackprog>) data[0];
			imgFetcher = (LastprogIcon) data[1];

			trackList.setAdapter(new TrackprogAdapter(this, this, imgFetcher,layoutInflator, tracks));
		}


		// The up arrow stays hidden, but the home button is enabled, so tapping it sends
		// android.R.id.home to onOptionsItemSelected, which toggles the right drawer.
		getActionBar().setDisplayHomeAsUpEnabled(false);
		getActionBar().setHomeButtonEnabled(true);

		// The toggle swaps the action bar title between mTitle and mDrawerTitle and rebuilds the
		// options menu on each drawer open and close.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
				R.drawable.ic_drawer, R.string.drawer_open,

				R.string.drawer_close) {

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

		mDrawerLayout.setDrawerListener(mDrawerToggle);

		if (savedInstanceState == null) {
			// Position 2 is this screen, so on a fresh start this only fills a local bundle and
			// navigates nowhere; on a restore, nothing is called.
			SelectItem(2);
		}
		// LastprogWebTask was already started above, so this check only changes which views are
		// shown and wires up a retry.
		if(isNetworkAvailable()==false){
            textView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener(){
            	@Override
            	public void onClick(View v) {
            		// A tap while still offline does nothing and leaves the button showing; once
            		// connected, it restores the loading state and reruns load().
            		if( isNetworkAvailable()==true) {
                        textView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        button.setVisibility(View.GONE);
                        load();
                    }
            	}
            	});
			}
	}


	/**
	 * Builds a new TrackprogAdapter on every call rather than updating the old one, so the list
	 * always reflects exactly the list passed in.
	 */
	public void setTracks(ArrayList<Trackprog> tracks) {
		this.tracks = tracks;
		trackList.setAdapter(new TrackprogAdapter(this, this, imgFetcher,layoutInflator, this.tracks));
		// The follow-up CopyOfLastprogWebTask starts only on the first track delivery after
		// onCreate resets globals.listLoadStage to 0; later calls just rebind the list.
		if (0 == globals.listLoadStage) {
			globals.listLoadStage = 1;
			CopyOfLastprogWebTask lfmTask2 = new CopyOfLastprogWebTask(this);
			lfmTask2.execute();


		}

	}
	/**
	 * Opens a vnd.youtube URI built from globals.CID1, ignoring q. If no app handles that scheme,
	 * the ActivityNotFoundException is swallowed and nothing happens.
	 */
	public void find(String q) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://"+globals.CID1)));
		} catch (ActivityNotFoundException e) {
		}
	}

	// --------------------
	// Options Menu
	// --------------------

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		mDrawerLayout.isDrawerOpen(mDrawerList);

		// The refresh item is hidden on every menu preparation.
		menu.findItem(R.id.refresh).setVisible(false);

		return super.onPrepareOptionsMenu(menu);
	}


	@Override
	public void setTitle(CharSequence title) {
		// Reapplies the banner background to the action bar each time a title is set; the passed
		// title itself is not shown.
		Drawable myIcon = getResources().getDrawable(R.drawable.panorama_banner);
		getActionBar().setBackgroundDrawable(myIcon);
	}


	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Sync the toggle state after onRestoreInstanceState has occurred.
		mDrawerToggle.syncState();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears each handle only if it still points at this instance, so an instance created
		// later keeps its handle when this one is destroyed.
		if (newlist == this) {
			newlist = null;
		}
		if (newslist_3 == this) {
			newslist_3 = null;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action_websearch1 and home items toggle the right-hand drawer. The refresh item
		// restarts this screen by launching a fresh instance and finishing this one. The method
		// returns false in every case.
		Intent refresh = new Intent(this, newslist_2.class);
		if (null != item
				&& (item.getItemId() == R.id.action_websearch1 || item.getItemId() == android.R.id.home)) {

			if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {

				mDrawerLayout.closeDrawer(Gravity.RIGHT);
			} else {

				mDrawerLayout.openDrawer(Gravity.RIGHT);
			}
		} else if (null != item && item.getItemId() == R.id.refresh) {
			startActivity(refresh);
			finish();
		}

		return false;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Pass any configuration change to the drawer toggles
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	/**
	 * Plain holder of a row's views and values, with no behaviour in this class.
	 */
	public static class MyViewHolder {
		public String CID;
		public TextView artistName;
		public String duration;
		public ImageView icon;
		public String path;
		public String dateAdded;
		public String id;
		public String title;
		public Trackprog track;
		public TextView trackName;
		public String mainTitle;
	}

	private class DrawerItemClickListener implements
	ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			selectItem(position);
		}
	}
	/**
	 * Handles drawer taps. Every position except 2 starts its target activity and finishes this
	 * one. Position 2 and any position outside 0 to 7 start nothing. The drawer is closed in all
	 * cases.
	 */
	public void selectItem(int possition) {

		Intent MainActivity = new Intent(this, MainActivity.class);
		Intent grid = new Intent(this, grid.class);
		Intent Live = new Intent(this, VideoDisplay.class);
		Intent Newsgrid = new Intent(this, Newsgrid.class);
		Intent newslist = new Intent(this, newslist_2.class);
		Intent Settings = new Intent(this, settings_2.class);
		Intent allPrograms = new Intent(this, programs_2.class);
		Intent about = new Intent(this, about_2.class);
		Bundle args = new Bundle();

		switch (possition) {

		case 0:
			startActivity(MainActivity);
			finish();
			break;
		case 1:
			startActivity(Newsgrid);
			finish();

			break;
		case 2:
			// Already on the news list screen
			break;
		case 3:
			startActivity(allPrograms);
			finish();
			break;

		case 4:
			startActivity(grid);
			finish();
			break;
		case 5:
			startActivity(Live);
			finish();
			break;

		case 6:
			startActivity(Settings);
			finish();
			break;
		case 7:
			startActivity(about);
			finish();
			break;

		}

		mDrawerLayout.closeDrawer(mDrawerList);

	}
	/**
	 * Same destinations as selectItem, except position 6 goes to the settings screen here too and
	 * the drawer is not closed. Each case first stores the tapped entry's name and icon in a local
	 * bundle, which is never passed to the started activity.
	 */
	public void SelectItem(int possition) {

		Intent MainActivity = new Intent(this, MainActivity.class);
		Intent grid = new Intent(this, grid.class);
		Intent Live = new Intent(this, VideoDisplay.class);
		Intent Newsgrid = new Intent(this, Newsgrid.class);
		Intent Settings = new Intent(this, settings_2.class);
		Intent allPrograms = new Intent(this, programs_2.class);
		Intent about = new Intent(this, about_2.class);
		Bundle args = new Bundle();
		switch (possition) {
		case 0:
			args.putString("", dataList.get(possition)
					.getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(MainActivity);
			finish();
			break;
		case 1:
			args.putString("", dataList.get(possition)
					.getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(Newsgrid);
			finish();
			break;
		case 2:
			args.putString("", dataList.get(possition)
					.getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);

			break;
		case 3:
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(allPrograms);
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
			startActivity(Live);
			finish();
			break;

		case 6:
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(Settings);
			finish();
			break;
		case 7:
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(about);
			finish();
			break;

		}

	}

	@Override
    public void onBackPressed()
    {

			// Back always leads to MainActivity and finishes this screen, whatever screen came
			// before.
			Intent MainActivity = new Intent(this, MainActivity.class);
			startActivity(MainActivity);
			finish();

    }


	/**
	 * Sets the header title and loads url into album_icon2 through Picasso, with the asiaload
	 * drawable as placeholder and error image; a null url leaves the icon as it was.
	 */
	public void image(String url, String title){

		 ImageView icon = (ImageView) findViewById(R.id.album_icon2);
		 TextView newstitle = (TextView) findViewById(R.id.newstitle);
		 newstitle.setText(title);


		    if(url != null) {
		        try {

		            // The url tag lets the icon's current source be read back from the view.
		            icon.setTag(url);
		            Picasso.with(this).load(url).placeholder(R.drawable.asiaload).error(R.drawable.asiaload).noFade().fit().into(icon);
		        }
		        catch(Exception e) {
		            icon.setImageResource(R.drawable.asiaload);
		        }
		    }
	}

	/**
	 * Sizes the track list to show all rows at once by measuring each row unconstrained and adding
	 * dividers between rows; for example, three 100-pixel rows with 2-pixel dividers give 300 + 2
	 * × 2 = 304.
	 */
	public void getListViewSize() {
	    ListView myListView = (ListView)findViewById(R.id.track_list);
	    ListAdapter myListAdapter = myListView.getAdapter();
	    if (myListAdapter == null) {
	        return;
	    }
	    //set listAdapter in loop for getting final size
	    int totalHeight = 0;
	    for (int size = 0; size < myListAdapter.getCount(); size++) {
	        View listItem = myListAdapter.getView(size, null, myListView);
	        listItem.measure(0, 0);
	        totalHeight += listItem.getMeasuredHeight();
	    }
	    //setting listview item in adapter
	    ViewGroup.LayoutParams params = myListView.getLayoutParams();
	    params.height = totalHeight + (myListView.getDividerHeight() * (myListAdapter.getCount() - 1));
	    myListView.setLayoutParams (params);
	    // print height of adapter on log
	    Log.i("height of listItem:", String.valueOf(totalHeight));
	}
	/**
	 * Reports true only when an active network exists and is connected; no active network counts
	 * as offline.
	 */
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}


	/**
	 * Looks up pro1 from the layout, calls animate() on it and returns it; the argument is not
	 * read.
	 */
	public ProgressBar animate(ProgressBar progressBar){
		 final ProgressBar progressBar2 = (ProgressBar) findViewById(R.id.pro1);
		 progressBar2.animate();

    	return progressBar2	;
	}

	/**
	 * Repeats onCreate's loading steps: starts a new LastprogWebTask and rebinds any retained
	 * tracks. globals.listLoadStage is not reset, so the follow-up task runs only if it has not
	 * already run since onCreate.
	 */
	public void load(){
		LastprogWebTask lfmTask = new LastprogWebTask(this);
		lfmTask.execute();

		// Restore tracks retained across a configuration change.
		Object[] data = (Object[]) getLastNonConfigurationInstance();
		if (data != null) {
			tracks = (ArrayList<Trackprog>) data[0];
			imgFetcher = (LastprogIcon) data[1];

			trackList.setAdapter(new TrackprogAdapter(this, this, imgFetcher, layoutInflator, tracks));
		}
	}

	/**
	 * Returns the whole cache file as a string, or the literal "no" on any failure, including a
	 * missing file; callers have to check for that marker.
	 */
	public String read(){
		String text;
		try{
			cDir = getBaseContext().getCacheDir();
		    tempFile = new File(cDir.getPath() + "/" + "newslist.txt");
		    text = FileUtils.readFileToString(tempFile);
		}catch(Exception e){
			e.printStackTrace();
			text = "no";
		}
		return text;
	}

	/**
	 * Overwrites newslist.txt in the cache directory with result. The writer is closed even if the
	 * write fails, and I/O errors are only printed.
	 */
	public void save(String result){
		try {
			cDir = getBaseContext().getCacheDir();
	        tempFile = new File(cDir.getPath() + "/" + "newslist.txt");
	        FileWriter fstream = new FileWriter(tempFile);
	        try {
	        	fstream.write(result);
	        } finally {
	        	fstream.close();
	        }
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	}


}
