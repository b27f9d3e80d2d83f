/*
 * Loads the grid for day id "7" off the UI thread for a SundayActivity. doInBackground marks the
 * shared static result, starts a CopyOfCallerSun thread and polls until it writes a reply or error
 * text; on error it uses the activity's stored copy, otherwise it saves the reply and sets
 * globals.sun. onPostExecute parses the JSON into TrackData rows for setTracks.
 */
package main;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import news.globals;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CopyOfLastFMWebAPITaskSun extends AsyncTask<String, Integer, String> {

	private static final String debugTag = "LastFMWebAPITask";
	private SundayActivity activity2;
	private ProgressDialog progDialog;
	private Context context;
	/**
	 * Static and volatile, so the polling loop sees CopyOfCallerSun's write; it holds "START"
	 * while a call is pending.
	 */
	public static volatile String result="";
	
	public CopyOfLastFMWebAPITaskSun(SundayActivity activity) {
		this.activity2 = activity;
		this.context = activity2.getApplicationContext();
		
	}
	
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params) {
		try{
			Log.d(debugTag, "Background:" + Thread.currentThread().getName());
			try{

				// The marker is reset first, so the loop waits for this call's reply and not for a
				// stale one.
				result="START";
				CopyOfCallerSun c = new CopyOfCallerSun();
				c.dayId="7";
				c.join();
				c.start();
	
				// wait until the caller thread has replaced the marker
				while(result=="START"){
					try{
						// There is no timeout: the loop exits only once result stops referring to
						// "START".
						Thread.sleep(10);
					}
					catch(Exception e){			
			
					}
				}
				// On a failed call, fall back to the activity's read(). A "no" reply yields
				// an empty result.
				if(result.contains("Exception") || result.contains("SoapFault"))
				{
					result=activity2.read();
					if(result!="no")
					{
						return result;
					}
					else
						return "";
						
				}
			}
			catch(Exception f)
			{}
		
	
			Log.e("test",result.toString());
			// Any reply without error text is saved as is, and Sunday is flagged as
			// loaded.
			activity2.save(result);
			globals.sun=1;
			return result;
		}
			
		catch (Exception e) {
	            // An empty string fails JSON parsing, so the activity gets an empty list.
	            return new String();
		}
	}

	@Override
	protected void onPostExecute(String result) {
		ArrayList<TrackData> trackdata = new ArrayList<TrackData>();
		
        try
        {
           JSONObject json_data = new JSONObject(result);
           
           JSONArray jArray = json_data.getJSONArray("TestArray"); 
        	
           for(int i=0;i<jArray.length();i++){
            	String time="";
            	String artist="";
            	String imageURL=null;
            	String trackUrl="";
            	String pid="";
            	
                // A row missing a key keeps only the fields read before it; with no ImageURL, time
                // stays empty and the row is dropped.
                try {
                	JSONObject oneObject = jArray.getJSONObject(i);
                	
                	pid = oneObject.getString("PID");
                	imageURL = oneObject.getString("ImageURL");
                    time = oneObject.getString("TimeOnAir");
                    
                    // ImageURL values shorter than 2 characters become null.
                    if (imageURL.length()<2)
                    	imageURL=null;
                    
                } catch (JSONException e) {
                }
                // A row is skipped when the read of PID or TimeOnAir did not complete, since its
                // initial "" literal remains.
                if(pid!="")
                {
                	if(time!="")
                	{
                		trackdata.add(new TrackData(time,artist,imageURL,trackUrl,pid));
                	}                		
                }
        	}
        }
        catch(Exception e)
        {
        	
        }
		
		// This runs even after a parse failure, passing an empty or partial list.
		activity2.setTracks(trackdata);
	}
}
