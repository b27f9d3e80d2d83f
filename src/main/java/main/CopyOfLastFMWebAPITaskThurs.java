/*
 * Runs one background fetch for day "4" through a CopyOfCallerThurs thread and waits on the shared
 * static result until it changes from "START". A normal reply is saved through ThursdayActivity
 * and sets globals.thu to 1. onPostExecute then turns the text into TrackData items and always
 * hands a list to setTracks, which is empty when the text is not a JSON object holding TestArray.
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
 * Fetches day "4" on every run; the cached file is read only when the fetch reports an
 * exception or a SOAP fault.
 */
public class CopyOfLastFMWebAPITaskThurs extends AsyncTask<String, Integer, String>
{
	private ThursdayActivity activity2;
	private Context context;
	private ProgressDialog progDialog;
	/**
	 * Static, so every instance of this task and the caller thread share one value; volatile so
	 * the polling loop sees a write made on another thread.
	 */
	public static volatile String result="";
	
	private static final String debugTag = "LastFMWebAPITask";
	public CopyOfLastFMWebAPITaskThurs(ThursdayActivity activity)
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
	        
	        	
	        	
	        		
	            // Marks the reply as pending: nothing in this method changes result while it
	            // waits, so the loop ends only when another thread stores a different String here.
	            result="START";
	            CopyOfCallerThurs c=new CopyOfCallerThurs();
	            c.dayId="4";
	            
	            c.join();
	            c.start();
	            while(result=="START")
	            {
	                         	try {
	   			Thread.sleep(10);
	   		} catch (Exception e) {

	   		}	
	               
	            }
	            // On a failed call the cached copy, or "" when none is readable, is
	            // returned without saving it or setting globals.thu.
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
	        globals.thu=1;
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
					// Keys are read in the order PID, ImageURL, TimeOnAir, and a missing key skips
					// the rest: an item without ImageURL keeps time as "" and is dropped below.
					pid=oneObject.getString("PID");
					 imageURL=oneObject.getString("ImageURL");
					time=oneObject.getString("TimeOnAir");
					// An ImageURL of zero or one character, such as "" or "-", is stored as null.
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

		
	  
	    // Runs even when parsing failed, so an empty or non-JSON result gives the grid an empty
	    // list.
	    activity2.setTracks(trackdata);
        
       
        
	}	
}
