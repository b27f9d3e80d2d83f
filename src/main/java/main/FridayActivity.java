/*
 * Shows Friday's track grid. onCreate resets globals.fri and starts LastFMWebAPITaskFri, which
 * reads or fetches the listing and calls setTracks. The first setTracks call then starts
 * CopyOfLastFMWebAPITaskFri once. read and save keep the raw text in friday.txt under the cache
 * directory, so the tasks have a copy to return without fetching.
 */
package main;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;

import fenrotor.tv.MainActivity;
import fenrotor.tv.R;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import news.globals;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class FridayActivity extends Activity {
	Button btn1;
	Button btn2;
	Button btn3;
	Button btn4;
	Button btn5;
	Button btn6;
	private ArrayList<TrackData> tracks;

	private LastFMIconTask imgFetcher;
	public static LastFMIconTask imgFetcher2;
	
	private GridView trackList;
	private LayoutInflater layoutInflator;
	File cDir;
	File tempFile;
	private final String TEMP_FILE_NAME = "friday.txt";
	public static String result="";

	grid.MyViewHolder holder=null;
	public static String info="";
	public static String RegId="";
	public static String myuser="";
	public static String password="";

	String s;
	private AdView adView;

	/* Your ad unit id. Replace with your actual ad unit id. */
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maingrid);

		// Reset on every create, so the first setTracks of this instance starts the second task.
		globals.fri=0;
		trackList = (GridView) findViewById(R.id.track_list);
		imgFetcher = new LastFMIconTask(this);
		layoutInflator = LayoutInflater.from(this);
		LastFMWebAPITaskFri lfmTask = new LastFMWebAPITaskFri(this);
		lfmTask.execute(new String[0]);

		// A retained Object[] is expected, holding the track list at index 0 and the icon fetcher
		// at index 1; the task started above still replaces this adapter when it finishes.
		if (getLastNonConfigurationInstance() != null) {

			Object[] data = (Object[]) getLastNonConfigurationInstance();
			tracks = (ArrayList<TrackData>) data[0];
			imgFetcher = (LastFMIconTask) data[1];
			trackList.setAdapter(new TrackDataAdapter(this,this, imgFetcher,
					layoutInflator, tracks));
		}

	}

	public void setTracks(ArrayList<TrackData> tracks) {
		this.tracks = tracks;
		trackList.setAdapter(new TrackDataAdapter(this,this, imgFetcher,
				layoutInflator, this.tracks));
		// The flag is set before execute, so while it stays 1 later setTracks calls start no
		// further task.
		if(globals.fri==0)
		{
			globals.fri=1;
				CopyOfLastFMWebAPITaskFri lfmTask = new CopyOfLastFMWebAPITaskFri(this);
				lfmTask.execute(new String[0]);	
		}
	}


	@Override
	public void   onBackPressed ()
	{
		Bundle bundle = new Bundle();
		Fragment fragment = new Fragment();

		Intent MainActivity1 = new Intent(this, MainActivity.class);

		startActivity(MainActivity1);
		finish();
	}
	public String read() {
		// Returns the literal "no" when the file cannot be read, for example when friday.txt does
		// not exist yet; callers compare against that literal.
		String result = "no";
		try {


			cDir = getBaseContext().getCacheDir();
			tempFile = new File(cDir.getPath() + "/" + TEMP_FILE_NAME);

			result = FileUtils.readFileToString(tempFile);



		} catch (Exception e) {
			e.printStackTrace();
			result = "no";

		}

		return result;
	}

	public void save(String text) {
		FileWriter writer = null;
		try {

			cDir = getBaseContext().getCacheDir();
			tempFile = new File(cDir.getPath() + "/" + TEMP_FILE_NAME);

			// FileWriter truncates the file, so each save replaces the previous contents.
			writer = new FileWriter(tempFile);
			writer.write(text);
			writer.close();

		} catch (IOException e) {
			e.printStackTrace();
			IOUtils.closeQuietly(writer);
		}


	}

	public ProgressBar animate(ProgressBar progressBar) {

		// Ignores the argument and returns the layout's pro1 bar, which the tasks keep and hide in
		// onPostExecute.
		ProgressBar pro1 = (ProgressBar) findViewById(R.id.pro1);
		pro1.animate();
		return pro1;
	}
}
