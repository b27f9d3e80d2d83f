/*
 * Shows the Saturday tracks in a grid backed by a text file in the app cache directory. onCreate
 * clears globals.sat, starts LastFMWebAPITaskSat and, after a configuration change, reuses the
 * tracks and icon fetcher kept by the previous instance. Tasks read and write the cache through
 * read() and save(), get the progress bar from animate() and deliver rows to setTracks(). The
 * first setTracks call made while globals.sat is 0 starts CopyOfLastFMWebAPITaskSat.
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

public class SaturdayActivity extends Activity {
	/** The ad unit id. */
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	public static String result = "";
	public static String info = "";
	public static String  RegId = "";
	public static String myuser= "" ;
	public static String password = "";
	private AdView adView;
	grid.MyViewHolder holder = null;
	Button btn1,btn2,btn3,btn4,btn5,btn6;

	File tempFile,cDir;
	String content;
	private ArrayList<TrackData> tracks;
	private LastFMIconTask imgFetcher;
	private GridView trackList;	
	private LayoutInflater layoutInflator;
	public static LastFMIconTask imgFetcher2;


@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
  	   setContentView(R.layout.maingrid);
	
	// A zero flag lets the next setTracks call start the follow-up task again for this new
	// instance.
	globals.sat =0;
       trackList = (GridView) findViewById(R.id.track_list);
     // instantiate our Fetch and LayoutInflater instance variable
		imgFetcher = new LastFMIconTask(this);
		layoutInflator = LayoutInflater.from(this);
		
		LastFMWebAPITaskSat lfmTask = new LastFMWebAPITaskSat(this);
	     lfmTask.execute();
	     // Only set when a previous instance retained data; the array must hold the track list at
	     // index 0 and the LastFMIconTask at index 1.
	     Object[] data = (Object[]) getLastNonConfigurationInstance();
	     if (data != null) {
	    	 //if exists, get the arraylist of tracks
	    	 tracks = (ArrayList<TrackData>) data[0];
	    	 //reuse the image fetcher kept over the configuration change
	    	 imgFetcher = (LastFMIconTask) data[1];
	    	 // and pass to the tracklist adapter
	    	 trackList.setAdapter(new TrackDataAdapter (this, this, imgFetcher, layoutInflator, tracks));
	     }

}
public void setTracks(ArrayList<TrackData> tracks) {
	
	// keep reference to the tracks info
	this.tracks = tracks;
	trackList.setAdapter(new TrackDataAdapter(this, this, imgFetcher, layoutInflator, this.tracks));
	// Setting the flag before starting the task means a repeated setTracks call only rebuilds the
	// adapter.
	if (globals.sat==0){
		globals.sat =1;
		new CopyOfLastFMWebAPITaskSat  (this).execute();
	}
}
@Override
public void onBackPressed() {
	Fragment fr2 = new Fragment();
	Bundle bd1 = new Bundle();
	// Back always opens MainActivity and finishes this activity instead of returning to the
	// previous screen.
	Intent MainActivity1 = new Intent(this, MainActivity.class);
	startActivity(MainActivity1);
	finish();
}
/**
 * Whatever bar is passed in is replaced by the one found in the layout, so setContentView must
 * have run first.
 */
public ProgressBar animate(ProgressBar pro1) {
	 pro1 = (ProgressBar)findViewById(R.id.pro1);
	 pro1.animate();
	return pro1;
}
/**
 * Name of Saturday's cache file; read() and save() both resolve it under getCacheDir().
 */
private final String TEMP_FILE_NAME = "saturday.txt";
public String read(){
    String theString = "";
    try {
    	cDir = getBaseContext().getCacheDir();
  	    tempFile = new File(cDir.getPath() +"/" + TEMP_FILE_NAME);
    	theString = FileUtils.readFileToString(tempFile);
    } catch (Exception e) {
    	e.printStackTrace();    
    	theString = "no";
    }

    return theString;

}
/**
 * FileWriter truncates any old content, so a save replaces the cached text; an IOException is
 * logged and the writer closed quietly.
 */
public void save(String text) {
	FileWriter writer = null;
	try {
	    cDir = getBaseContext().getCacheDir();
	    tempFile = new File(cDir.getPath() +"/" + TEMP_FILE_NAME);
		writer = new FileWriter(tempFile );
		writer.write(text);
		writer.close();

	} catch (IOException e) {
		e.printStackTrace();
		IOUtils.closeQuietly(writer);
	}

}
}
