/*
 * Loads Tuesday's track list for day "2". onPreExecute shows TuesdayActivity's bar. doInBackground
 * returns the cached text unless read gives "no"; otherwise it starts a Caller2 thread, waits on
 * the static result and saves the reply. onPostExecute hides the bar and passes the parsed
 * TrackData list to setTracks, empty when parsing fails.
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

public class LastFMWebAPITask2 extends AsyncTask<String, Integer, String>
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
	/**
	 * Shared by every instance and read in a loop while another thread supplies the reply;
	 * volatile keeps that loop from missing the write.
	 */
	public static volatile String result="";
	
	private static final String debugTag = "LastFMWebAPITask";
	
	
	/**
	 * The only constructor; it sets activity2, which every callback below uses.
	 */
	public LastFMWebAPITask2(TuesdayActivity activity)
	{
		this.activity2 = activity;
		context = activity2.getApplicationContext();
	}
	/**
	 * A void method despite its name, so it only stores a reference and is never run by
	 * construction.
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
	            // A reference test against the "no" literal: any other returned string, even an
	            // empty one, ends the task here with the cached text.
	            if(result!="no")
	            {
	            	return result;
	            }
	            
	            result="START";
	            Caller2 c=new Caller2();
	            c.dayId="2";
	            
	            // join on a thread that is not yet alive returns immediately.
	            c.join();
	            c.start();
	            // Polls every 10 ms, with no time limit, until result stops being the "START"
	            // object.
	            while(result=="START")
	            {
	             				try {
			   			Thread.sleep(10);
			   		} catch (Exception e) {

			   		}	
	               
	            }
	            // Stores whatever text the caller produced, so the next run returns it from the
	            // cache without fetching.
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
		// Hides the bar before parsing, so it goes away even for an empty list.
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
					// Blank or one-character URLs become null for TrackData.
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

		
	  
	    activity2.setTracks(trackdata);
      

	}	
}
