/*
 * Loads Wednesday's listing for day "3". doInBackground starts a CopyOfCallerWed thread and sleeps
 * in 10 ms steps until the shared static result leaves "START". onPostExecute builds TrackData
 * items from the TestArray in that text and passes them to WednesdayActivity.setTracks on the UI
 * thread.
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

/**
 * Fetches day "3" on each run and falls back to the cached file only on an exception or a SOAP
 * fault; a normal result is saved and sets globals.wed to 1.
 */
public class CopyOfLastFMWebAPITaskWed extends AsyncTask<String, Integer, String>
{
	private WednesdayActivity activity2;
	private Context context;
	private ProgressDialog progDialog;
	/**
	 * One value for the whole class, polled here while another thread supplies the reply; volatile
	 * makes that write visible to the waiting loop.
	 */
	public static volatile String result="";
	
	private static final String debugTag = "LastFMWebAPITask";
	public CopyOfLastFMWebAPITaskWed(WednesdayActivity activity)
	{
		this.activity2 = activity;
		context = activity2.getApplicationContext();
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	@Override
	protected String doInBackground(String... params) 
	{
	    try
	    {
	        Log.d(debugTag, "Background:" + Thread.currentThread().getName());

	        try
	        {
	        
	        	result=activity2.read();
	        	
	        		
	            result="START";
	            CopyOfCallerWed c=new CopyOfCallerWed();
	            c.dayId="3";	          
	            // The thread has not started yet, so join returns immediately and the waiting is
	            // done by the loop below.
	            c.join();
	            c.start();
	            // Uses == on the reference, so it keeps sleeping only while result still holds the
	            // "START" literal set above; there is no time limit.
	            while(result=="START")
	            {

					
					try {
			   			Thread.sleep(10);
			   		} catch (Exception e) {

			   		}	
	            }
	            if(result.contains("Exception") || result.contains("SoapFault"))
	            {
	            	result=activity2.read();
	            	if(result!="no")
	            	{
	            		return result;
	            	}
	            	else
	            	{
	            		return "";
	            	}
	            }
	        	
	        }
	        catch(Exception e)
	        {
	        
	        }
		      
	        Log.e("test", result.toString());
	        activity2.save(result);
	        // Set only after a reply without Exception or SoapFault has been saved; the fallback
	        // path returns before this.
	        globals.wed=1;
	        return result;
	    }
	    catch (Exception e)
	    {
	            // Any error yields an empty result
	        return new String();
	    }
	}

	@Override
	protected void onPostExecute(String result)
	{
		
		ArrayList<TrackData> trackdata=new ArrayList<TrackData>();
		//call de setter yay
		 try
		 {
			 JSONArray jArray = (new JSONObject(result)).getJSONArray("TestArray");			
			 for(int i=0;i<jArray.length();i++)
			 {
				String imageURL = null;
				String pid="";
				String time="";
				try
				{
					JSONObject oneObject=jArray.getJSONObject(i);
					pid=oneObject.getString("PID");
					 imageURL=oneObject.getString("ImageURL");
					time=oneObject.getString("TimeOnAir");
					if(imageURL.length()<2)
					{
						imageURL=null;
					}
				}
				catch(JSONException je)
				{
					
				}
				// Keeps an item only when both PID and TimeOnAir were read; a JSONException on
				// either leaves its "" default and skips the item.
				if(pid!="" && time!="")
				{
					trackdata.add(new TrackData(time, "", imageURL, "", pid));
				}
				
			 }

	    }
	    catch(Exception e)
	    {
	   
	    }

		
	  
	    activity2.setTracks(trackdata);
      

	}	
}
