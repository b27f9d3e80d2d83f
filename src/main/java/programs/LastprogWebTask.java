/*
 * Loads the program list for programs_2. In the background it first takes the activity's read()
 * text. Only when that is "no" does it start a Caller thread, wait on the shared static result and
 * save the reply through the activity. onPostExecute then hides the progress bar, parses the JSON
 * "TestArray" into Trackprog items and hands them to setTracks.
 */
package programs;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;

import newslist.Trackprog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LastprogWebTask extends AsyncTask<String, Integer, String> {
	private static final String debugTag = "LastFMWebAPITask";
	
	private Context context;
	 private programs_2 activity1;
 public static volatile String result ="";
 
public LastprogWebTask(programs_2 activity) {

        	this.activity1 = activity;
        this.context = this.activity1.getApplicationContext();
   
}

  public  ProgressBar pro1;
	@Override
	protected void onPreExecute() {
		

		super.onPreExecute();
		
	// pro1 is assigned here and hidden in onPostExecute.
	pro1=this.activity1.animate(pro1);
       
       
	}
	

	@Override
	protected String doInBackground(String... params) {
	
		String t="";
	try{
	t=this.activity1.read();
			

		if(t.equals("no")){
			// Reset before the thread starts, so the loop below waits for this run's reply.
			result = "START";
			Caller c = new Caller();
			c.join();
			c.start();
			
			// Polls every 10 ms. The loop ends once result refers to any String object other than
			// the "START" literal.
			while (result == "START") // Block until the caller thread sets the result
			{
				try {
					Thread.sleep(10); // Wait 10ms
				} catch (Exception e) {}
			}
	
			this.activity1.save(result);
			t = result;
		}
	
	return t;
	} catch (Exception e) {
		Log.e("test", result.toString());
		
		return e.toString();
          

        }

		
		
	}
	

	
	@Override
	protected void onPostExecute(String result) {
		
		ArrayList<Trackprog> trackdata = new ArrayList<Trackprog>();

		 
		  pro1.setVisibility(View.GONE);

		  try{

			  JSONObject jsonResponse;
			
			
	            jsonResponse = new JSONObject(result);
	            JSONArray jArray = jsonResponse.getJSONArray("TestArray");
	            for (int i=0; i < jArray.length(); i++)
		        	{
		        	 String pid = "";
		        	 String detailsUrl = "";
		        	 String details = "";
		        	 String image = null;
		        	 try {
		        	 JSONObject oneObject = jArray.getJSONObject(i);
		        	
		        	 pid = oneObject.getString("PID");
		        	 image = oneObject.getString("ImageURL");
		        	 details = oneObject.getString("Details");
		        	 detailsUrl = oneObject.getString("DetailsUrl");
		        	

		        	 // An ImageURL shorter than two characters, such as "", is stored as null.
		        	 if(image.length()<2){
		        		 image= null;
		        	 }

		        	 } catch (JSONException e) {
		        	 }

		        	 // Items whose PID lookup failed keep the "" literal and are skipped.
		        	 if (pid != "") {
		        		 trackdata.add(new Trackprog("", "", image, "", pid, detailsUrl, details));
		        		
			        	}

		        	}
	            
		  } catch (Exception ex) {
				 
			}

		 
		  // Runs even when parsing fails, passing an empty or partial list.
		  activity1.setTracks(trackdata);

	
	
			
	}


	
}
