/*
 * Fills SaturdayActivity's grid for day "6". onPreExecute takes the progress bar from the
 * activity. doInBackground returns the cached text when read succeeds; otherwise it starts a
 * CallerSat thread, waits for the static result to change and saves the reply. onPostExecute
 * builds TrackData items from the JSON and hands them to setTracks.
 */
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

public class LastFMWebAPITaskSat extends AsyncTask<String, Integer, String>
{
	private SaturdayActivity activity2;
	private Context context;
	private ProgressDialog progDialog;
	public static volatile String result="";
	
	private static final String debugTag = "LastFMWebAPITask";
	
	public LastFMWebAPITaskSat(SaturdayActivity activity)
	{
		this.activity2 = activity;
		context = activity2.getApplicationContext();
	}

	public ProgressBar pro1;
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pro1=activity2.animate(pro1);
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
	            // Any readable cache ends the task without starting CallerSat.
	            if(result!="no")
	            {
	            	return result;
	            }
	        	
	            result="START";
	            CallerSat c=new CallerSat();
	            c.dayId="6";
	            
	            c.join();
	            c.start();
	            // Loops in 10 ms sleeps until another thread puts a different String object into
	            // result.
	            while(result=="START")
	            {
	             				try {
			   			Thread.sleep(10);
			   		} catch (Exception e) {

			   		}	
	               
	            }
	         activity2.save(result);
	          // Looks up the bar again, only on the path that fetched and saved; the cached path
	          // returns before this.
	          pro1=activity2.animate(pro1);
	        }
	        catch(Exception e)
	        {
	        
	        }
		      
	        // Reached with the saved reply, or with whatever result held when an exception cut the
	        // inner block short.
	        Log.e("test", result.toString());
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
		// The bar is hidden before parsing, so also for an empty or invalid result.
		pro1.setVisibility(View.GONE);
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
					// URLs shorter than 2 characters are replaced by null before the item is
					// built.
					if(imageURL.length()<2)
					{
						imageURL=null;
					}
				}
				catch(JSONException je)
				{
					
				}
				if(pid!="" && time!="")
				{
					trackdata.add(new TrackData(time, "", imageURL, "", pid));
				}
				
			 }

	    }
	    catch(Exception e)
	    {
	   
	    }

		
	  
	    // Called on every run, so a failed parse still replaces the adapter with one over an empty
	    // list.
	    activity2.setTracks(trackdata);
        
       
        
	}	
}
