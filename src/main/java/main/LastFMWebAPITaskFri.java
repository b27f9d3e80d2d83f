/*
 * Supplies FridayActivity's grid for day "5". onPreExecute takes the progress bar. doInBackground
 * returns the cached Friday text when it is readable; otherwise it runs a CallerFri thread and
 * waits for the static result to change. onPostExecute hides the bar, parses the JSON and calls
 * setTracks.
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

public class LastFMWebAPITaskFri extends AsyncTask<String, Integer, String>
{
	private FridayActivity activity2;
	private Context context;
	private ProgressDialog progDialog;
	public static volatile String result="";
	
	private static final String debugTag = "LastFMWebAPITask";
	
	public LastFMWebAPITaskFri(FridayActivity activity)
	{
		this.activity2 = activity;
		context = activity2.getApplicationContext();
	}
	
	/**
	 * Filled by onPreExecute and hidden in onPostExecute, both on the UI thread.
	 */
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
	            // With the file present this returns its text at once, so no fetch runs; only "no"
	            // from read leads on.
	            if(result!="no")
	            {
	            	return result;
	            }
	        		
	            result="START";
	            CallerFri c=new CallerFri();
	            c.dayId="5";
	            
	            c.join();
	            c.start();
	            while(result=="START")
	            {
	                         	try {
	   			Thread.sleep(10);
	   		} catch (Exception e) {

	   		}	
	               
	            }
	          // Saved without a content check; the file is what read returns on the next run.
	          activity2.save(result);
	        	
	        }
	        catch(Exception e)
	        {
	        
	        }
		      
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
		pro1.setVisibility(View.GONE);
		//call de setter yay
		 try
		 {
			 // Empty text, as returned after an exception, is not a JSON object, so this throws
			 // and the grid gets an empty list.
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
				// Both fields must have been read for the item to be kept.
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
