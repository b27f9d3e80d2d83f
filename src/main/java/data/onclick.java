/*
 * Detail screen that shows one chosen item's picture and text, a list of related entries fetched
 * from the web service, and a navigation drawer to other screens. onCreate fills the header from
 * globals and starts a LastFMWebTask. That task's onPostExecute calls back into setTracks and
 * getListViewSize. Drawer taps go to SelectItem or selectItem, which start another activity and
 * finish this one. A tapped list row reaches find through TrackDataAdapterdetails and opens the
 * stored id with a vnd.youtube URI. When the network is missing at start, a retry button calls
 * load once it returns.
 */
package data;

import about.about_2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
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
import android.support.v4.view.GravityCompat;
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

@SuppressWarnings({ "deprecation", "static-access" })
public class onclick extends Activity {

	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	// Holds the most recently created instance; every onCreate overwrites it, and its onDestroy
	// clears it.
	public static Activity data_2;
	public static String result = "";
	public static String info = "";
	public static String RegId="";
	public static String myuser="";
	public static String password="";
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private ActionBarDrawerToggle mDrawerToggle;

	// Both start as the activity title; the drawer toggle shows mDrawerTitle when the drawer opens
	// and mTitle when it closes.
	private CharSequence mDrawerTitle;
	private CharSequence mTitle;
	CustomDrawerAdapter adapter;

	List<DrawerItem> dataList;
	private AdView adView = null;

	private LayoutInflater layoutInflator;
	// The entries currently shown in trackList; replaced by setTracks or by data left from a
	// previous instance.
	private ArrayList<TrackDatadetails> tracks;
	private LastFMIcon imgFetcher;
	private ListView trackList;
	MyViewHolder holder=null;
	String pendingId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		data_2 = this;
		
