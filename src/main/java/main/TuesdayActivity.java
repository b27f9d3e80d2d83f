/*
 * Shows one day's tracks in a GridView and keeps a text cache for that day in the app's cache
 * directory. onCreate resets the shared globals.tus flag, creates the icon fetcher and inflater,
 * and starts LastFMWebAPITask2 with this activity. setTracks, given a loaded list, swaps in a
 * fresh TrackDataAdapter; on its first call after onCreate it also starts CopyOfLastFMWebAPITask2.
 * read and save load and overwrite the cache file, reporting errors only to the log.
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

public class TuesdayActivity extends Activity {

	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	public static LastFMIconTask imgFetcher2;
	public static String result = "", info="";
	public static String RegId ="";
	public static String myuser ="";
	public static String password="";
    Button btn1,btn2,btn3,btn4,btn5,btn6;
    String s;
    /**
     * Cache file name used by both read and save; WednesdayActivity uses a different name, so the
     * two days keep separate caches in the same directory.
     */
    private final String TEMP_FILE_NAME = "tuesday.txt";
	
	private LayoutInflater layoutInflator;
    private AdView adView;
	File cDir, tempFile;
	grid.MyViewHolder holder = null;
     private GridView trackList;
     
     private LastFMIconTask imgFetcher;
     private ArrayList<TrackData> tracks;

	@Override
	protected void onCreate(Bundle bundle) {

		super.onCreate(bundle);
		setContentView(R.layout.maingrid);
		// Reset on every creation so that the first setTracks call afterwards starts the follow-up
		// task again.
		globals.tus=0;
		trackList = (GridView) findViewById(R.id.track_list);

	   
	         imgFetcher = new LastFMIconTask(TuesdayActivity.this);
	         layoutInflator = LayoutInflater.from(TuesdayActivity.this);
	        
	    	 LastFMWebAPITask2 lfmTask = new LastFMWebAPITask2(TuesdayActivity.this);
	         lfmTask.execute();
	        
	         // When a retained array is present, entry 0 is taken as the track list and entry 1 as
	         // the icon fetcher, and the grid is filled from them at once; the web task started
	         // above still runs.
	         Object[] data = (Object[]) getLastNonConfigurationInstance();               
	         if(data!=null){
	        	 tracks = (ArrayList<TrackData>) data[0];
	        	 imgFetcher = (LastFMIconTask) data[1];
	        	 trackList.setAdapter(new TrackDataAdapter(TuesdayActivity.this, this, imgFetcher, layoutInflator,tracks));
	         }

	}

	public void setTracks(ArrayList<TrackData> inputTracks){
        tracks = inputTracks;
        trackList.setAdapter(new TrackDataAdapter(TuesdayActivity.this, this, imgFetcher, layoutInflator,tracks));
        // globals.tus works as a one-shot latch: the first call sets it to 1 and starts the second
        // task, and later calls only replace the adapter. Because the flag is static and shared,
        // it stays at 1 until onCreate resets it.
        if(globals.tus == 0){
    	globals.tus =1;
        new CopyOfLastFMWebAPITask2(TuesdayActivity.this).execute();
    	}
  }

    /**
     * Opens MainActivity and finishes this one, instead of returning to whatever screen was below.
     */
    public void onBackPressed() {
    	Fragment f1 = new Fragment();
    	Bundle args = new Bundle();
		Intent MainActivity1 = new Intent(TuesdayActivity.this, MainActivity.class);
		startActivity(MainActivity1);
		finish();
	}
 	
 /**
  * The argument is ignored; the method animates and returns the pro1 view from this activity's own
  * layout.
  */
 public ProgressBar animate(final ProgressBar progressBar) {
		  
		 ProgressBar pro1 =(ProgressBar)findViewById(R.id.pro1);
		 pro1.animate();
		  return pro1;
		}
 
 /**
  * Returns the whole cache file as one string, or the literal "no" when reading throws, for
  * example before the first save has created the file.
  */
 public String read(){
	 String val ="no";
	 	try {
	 		cDir = getBaseContext().getCacheDir();
	        tempFile = new File(cDir.getPath() + "/" + TEMP_FILE_NAME);
         	val=FileUtils.readFileToString(tempFile);
         	return  val;
		} catch (Exception e) {
         	e.printStackTrace();
         	return val;
	 }
 }

/**
 * FileWriter truncates any existing file, so each call replaces the previous contents. An
 * IOException is printed, not rethrown, so the caller cannot tell that a save failed.
 */
public void save(String text) {
FileWriter fr = null;
try {

	 cDir = getBaseContext().getCacheDir();
     tempFile = new File(cDir.getPath() + "/" + TEMP_FILE_NAME);


	 fr = new FileWriter(tempFile);
	 fr.write(text);
	 fr.close();
		} catch (IOException e) {
			e.printStackTrace();
			IOUtils.closeQuietly(fr);
		}

}

}
