package main;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the Sunday schedule and hands the parsed tracks to SundayActivity. It uses the cache file
 * when one exists and otherwise runs a CallerSun thread.
 */
public class LastFMWebAPITaskSun extends AsyncTask<String, Integer, String> {
	// create final for logging debug string
	private static final String debugTag = "LastFMWebAPITask";
	private SundayActivity activity2;
	private Context context ;
	private ProgressDialog progDialog;
	public ProgressBar pro1 ;

	/**
	 * This field is static and shared with the caller thread. The polling loop below waits on the
	 * value held here.
	 */
	public static volatile String result = "";
	public LastFMWebAPITaskSun(SundayActivity activity){
		this.activity2 = activity;
		context = activity2.getApplicationContext();
	} // Constructor

	// called on the UI Thread prior to background task. Used to start the
	// progress bar animation
	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		pro1	 = activity2.animate(pro1);
	}

	@Override
	protected String doInBackground(String... params) {
		try {

			// Log which thread is running the bckgrnd task
			Log.d(debugTag, "Background:" + Thread.currentThread().getName());
			
				try{
					
					// read() returns "no" when the cache file is missing or unreadable. Any other
					// content is returned as is, and no caller thread is started.
					result = this.activity2.read();
					if (result =="no"){
						result="START";
					}
					else{
						return result;
					}
					
					CallerSun caller = new CallerSun();
					caller.dayId ="7";

					caller.join();
					caller.start();
					
					// wait until the caller thread replaces the START marker
					while (result=="START"){
						try{
							Thread.sleep(10);
						}
						catch (Exception e){

						}
					}
					// Only a freshly fetched result is saved, so later runs take the early return
					// above.
					this.activity2.save(result);
				}

				catch(Exception e){

				}

			Log.e("test", result.toString());
			return result;
		} catch (Exception e) {
		}
		return new String();
	}
	// called on UI thread after backg tast completes, passing result
	@Override
	protected void onPostExecute(String result) {
		// array to store the array of tracks
		ArrayList<TrackData> trackdata = new ArrayList<TrackData>();
		// The progress bar is hidden before parsing, so it disappears even when the JSON is
		// rejected.
		pro1.setVisibility(View.GONE);
		try {


			String pid;
			String time;
			String imageURL;

			// If parsing fails here, the list stays empty, and setTracks still receives it.
			JSONObject root = new JSONObject(result);
			// get top level array
			JSONArray jArray = root.getJSONArray("TestArray");

			// loop through each element of the array (each will be a JSONObj)
			for (int i=0; i<jArray.length(); i++) {
				pid="";
				time ="";
				imageURL = null;
				try{

					JSONObject oneObject = jArray.getJSONObject(i);
					// Pulling items from the array

					pid = oneObject.getString("PID");
					// ImageURL is read before TimeOnAir. An entry without ImageURL throws here,
					// keeps time empty, and is dropped.
					imageURL = oneObject.getString("ImageURL");
					time = oneObject.getString("TimeOnAir");

					// An empty or one-character URL counts as no image.
					if (imageURL.length() < 2){
						imageURL = null;
					}


				}
				catch(JSONException e){
				}
				
				// If the PID or TimeOnAir lookup failed, the entry still holds its initial empty
				// values and is skipped.
				if (pid != "" && time!= "") {
					//add track info to array list
					trackdata.add(new TrackData(time, "", imageURL,"",pid));
				}
			}
		} catch (Exception e) {			
		}
		
		// set as data source of the grid
		activity2.setTracks(trackdata);
	}
}
