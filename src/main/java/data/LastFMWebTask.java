package data;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;

import news.globals;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the program's video list off the UI thread and hands it to onclick. The SOAP call runs
 * on a separate Caller thread, and the response comes back through the static result field.
 */
public class LastFMWebTask extends AsyncTask<String, Integer, String> {
	public static String data;
	public ProgressBar pro1;
	
	public static String icon;
	private onclick activity1;
	private Context context;
	/**
	 * Shared with Caller. "START" marks a pending call, and any other value is the response or
	 * exception text. Because it is static, all tasks running at once share it.
	 */
	public static volatile String result = "";

	private static final String debugTag = "LastFMWebAPITask";

	public LastFMWebTask(onclick activity) {
		this.activity1 = activity;
		this.context = activity1.getApplicationContext();

	}

	@Override
	protected void onPreExecute(){
    	super.onPreExecute(); 
        // The bar is looked up here so that onPostExecute can hide it.
        pro1 =this.activity1.animate(this.pro1);
    }

	@Override
	protected String doInBackground(String... params) {
		String return_data;
		try {

			Log.d(debugTag, "Background:" + Thread.currentThread().getName());

			try { 
				// This must be set before start(), or a fast response could be overwritten by the
				// marker and the loop would never end. The loop compares references, so it stops
				// once result points at any other String object.
				result="START";
				final Caller c = new Caller();
				// The id comes from globals.CID1; the execute() params are not used.
				c.itemId= globals.CID1;
				// join() on a thread that has not started returns at once; the waiting is done by
				// the polling loop below.
				c.join();
				c.start();
				// Wait until the caller thread replaces the marker with the response
		        while(result=="START"){
		                     try {
		                            Thread.sleep(10);
		                     } catch (Exception e) {
		                     }
		         }
			
			} catch (Exception ekk) {
			}

			Log.e("test", result.toString());
			return_data = result;
		} catch (Exception e) {
			return_data = new String();

		}

		return return_data;
	}

	@Override
	protected void onPostExecute(String result) {
		ArrayList<TrackDatadetails> trackdata = new ArrayList<TrackDatadetails>();
		this.pro1.setVisibility(View.GONE);
		
		JSONObject jReader;
		// Creating a new JSONObject to retrive date from the JSON response
		try {
			// Expects {"TestArray": [{"YoutubeTitle", "YoutubeThumb", "YoutubeLink"}, ...]}.
			// Exception text from CallSoap is not JSON, so it lands in the outer catch and yields
			// an empty list.
			jReader = new JSONObject(result);
			// Drilling into the results and JSONArray of track objects
			JSONArray jArray;
			jArray = jReader.getJSONArray("TestArray");
			
			for (int i = 0; i < jArray.length(); ++i) {
				// Creating variables and setting them to empty strings
				// If not data is found in current track, these variables
				// will not be
				// changed, that way no data will be displayed and the code
				// won't throw an exception
				String name = "";
				String artistName = "";
				String imageURL = null;
				String trackURL = "";
				String cid = "";
				
				try {
					JSONObject oneObject = jArray.getJSONObject(i);
				
					// Pulling items from the array
					name = oneObject.getString("YoutubeTitle");
					imageURL = oneObject.getString("YoutubeThumb");
					cid = oneObject.getString("YoutubeLink");;

					// A thumbnail shorter than two characters counts as no image; the adapter
					// skips loading null URLs.
					if (imageURL.length() < 2)
						imageURL = null;
				} catch (JSONException e) {
					// If a JSONException is caught, current values of
					// variables will be kept by
					// the catch block
				}
				// Skip tracks whose name is missing
				if (!name.equals("")) {
					trackdata.add(new TrackDatadetails(name,
							artistName, imageURL, trackURL,cid));
				}
			}
		} catch (Exception e) {
			// If any outer exceptions are caught, simply drop out and leave
			// the listView blank.
		}

		// Runs even on failure, so the list is cleared rather than left stale. Sizing must come
		// after setTracks so it measures the new adapter.
		activity1.setTracks(trackdata);
		activity1.getListViewSize();
	}
}
