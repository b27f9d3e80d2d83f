/*
 * Shows a grid of program tracks under a banner action bar, with an eight-entry navigation drawer
 * on the right edge that switches to other screens. onCreate resets the shared load stage, builds
 * the drawer, starts a LastprogWebTask and reuses any retained track list and image fetcher.
 * setTracks installs a new grid adapter, and on the first call after onCreate it also starts a
 * LastprogWebTaskp. Drawer taps and menu items leave this screen by starting another activity and
 * calling finish(). read and save keep one text in programs.txt in the app cache directory.
 */
package programs;

import about.about_2;

import android.app.Activity;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import fenrotor.tv.CustomDrawerAdapter;
import fenrotor.tv.DrawerItem;
import fenrotor.tv.MainActivity;
import fenrotor.tv.R;

import com.google.android.gms.ads.AdView;

import data.onclick;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import live.VideoDisplay;

import main.grid;

import news.Newsgrid;
import news.globals;

import newslist.LastprogIcon;
import newslist.Trackprog;
import newslist.newslist_2;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import settings.settings_2;

public class programs_2 extends Activity {
	  // Track objects
    private ArrayList<Trackprog> tracks;
    // track list
    private GridView trackList;
    // image fetcher
    private LastprogIcon imgFetcher;
    /**
     * Both are set to the activity title in onCreate and put back into the action bar by the
     * drawer toggle when the drawer closes or opens.
     */
    private CharSequence mDrawerTitle;
    private CharSequence mTitle;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;
    public static String result="";
	public static String info="";
	/**
	 * Both are reassigned on every read or save call, so they only hold the cache path of the last
	 * file access.
	 */
	File cDir;
	File tempFile;
	String pendingText;
	private LayoutInflater layoutInflator;
	/**
	 * Static handle to the most recently created instance, assigned at the very start of onCreate.
	 */
	public static Activity prog;
	public static String RegId="";
	public static String myuser="";
	public static String password="";
	