		FontsOverride.setDefaultFont(this, "DEFAULT", "AdvertisingBold.ttf");
        FontsOverride.setDefaultFont(this, "MONOSPACE", "AdvertisingBold.ttf");
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "AdvertisingBold.ttf");
		 setContentView(R.layout.details);

		// globals.icon is loaded as the image and globals.details is shown as the text. The
		// views must already be inflated, so this call follows setContentView.
		image(globals.icon,globals.details);
		
		dataList = new ArrayList<DrawerItem>();
		mTitle = mDrawerTitle = getTitle();
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);

		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				GravityCompat.START);

		// The drawer's order fixes its positions 0 to 7, which SelectItem and selectItem switch
		// on, so adding or moving an entry means changing both switches and the position 3 check
		// in DrawerItemClickListener.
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
		// Drawer item click listener
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

		// details list part
		trackList = (ListView) this.findViewById(R.id.prog);

		// A new LastFMIcon is made on each creation; it is replaced below when a previous instance
		// left one behind.
		imgFetcher = new LastFMIcon(this);
		layoutInflator = LayoutInflater.from(this);
		// The task runs in the background and, when done, replaces the list adapter through
		// setTracks; it is started before, and regardless of, the network check further down.
		LastFMWebTask lfmTask = new LastFMWebTask(this);
		lfmTask.execute();
		// When a previous instance left an array, element 0 must be the track list and element 1
		// the image fetcher; the list is then shown from it at once instead of waiting for the
		// task.
		Object[] data = (Object[]) getLastNonConfigurationInstance();
		if (data != null) {
			tracks = (ArrayList<TrackDatadetails>) data[0];
			imgFetcher = (LastFMIcon) data[1];
			trackList.setAdapter(new TrackDataAdapterdetails(this, this, imgFetcher,
					layoutInflator, tracks));

		}
		 final ProgressBar progressBar = (ProgressBar)findViewById(R.id.pro1);     
		
		  final TextView textView = (TextView)findViewById(R.id.testand);
		  // Creating a button - Load More
          final Button button = (Button)findViewById(R.id.testp);
		
			// Enabling the home button lets android.R.id.home reach onOptionsItemSelected, where
			// it toggles the drawer.
			getActionBar().setDisplayHomeAsUpEnabled(false);
			getActionBar().setHomeButtonEnabled(true);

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

			// Set the drawer toggle as the DrawerListener
			mDrawerLayout.setDrawerListener(mDrawerToggle);

			// Only on a first start: SelectItem(3) puts a fragment in content_frame and checks row
			// 3 in the drawer. Case 3 starts no other activity, so this screen stays open.
			if (savedInstanceState == null) {
				SelectItem(3);
			}

		// Connection not available: show the retry button
		 if (!isNetworkAvailable())
	        {
	          textView.setVisibility(View.VISIBLE);
	          progressBar.setVisibility(View.GONE);
	          button.setVisibility(View.VISIBLE);
	       
	          // A tap while still offline changes nothing; the message and button stay until a tap
	          // finds a connection.
	          button.setOnClickListener(new View.OnClickListener()
	          {
	            @Override
	            public void onClick(View v)
	            {
	              if (isNetworkAvailable())
	              {
	                textView.setVisibility(View.GONE);
	                progressBar.setVisibility(View.VISIBLE);
	                button.setVisibility(View.GONE);
	                // load starts a new LastFMWebTask, which fills the list through setTracks when
	                // it finishes.
	                load();      
	              }
	            }
	          });
	        }
		
		
	}

	// Called from LastFMWebTask.onPostExecute on the main thread. A new adapter is built each time
	// rather than notifying the old one, so the list always shows exactly the given list.
	public void setTracks(ArrayList<TrackDatadetails> tracks) {
		this.tracks = tracks;
		trackList.setAdapter(new TrackDataAdapterdetails(this, this, imgFetcher, layoutInflator,
				this.tracks));
	}

	public void find(String videoId) {

	Intent intent = new Intent(Intent.ACTION_VIEW, 
			Uri.parse("vnd.youtube://" + globals.CID1));
    // If no app handles the vnd.youtube scheme, the tap does nothing.
    try {
        startActivity(intent);
    } catch (ActivityNotFoundException e) {
    }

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
		// The refresh item from the shared menu is hidden every time the menu is prepared on this
		// screen.
		menu.findItem(R.id.refresh).setVisible(false); // hide action bar items
		
		
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void setTitle(CharSequence title) {
		
		// Ignores the given title: each call sets the action bar background to the programs
		// banner. The call at the end of SelectItem therefore changes the bar's image, not its
		// text.
		Drawable myIcon = getResources().getDrawable(R.drawable.programs_banner);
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
		// Clears the static reference only if no newer instance has replaced it, so a later
		// onCreate's value survives this instance being destroyed.
		if (data_2 == this) {
			data_2 = null;
		}
	}

	@SuppressWarnings("static-access")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays false for every item, including the ones acted on below, so this method always
		// returns false.
		boolean handled = false;

		Intent Newsgrid = new Intent(this, Newsgrid.class);
		
		// This item and the home icon toggle the right-edge drawer, opening it when closed and
		// closing it when open.
		if  (item != null && (item.getItemId() == R.id.action_websearch1 || item.getItemId() == android.R.id.home)) {
			
			if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
			
		}else if (item != null && item.getItemId() == R.id.refresh) {
			// Refresh opens the news grid and finishes this screen.
			startActivity(Newsgrid);
			finish();

		
		}
		return handled;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Pass any configuration change to the drawer toggles
		mDrawerToggle.onConfigurationChanged(newConfig);
	}
	
	
	// Position 3 leaves for the programs screen through start; every other position goes to
	// selectItem, which has no case 3.
	private class DrawerItemClickListener implements
			ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if (position == 3) {
				start();
			} else {
				selectItem(position);
			}
		}
	}

	// Opens the programs screen and finishes this one, so this activity is removed from the back
	// stack.
	public void start() {

		Intent programs = new Intent(this, programs_2.class);
		startActivity(programs);
		finish();
	}

	// For each position except 3, starts the matching activity and finishes this one. It then puts
	// the fragment in content_frame, checks the drawer row and calls the overridden setTitle. The
	// position must be 0 to 7; any other value leaves fragment null, but the code after the switch
	// needs a fragment.
	public void SelectItem(int possition) {

		Fragment fragment = null;
		Bundle args = new Bundle();	
		Intent MainActivity = new Intent(this, MainActivity.class);
		Intent Programs = new Intent(this, programs_2.class);
		Intent Programs_2 = new Intent(this, grid.class);
		Intent Live = new Intent(this, VideoDisplay.class);
		Intent Newslist = new Intent(this, newslist_2.class);
		Intent Newsgrid = new Intent(this, Newsgrid.class);
		Intent settings = new Intent(this, settings_2.class);
		Intent about = new Intent(this, about_2.class);
		
		switch (possition) {
		case 0:

			fragment = new FragmentOne();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(MainActivity);
			finish();
			break;

		case 1:
			fragment = new FragmentTwo();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(Newsgrid);
			finish();
			break;
		case 2:
			fragment = new FragmentThree();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(Newslist);
			finish();
			break;
		// Position 3 stands for this screen itself, so only the fragment and its arguments are
		// prepared and no activity starts.
		case 3:
			fragment = new FragmentOne();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			break;
		case 4:
			fragment = new FragmentTwo();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(Programs_2);
			finish();
			break;
		case 5:
			fragment = new FragmentThree();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(Live);
			finish();
			break;
		case 6:
			fragment = new FragmentOne();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(settings);
			finish();
			break;
		case 7:
			fragment = new FragmentTwo();
			args.putString("", dataList.get(possition).getItemName());
			args.putInt("iconResourceID", R.drawable.alpha);
			startActivity(about);
			finish();
			break;

		default:
			break;
		}

		fragment.setArguments(args);
		FragmentManager frgManager = getFragmentManager();
		frgManager.beginTransaction().replace(R.id.content_frame, fragment)
				.commit();

		mDrawerList.setItemChecked(possition, true);
		setTitle(dataList.get(possition).getItemName());
		mDrawerLayout.closeDrawer(mDrawerList);

	}

	// Drawer navigation without fragments: starts the activity for the position and finishes this
	// one. Position 3, or any value outside 0 to 7, only closes the drawer.
	public void selectItem(int possition) {

		Intent MainActivity = new Intent(this, MainActivity.class);

		Intent Programs_2 = new Intent(this, grid.class);
		Intent Live = new Intent(this, VideoDisplay.class);
		
		Intent Newsgrid = new Intent(this, Newsgrid.class);
		Intent Newslist = new Intent(this, newslist_2.class);
		
		Intent settings = new Intent(this, settings_2.class);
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

			startActivity(Newslist);
				finish();
				break;

		case 4:

			startActivity(Programs_2);
			finish();
			break;

		case 5:

			startActivity(Live);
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

		mDrawerLayout.closeDrawer(mDrawerList);

	}

	@Override
	public void onBackPressed() {

		Fragment fragment = new Fragment();
		Bundle args = new Bundle();
		

		// Back always opens the programs screen and finishes this one, instead of returning to
		// whatever activity came before.
		Intent programs = new Intent(this, programs_2.class);
		
			startActivity(programs);
		 finish();

	}

	// Row state kept as each row view's tag by TrackDataAdapterdetails: the child views to refill
	// on recycling, the entry shown, and the CID that a tap on the row opens.
	public static class MyViewHolder {
        public TextView trackName;
        public TextView artistName;
        public ImageView icon;
        public TrackDatadetails track;
        public String duration, title, mainTitle, dateAdded, path, id;
           public String CID;
    }
	
	@SuppressWarnings("unused")
	public void image(String img, String text) {
		String trackImage = img;
		ImageView icon = (ImageView) this.findViewById(R.id.icon);
		 
		  TextView newstitle = (TextView) this.findViewById(R.id.texdata1);
		  newstitle.setText(text);
		try {
			if (trackImage != null) {
				
				icon.setTag(trackImage);
				// Find the correct album art and set it
			
				Picasso	  
	            .with(this)  
	            .load(trackImage)  
	            .placeholder(R.drawable.asiaload )   
	            .error(R.drawable.asiaload  )      
	            .noFade()
		            .fit()
	            .into(icon);
			}
		} catch (Exception ef) {
			// If starting the load throws, the header falls back to the default drawable.
			icon.setImageResource(R.drawable.asiaload);
			return;
		}

		return;
	}
	
	// Sizes the list to show every row at once: each row is built and measured, the heights are
	// summed, and one divider is added per gap between rows. For example, 3 rows of 100 px with 2
	// px dividers give 300 + 2 × 2 = 304. LastFMWebTask calls it right after setTracks, so the new
	// adapter is what gets measured.
	public void getListViewSize() {
        ListView myListView = (ListView) findViewById(R.id.prog);
        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter != null) {
            int totalHeight = 0;
            int size = 0;
            for (size = 0; size < myListAdapter.getCount(); size++) {
                View listItem = myListAdapter.getView(size, null, myListView);
                // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height
                // without regard to the list's width.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = myListView.getLayoutParams();
            params.height = totalHeight
                    + (myListView.getDividerHeight() * (myListAdapter.getCount() - 1));
            myListView.setLayoutParams(params);
            // print height of adapter on log
            Log.i("height of listItem:", String.valueOf(totalHeight));
        }
    }
	// Ignores its argument and returns the layout's pro1 bar; LastFMWebTask keeps that reference
	// and hides the bar in onPostExecute.
	public ProgressBar animate(ProgressBar progressBar) {
		final ProgressBar progressBar1 = (ProgressBar)findViewById(R.id.pro1);     
		progressBar1.animate(); 
		return progressBar1;
		
	}
	// Checked once in onCreate and again on each tap of the retry button.
	private boolean isNetworkAvailable()
	  {
	    // When there is no active network the result is null, which counts as offline.
	    NetworkInfo networkInfo = ((ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	    if ((networkInfo != null) && (networkInfo.isConnected()))
	      return true;
	    return false;
	  }
	  // Repeats the loading steps of onCreate: a new task that replaces the adapter when done,
	  // plus reuse of any data left by a previous instance.
	  public void load()
	  {

	    LastFMWebTask lfmTask = new LastFMWebTask(this);
	    lfmTask.execute();
	    Object[] data = (Object[]) getLastNonConfigurationInstance();
	    if (data != null)
	    {
	      tracks = (ArrayList<TrackDatadetails>) data[0];
	      imgFetcher = (LastFMIcon) data[1];
	      trackList.setAdapter(new TrackDataAdapterdetails(this, this,imgFetcher, layoutInflator, tracks));
	      
	    }
	  }

}
