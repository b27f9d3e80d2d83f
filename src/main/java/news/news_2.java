/*
 * Shows the news list, loading it through LastnewsWebTask on create and on swipe-to-refresh, and
 * displays the results when setTracks receives them. globals.loadStage gates the follow-up
 * LastnewsWebTaskn: onCreate and each refresh reset it to 0, and the first setTracks afterwards
 * sets it to 1 and starts that task, so later calls in the same load skip it. read and save keep a
 * text file in the cache directory. Tapping a row opens details_2 through find, and Back goes to
 * MainActivity.
 */
package news;

import android.app.Activity;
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

public class news_2 extends Activity {

	MyViewHolder holder = null;
	public static String result = "";
	public static String info = "";
	public static String RegId = "";

	public static String myuser = "";
	public static String password = "";

	private LayoutInflater layoutInflator;
	private ArrayList<Tracknews> tracks;
	private ListView trackList;
	private LastnewsIcon imgFetcher;

	File cDir;
	File tempFile;
	private final String TEMP_FILE_NAME = "wpta_temp_file2.txt";
	private AdView adView;

	/* Your ad unit id. Replace with your actual ad unit id. */
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	String s;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.mainnews);

		globals.loadStage = 0;

		trackList = (ListView) findViewById(R.id.track_list);

		imgFetcher = new LastnewsIcon(this);
		layoutInflator = LayoutInflater.from(this);

		// track news
		LastnewsWebTask lfmTask = new LastnewsWebTask(this);
		lfmTask.execute();

		// After a configuration change, element 0 is the retained track list and element 1 the
		// icon fetcher; they are shown at once while the web task started above still runs.
		Object[] data = (Object[]) getLastNonConfigurationInstance();

		if (data != null) {
			tracks = (ArrayList<Tracknews>) data[0];
			imgFetcher = (LastnewsIcon) data[1];
			trackList.setAdapter(new TracknewsAdapter(this, layoutInflator,
					tracks));
		}

		final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe);
		refreshLayout.setColorScheme(
				R.color.red, R.color.green,
				R.color.blue, R.color.cyan);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshLayout.setRefreshing(true);
				Log.d("Swipe", "Refreshing Number");
				// The reload starts 3000 ms after the pull, and the indicator is hidden as soon as
				// refresh() has started the task, not when new data arrives.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						globals.loadStage = 0;
						refresh();

						// Hide the refresh indicator when done
						refreshLayout.setRefreshing(false);
					}
				}, 3000);
			}
		});

	}

	public void setTracks(ArrayList<Tracknews> tracks) {

		this.tracks = tracks;
		// A new adapter is built on each call, so the list redraws with the new data.
		trackList.setAdapter(new TracknewsAdapter(this, layoutInflator,
				this.tracks));

		// start the follow-up task only once per load
		if (globals.loadStage == 0) {
			globals.loadStage = 1;
			new LastnewsWebTaskn(news_2.this).execute();
		}

	}

	public void find(String s) {

		// The intent carries no extras; the adapter stores the tapped item's id, details and icon
		// URL in globals before calling this.
		Intent c = new Intent(this, details_2.class);
		startActivity(c);
		finish();

	}

	@Override
	public void onBackPressed() {
		Intent MainActivity1 = new Intent(this, MainActivity.class);
		startActivity(MainActivity1);
		finish();
	}

	public static class MyViewHolder {

		public TextView artistName;
		public ImageView icon;
		public TextView trackName;
		public TextView time;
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

	/**
	 * Returns the cache file's whole text, or "no" when reading fails for any reason, including a
	 * file that does not exist yet.
	 */
	public String read() {
		String r = "";
		try {
			cDir = getBaseContext().getCacheDir();
			tempFile = new File(cDir.getPath() + "/" + TEMP_FILE_NAME);
			r = FileUtils.readFileToString(tempFile);

		} catch (Exception ex) {
			ex.printStackTrace();
			r = "no";
		}
		return r;
	}

	public void refresh() {

		LastnewsWebTask lfmTask = new LastnewsWebTask(this);
		lfmTask.execute();

	}

	/**
	 * Overwrites the file that read() uses. The writer is closed in finally even if write fails,
	 * and an IOException is only printed, so the caller gets no signal.
	 */
	public void save(String text) {

		try {
			cDir = getBaseContext().getCacheDir();
			tempFile = new File(cDir.getPath() + "/" + TEMP_FILE_NAME);
			FileWriter writer = new FileWriter(tempFile);
			try {
				writer.write(text);
			} finally {
				writer.close();
			}

		} catch (IOException e1) {

			e1.printStackTrace();

		}
	}

	public ProgressBar animate(ProgressBar progressBar) {
		ProgressBar mProgress = (ProgressBar) findViewById(R.id.pro1);
		mProgress.animate();
		return mProgress;
	}

}
