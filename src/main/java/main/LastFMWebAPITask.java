/*
 * Loads Monday's track list for MondayActivity. onPreExecute shows its progress bar.
 * doInBackground returns the cached text unless read gives "no"; otherwise it starts a Caller
 * thread for day "1", polls the static result until it changes, and saves the reply. onPostExecute
 * hides the bar, parses the TestArray items into TrackData and always ends with setTracks.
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

public class LastFMWebAPITask extends AsyncTask<String, Integer, String>
{
	private MondayActivity activity1;
	private TuesdayActivity activity2;
	private WednesdayActivity activity3;
	private ThursdayActivity activity4;
	private FridayActivity activity5;
	private SaturdayActivity activity6;
	private SundayActivity activity7;
	public ProgressBar pro1;
	private Context context;
	private ProgressDialog progDialog;
	public static volatile String result="";
	
	private static final String debugTag = "LastFMWebAPITask";
	public LastFMWebAPITask(MondayActivity activity)
	{
		this.activity1 = activity;
		context = activity1.getApplicationContext();
	}
	
	public LastFMWebAPITask(TuesdayActivity activity)
	{
		this.activity2 = activity;
		context = activity2.getApplicationContext();
	}
	/**
	 * Declared void, so this and the following day methods are ordinary methods, not constructors;
	 * calling one only stores the activity and its application context.
	 */
	public void LastFMWebAPITaskWednesday(WednesdayActivity activity)
	{
		this.activity3 = activity;
		context = activity3.getApplicationContext();
	}


	public void LastFMWebAPITaskThursday(ThursdayActivity activity)
	{
		this.activity4 = activity;
		context = activity4.getApplicationContext();
	}
	
	public void LastFMWebAPITaskFriday(FridayActivity activity)
	{
		this.activity5 = activity;
		context = activity5.getApplicationContext();
	}

	public void LastFMWebAPITaskSaturday(SaturdayActivity activity)
	{
		this.activity6 = activity;
		context = activity6.getApplicationContext();
	}

	public void LastFMWebAPITaskSunday(SundayActivity activity)
	{
		this.activity7 = activity;
		context = activity7.getApplicationContext();
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Needs activity1, which only the MondayActivity constructor sets; the bar is kept in pro1
		// so onPostExecute can hide it.
		pro1=activity1.animate(pro1);
	
	}
	@Override
	protected String doInBackground(String... params) 
	{
	    try
	    {
	        Log.d(debugTag, "Background:" + Thread.currentThread().getName());

	        try
	        {
	        
	        	result=activity1.read();
	            // Compares references, so the cache is returned whenever read gives back any
	            // String object other than the "no" literal.
	            if(result!="no")
	            {
	            	return result;
	            }
	            
	            result="START";
	            Caller c=new Caller();
	            c.dayId="1";
	            
	            // The thread is not yet started, so join returns at once.
	            c.join();
	            c.start();
	            while(result=="START")
	            {
	             				try {
			   			Thread.sleep(10);
			   		} catch (Exception e) {

			   		}	
	               
	            }
	            // The reply is saved as it came, without a check of its content; from then on the
	            // branch above returns it from the cache.
	            activity1.save(result);
	        	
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
		// The bar is hidden before parsing, even when parsing fails.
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
					// TimeOnAir is read last, so an item missing PID or ImageURL throws first and
					// keeps time as "", which drops it below.
					time=oneObject.getString("TimeOnAir");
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

		
	  
	    activity1.setTracks(trackdata);
        
       
        
	}	
}
