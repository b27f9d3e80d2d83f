/*
 * Shows a news list and drives its loading. onCreate starts LastMainnewsWebTask, which reads the
 * cached reply or fetches one, then hands the parsed items to setTracks. setTracks fills the list
 * and, while globals.pendingCount is 0, sets it to 1 and starts LastMainnewsWebTaskm for a fresh
 * fetch. read and save share one file in the cache directory that holds the raw reply. A swipe
 * resets pendingCount and repeats the same sequence after a delay.
 */
package news;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import fenrotor.tv.MainActivity;
import fenrotor.tv.R;

import com.google.android.gms.ads.AdView;

import details.details_2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

public class Mainnews extends Activity {

	public static String result = "";
	public static String info = "";
	private ListView trackList;
	private ArrayList<Tracknews> tracks;
	private LastnewsIcon imgFetcher;
	private LayoutInflater layoutInflator;
	public static String RegId = "";

	public static String myuser = "";
	public static String password = "";

	File cDir;
	File tempFile;
	String pendingText;
	/**
	 * Both read and save build the path from this name, so the cache is one file that each save
	 * replaces.
	 */
	private final String TEMP_FILE_NAME = "wpta_temp_file1.txt";


	public  static class MyViewHolder {
		public TextView trackName;
		public TextView artistName;
		public TextView time;
		public ImageView icon;
		public Tracknews track;
		public String title;
		public String duration;
		public String path;
		public String mainTitle;
		public String id;
		public String url;
		public String dateAdded;
		public String CID;
		
	}

	MyViewHolder holder = null;
	
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    private AdView adView;
    

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		fenrotor.tv.FontsOverride.setDefaultFont(this, "DEFAULT", "AdvertisingBold.ttf");
		fenrotor.tv.FontsOverride.setDefaultFont(this, "MONOSPACE", "AdvertisingBold.ttf");
		fenrotor.tv.FontsOverride.setDefaultFont(this, "SANS_SERIF", "AdvertisingBold.ttf");
		setContentView(fenrotor.tv.R.layout.mainnews);
		// This must be 0 before the first task finishes. That task sets it to 1 only after a
		// network fetch, so a cache hit leads setTracks to start the follow-up fetch.
		globals.pendingCount=0;
		trackList = (ListView) findViewById(fenrotor.tv.R.id.track_list);
		imgFetcher = new LastnewsIcon(this);
		layoutInflator = LayoutInflater.from(this);
		

		LastMainnewsWebTask lfmTask = new LastMainnewsWebTask(this);
		lfmTask.execute();

		// When present, index 0 holds the track list and index 1 the icon fetcher. The old list
		// stays on screen until the task started above calls setTracks.
		Object[] data = (Object[]) getLastNonConfigurationInstance();

		// restore state on orientation change
		if (data != null) {
			tracks = (ArrayList<Tracknews>) data[0];
			imgFetcher = (LastnewsIcon) data[1];
			trackList.setAdapter(new TrackMainnewsAdapter(this, layoutInflator,
					tracks));
		}
		
		
		
		
		
		
		final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(fenrotor.tv.R.id.swipe);
		refreshLayout.setColorScheme(fenrotor.tv.R.color.red, fenrotor.tv.R.color.green, 
                fenrotor.tv.R.color.blue, fenrotor.tv.R.color.cyan);

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {

				refreshLayout.setRefreshing(true);
				Log.d("Swipe", "Refreshing Number");
				(new Handler()).postDelayed(new Runnable() {
					@Override public void run() {
						// Load new things here
						globals.pendingCount=0;
						// Resetting first lets this reload start the follow-up fetch again, as on
						// first start.
						refresh();

						refreshLayout.setRefreshing(false);
					}
				  }, 3000);

			}
		});
		
		
		
		
		
		
		
       

       
	} // end onCreate

	public void setTracks(ArrayList<Tracknews> tracks) {

		this.tracks = tracks;
		trackList.setAdapter(new TrackMainnewsAdapter(this, layoutInflator,
				this.tracks));

		// The second task's own setTracks call sees 1 here, so no third task starts.
		if (globals.pendingCount==0)
		{	globals.pendingCount=1;
		LastMainnewsWebTaskm lfmTask = new LastMainnewsWebTaskm(this);
		lfmTask.execute();
		}
	} // end setTracks

	public void find(String names) {
		Intent intent = new Intent(this, details_2.class);
		finish();
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		
		Fragment f = new Fragment();
		
		Bundle args = new Bundle();

		Intent intent = new Intent(this,MainActivity.class);
		startActivity(intent); 
		finish();
	}
    
	/**
	 * The argument is ignored; the returned view is what the tasks later hide in onPostExecute.
	 */
	public ProgressBar animate(ProgressBar pro1) {

		ProgressBar pro1s = (ProgressBar) findViewById(fenrotor.tv.R.id.pro1);    
		pro1s.animate();
		
		return pro1s;

	}
	
	/**
	 * Returns the whole cached reply, or "no" when the file can't be read, such as before the
	 * first save; the tasks test for that value.
	 */
	public String read() {
		try {

			String text = "";
			cDir = getBaseContext().getCacheDir();
			tempFile = new File(cDir.getPath() + "/"
					+ TEMP_FILE_NAME);

			text = FileUtils.readFileToString(tempFile);

			return text;

		}

		catch (Exception e) {
			e.printStackTrace();

			return "no";
		}
	}
	
	/**
	 * Overwrites the cache file with m. IO errors are only printed, so callers never learn that a
	 * save failed.
	 */
	public void save(String m) {
		try {
			cDir = getBaseContext().getCacheDir();
			tempFile = new File(cDir.getPath() + "/"
					+ TEMP_FILE_NAME);

			FileWriter out = new FileWriter(tempFile);
			try {
				out.write(m);
			} finally {
				out.close();
			}

		} catch (IOException e) {
			e.printStackTrace();

		}

	}

	public void refresh(){
	
		LastMainnewsWebTask lfmTask = new LastMainnewsWebTask(this);
		lfmTask.execute();	

	}
	
	
	
}