	/**
	 * Passes the tapped row index to selectItem, not SelectItem. selectItem has no case for index
	 * 3, so tapping this screen's own entry does nothing.
	 */
	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
			selectItem(position);
		}
	}
	CustomDrawerAdapter adapter;
    List<DrawerItem> dataList;
    /**
     * Plain holder of public fields for one grid cell's views and the metadata of its Trackprog.
     * The holder field below starts as null.
     */
    public static class MyViewHolder {
    	public ImageView icon;
    	public TextView trackName;
    	public TextView artistName;
    	public String path;
    	public String CID;
    	public String id;
    	public String title;
		public String duration;
		public String mainTitle;
		public String details;
		public String detailsUrl;
		public String dateAdded;
		public Trackprog track;
    	
    }
    MyViewHolder holder = null;
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before anything else so that the static reference points at this instance for
		// the rest of its life.
		prog = this;
		// Going back to stage 0 makes the next setTracks call start the second loader task once.
		globals.listLoadStage = 0;
		fenrotor.tv.FontsOverride.setDefaultFont(this, "DEFAULT", "AdvertisingBold.ttf");
	    fenrotor.tv.FontsOverride.setDefaultFont(this, "MONOSPACE", "AdvertisingBold.ttf");
	    fenrotor.tv.FontsOverride.setDefaultFont(this, "SANS_SERIF", "AdvertisingBold.ttf");
	    setContentView(R.layout.main);
		Drawable myIcon = getResources().getDrawable( R.drawable.programs_banner );
        getActionBar().setBackgroundDrawable( myIcon );
        
        dataList = new ArrayList<DrawerItem>();

	// Both titles start equal, so opening or closing the drawer shows the same text until one of
	// them is changed.
	mTitle = mDrawerTitle = getTitle();
	mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
	mDrawerList = (ListView) findViewById(R.id.left_drawer);
	mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
	// adding nav drawer items to array
	dataList.add(new DrawerItem("الصفحه الرئيسيه",R.drawable.alpha));
	dataList.add(new DrawerItem("  الأخبار",R.drawable.alpha));
	dataList.add(new DrawerItem("  نشرة الاخبار",R.drawable.alpha));
	dataList.add(new DrawerItem("  البرامج",R.drawable.alpha));
	dataList.add(new DrawerItem("  جدول البرامج",R.drawable.alpha));
	dataList.add(new DrawerItem("  البث المباشر",R.drawable.alpha));
	dataList.add(new DrawerItem("  الإعدادات",R.drawable.alpha));
	dataList.add(new DrawerItem("  حول القناة",R.drawable.alpha));
	adapter = new CustomDrawerAdapter(this, R.layout.custom_drawer_item, dataList);
	mDrawerList.setAdapter(adapter);
	mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
		
		
	      trackList = (GridView)findViewById(R.id.track_list);
	      
	    
	      imgFetcher = new LastprogIcon(this);
	      layoutInflator = LayoutInflater.from(this);
	      
	      // Starts the fetch on every creation, including when retained data is restored just
	      // below.
	      LastprogWebTask lfmTask = new LastprogWebTask(this);
	      lfmTask.execute();
	      
	      // retrieve retained data - track data and image fetcher
	      Object[] data = (Object[])getLastNonConfigurationInstance();
	      // check if we have data
	      if(data!=null){
	          // set track list adapter
	          
	          tracks = (ArrayList<Trackprog>)data[0];
	          // Expects an Object[] holding the track list at index 0 and the image fetcher at
	          // index 1. It replaces the fetcher created above, so the restored grid keeps its
	          // earlier fetcher.
	          imgFetcher = (LastprogIcon)data[1];
	          trackList.setAdapter(new TrackprogAdapter(this, this, imgFetcher, layoutInflator, tracks));
	      }
	      getActionBar().setDisplayHomeAsUpEnabled(false);
	        getActionBar().setHomeButtonEnabled(true);
	        mDrawerToggle = new ActionBarDrawerToggle(this, /* host Activity */
	        mDrawerLayout, /* DrawerLayout object */
	        R.drawable.ic_drawer, /* nav drawer icon to replace 'Up' caret */
	        R.string.drawer_open, /* "open drawer" description */
	        R.string.drawer_close /* "close drawer" description */
	        ) {
	         @Override
	   public void onDrawerClosed(View view) {
		    getActionBar().setTitle(mTitle);
		    invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
	   }
	         @Override
	   public void onDrawerOpened(View drawerView) {
		    getActionBar().setTitle(mDrawerTitle);
		    invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
	      }
	        };
	        mDrawerLayout.setDrawerListener(mDrawerToggle);
	        // Only on a fresh start. SelectItem(3) just fills a local bundle and starts nothing,
	        // so this activity stays open.
	        if (savedInstanceState == null) {
	        	 SelectItem(3);
	        	
	        }
	}
    public void setTracks(ArrayList<Trackprog> tr){
    	
    	
       // set track list adapter
       tracks = tr;
       // Each call builds a new adapter over the given list rather than updating the old one.
       trackList.setAdapter(new TrackprogAdapter(this, this, imgFetcher, layoutInflator, tracks));
       // Guarded by the shared stage, so only the first setTracks after onCreate launches
       // LastprogWebTaskp. Later calls only refresh the adapter.
       if(globals.listLoadStage==0){
	      	 globals.listLoadStage = 1;
	      	 LastprogWebTaskp lfmTask = new LastprogWebTaskp(this);
		      lfmTask.execute();
	      }
    }
    /**
     * The rid argument is ignored. It always opens onclick and closes this screen.
     */
    public void find(String rid){
		  Intent c = new Intent(this, onclick.class);
		  startActivity(c);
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
    mDrawerLayout.isDrawerOpen(mDrawerList);
    // Hides the refresh item every time the menu is prepared, so the refresh branch in
    // onOptionsItemSelected is not reachable from this menu.
    menu.findItem(R.id.refresh).setVisible(false);
   
    return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public void setTitle(CharSequence title) {
     
     
    // Does not call super, so the title text is never changed here. It only reapplies the banner
    // as the action bar background.
    Drawable myIcon = getResources().getDrawable( R.drawable.programs_banner );
    getActionBar().setBackgroundDrawable( myIcon );
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
     super.onPostCreate(savedInstanceState);
     // Sync the toggle state after onRestoreInstanceState has occurred.
     mDrawerToggle.syncState();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	 // Used only by the refresh branch, which restarts this screen as a new instance.
    	 final Intent programsIntent = new Intent(this, programs_2.class);
        if(item != null)
        {
        	// The toolbar item and the home icon both toggle the drawer on the right edge, opening
        	// it if closed and closing it if open.
        	if(item.getItemId() == R.id.action_websearch1 || item.getItemId() == android.R.id.home)
        	{
        		// This menu item and the home icon toggle the drawer on the right edge, where the
        		// navigation drawer is.
        		if(mDrawerLayout.isDrawerOpen(Gravity.RIGHT))
        	          mDrawerLayout.closeDrawer(Gravity.RIGHT);
        	        else
        	          mDrawerLayout.openDrawer(Gravity.RIGHT);
        	}
        	else if (item.getItemId() == R.id.refresh) {
        		startActivity(programsIntent);
        		finish();
        	}
        	
        }
      
        
        // Returns false whether or not an item was handled.
        return false;
    }
	 @Override
	   public void onConfigurationChanged(Configuration newConfig) {
	        super.onConfigurationChanged(newConfig);
	        mDrawerToggle.onConfigurationChanged(newConfig);
	    }
    /**
     * Called with capital S only from onCreate. For indices 0–2 and 4–7 it starts the matching
     * activity and finishes this one. Index 3 and any other value start nothing. The args bundle
     * is filled with the item name under an empty key and the icon id, but it is never attached to
     * an intent.
     */
    public void SelectItem(int possition) {
   	 final Intent mainIntent = new Intent(this, MainActivity.class);
   	final Intent gridIntent = new Intent(this, grid.class);
   	final Intent liveIntent = new Intent(this, VideoDisplay.class);
   	final Intent newsgridIntent = new Intent(this, Newsgrid.class);
   	final Intent newslistIntent = new Intent(this, newslist_2.class);
   	final Intent settingsIntent = new Intent(this, settings_2.class);
   	final Intent aboutIntent = new Intent(this, about_2.class);
   final Bundle args = new Bundle();
	  
	 switch(possition){
	
	 case 0:
	 args.putString("", dataList.get(possition).getItemName());
	 args.putInt("iconResourceID", R.drawable.alpha);
	 startActivity(mainIntent);
	 finish();
	 
     break;
	 
	 
	 case 1:
	 args.putString("", dataList.get(possition).getItemName());
	 args.putInt("iconResourceID", R.drawable.alpha);
	 startActivity(newsgridIntent);
	 finish();
	
   
     break;
	 case 2:
	 args.putString("", dataList.get(possition).getItemName());
	 args.putInt("iconResourceID", R.drawable.alpha);
	 startActivity(newslistIntent);
	 finish();
	
	 break;
	 case 3:
	 args.putString("", dataList.get(possition).getItemName());
	 args.putInt("iconResourceID", R.drawable.alpha); 
	
		 break;
	 case 4:
	 args.putString("", dataList.get(possition).getItemName());
	 args.putInt("iconResourceID", R.drawable.alpha);
	 
	 startActivity(gridIntent);
	 finish();
     break;
	 case 5:
	 args.putString("", dataList.get(possition).getItemName());
	 args.putInt("iconResourceID", R.drawable.alpha);
 startActivity(liveIntent);
	 finish();
	 break;
	 case 6:
	 args.putString("", dataList.get(possition).getItemName());
	 args.putInt("iconResourceID", R.drawable.alpha);
	 startActivity(settingsIntent);
	 finish();
	 break;
	 case 7:
	 args.putString("", dataList.get(possition).getItemName());
	 args.putInt("iconResourceID", R.drawable.alpha);
     startActivity(aboutIntent);
	 finish();
     break;
	 
	 
	 
	 default:
	 break;
	 }
	}
 /**
  * Drawer click path. It routes indices like SelectItem but builds no bundle and has no case 3, so
  * index 3 falls through to default and this screen stays.
  */
 public void selectItem(int possition) {
			final Intent mainIntent = new Intent(this, MainActivity.class);
			final Intent gridIntent = new Intent(this, grid.class);
			final Intent liveIntent = new Intent(this, VideoDisplay.class);
			final Intent newsgridIntent = new Intent(this, Newsgrid.class);
			final Intent newslistIntent = new Intent(this, newslist_2.class);
			final Intent settingsIntent = new Intent(this, settings_2.class);
			final Intent aboutIntent = new Intent(this, about_2.class);
	
	switch(possition){

	case 0: 
	startActivity(mainIntent);
	finish();

	break;

	case 1: 
	startActivity(newsgridIntent);
	finish();

	break;
	case 2:
	startActivity(newslistIntent);
	finish();

	break;
	case 4: 
	startActivity(gridIntent);
	finish();

	break;
	case 5: 
	startActivity(liveIntent);
	finish();
	break;
	case 6: 
	startActivity(settingsIntent);
	finish();
	break;
	case 7: 
	startActivity(aboutIntent);
	finish();

	break;

	default:
	break;
	}
	
	}
 @Override
 public void onBackPressed() {
	 
	 
// Back always goes to MainActivity and finishes this screen instead of returning to whatever was
// below it on the back stack.
final Intent mMainIntent = new Intent(this, MainActivity.class);
	 
	 
		
		startActivity(mMainIntent);
		finish();

 }
 public ProgressBar animate(ProgressBar progressBar){
	 
		// The passed-in bar is discarded and replaced by the view with id pro1. That view is what
		// gets returned.
		progressBar = (ProgressBar)findViewById(R.id.pro1);
		progressBar.animate();
		
		return progressBar;
	 
}
 public String read()
 {
     String s;
     try
     {
       // Uses the app cache directory, so the system may delete programs.txt at any time. When
       // that happens, read returns the "no" marker.
       this.cDir = getBaseContext().getCacheDir();
       this.tempFile = new File(this.cDir.getPath() + "/" + "programs.txt");
       // Reads the whole file using the platform default charset.
       s = FileUtils.readFileToString(this.tempFile);
     }
     catch (IOException e)
     {
         e.printStackTrace();
         // The "no" marker is also returned when the file does not exist yet. Callers cannot tell
         // a missing file from a file whose content is exactly "no".
         s = "no";
     }
     return s;
   }

 public void save(String text)
 {
     FileWriter writer = null;
     try
     {
       this.cDir = getBaseContext().getCacheDir();
       this.tempFile = new File(this.cDir.getPath() + "/" + "programs.txt");
       // FileWriter truncates the file and writes with the platform default charset, so each save
       // replaces the previous text completely.
       writer = new FileWriter(this.tempFile);
       writer.write(text);
       writer.close();
     }
     catch (IOException e)
     {
         e.printStackTrace();
         // If write throws, close above is skipped, so the writer is closed here. When the writer
         // was never opened it is still null, and closeQuietly does nothing for null.
         IOUtils.closeQuietly(writer);
     }
   }

}
