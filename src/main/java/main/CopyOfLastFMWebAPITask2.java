/*
 * Loads the grid for day id "2" away from the UI thread and hands the parsed rows to a
 * TuesdayActivity. doInBackground puts a marker in the shared static result, starts a
 * CopyOfCaller2 thread, and polls until that thread writes the SOAP reply or exception text there.
 * Error text switches to the activity's stored copy; otherwise the reply is saved and globals.tus
 * is set. onPostExecute turns the JSON into TrackData rows for setTracks.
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

public class CopyOfLastFMWebAPITask2 extends AsyncTask<String, Integer, String> {

	private static final String debugTag = "LastFMWebAPITask";
	private TuesdayActivity activity2;
	private WednesdayActivity activity3;
	private MondayActivity activity1;
	private ThursdayActivity activity4;
	private FridayActivity activity5;
	private SaturdayActivity activity6;
	private SundayActivity activity7;
	private ProgressDialog progDialog;
	private Context context;
	/**
	 * Static, so it is shared with CopyOfCaller2's thread; volatile so the polling loop sees its
	 * write. It holds "START" while a call is pending.
	 */
	public static volatile String result="";
	
	/**
	 * Only this constructor sets activity2, which doInBackground and onPostExecute both depend on.
	 */
	public CopyOfLastFMWebAPITask2(TuesdayActivity activity) {
		this.activity2 = activity;
		this.context = activity2.getApplicationContext();
		
	}
	/**
	 * These are ordinary void methods, not constructors; each stores its activity and replaces
	 * context on an existing instance.
	 */
	public void LastFMWebAPITaskWednesday(WednesdayActivity activity) {                      // wed activity
		this.activity3 = activity;

		this.context = activity3.getApplicationContext();
	}
	public void LastFMWebAPITaskThursday(ThursdayActivity activity) {
		this.activity4 = activity;

		this.context = activity4.getApplicationContext();
	}
	public void LastFMWebAPITaskFriday(FridayActivity activity) {
		this.activity5 = activity;

		this.context = activity5.getApplicationContext();
	}
	public void LastFMWebAPITaskSaturday(SaturdayActivity activity) {
		this.activity6 = activity;

		this.context = activity6.getApplicationContext();
	}
	public void LastFMWebAPITaskSunday(SundayActivity activity) {
		this.activity7 = activity;

		this.context = activity7.getApplicationContext();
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

				// The marker is reset before the thread starts, so the loop waits for this call's
				// reply and not for a stale value.
				result="START";
				CopyOfCaller2 c = new CopyOfCaller2();
				// Sent by CallSoap.CallId as the dayID parameter of the request.
				c.dayId="2";
				c.join();
				c.start();
	
				// wait until the caller thread has replaced the marker
				while(result=="START"){
					try{
						// There is no timeout: the loop exits only once result no longer refers to
						// the "START" marker.
						Thread.sleep(10);
					}
					catch(Exception e){			
			
					}
				}
				// On a failed call, fall back to activity2.read(). A "no" reply yields an
				// empty result, and the copy read back is not saved again.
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
		
	
			// Also reached when the inner block throws; whatever result then holds is logged and
			// saved.
			Log.e("test",result.toString());
			// Any reply without error text is saved as is, and Tuesday is then flagged as
			// loaded.
			activity2.save(result);
			globals.tus=1;
			return result;
		}
			
		catch (Exception e) {
	            // An empty string fails JSON parsing in onPostExecute, which then passes an empty
	            // list to the activity.
	            return new String();
		}
	}

	@Override
	protected void onPostExecute(String result) {
		// Expects a JSON object whose "TestArray" holds rows with PID, ImageURL and TimeOnAir; a
		// failure outside a row keeps the rows built so far.
		ArrayList<TrackData> trackdata = new ArrayList<TrackData>();
		
        try
        {
           JSONObject json_data = new JSONObject(result);
           
           JSONArray jArray = json_data.getJSONArray("TestArray"); 
        	
           for(int i=0;i<jArray.length();i++){
            	// artist and trackUrl are never read from JSON and stay empty.
            	String time="";
            	String artist="";
            	String imageURL=null;
            	String trackUrl="";
            	String pid="";
            	
                // A row missing a key keeps only the fields read before it; for example, PID
                // present but ImageURL absent leaves time empty, so the row is dropped.
                try {
                	JSONObject oneObject = jArray.getJSONObject(i);
                	
                	pid = oneObject.getString("PID");
                	imageURL = oneObject.getString("ImageURL");
                    time = oneObject.getString("TimeOnAir");
                    
                    // ImageURL values shorter than 2 characters, such as "" or "-", become null.
                    if (imageURL.length()<2)
                    	imageURL=null;
                    
                    
                } catch (JSONException e) {
                }
                // A row is skipped when the read of PID or TimeOnAir did not complete, because pid
                // or time then still holds its initial "" literal.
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
        
		// This also runs after a parse failure, so setTracks receives an empty or partial list.
		activity2.setTracks(trackdata);
	}
}
