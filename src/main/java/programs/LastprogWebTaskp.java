package programs;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import news.globals;

import newslist.Trackprog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Always calls the service first and falls back to the cached copy only when the call fails.
 * Any other reply is saved as the new cache.
 */
public class LastprogWebTaskp extends AsyncTask<String, Integer, String> {
	private static final String debugTag = "LastFMWebAPITask";
	
	private Context context;
	 private programs_2 activity1;
 public static volatile String result ="";
 
public LastprogWebTaskp(programs_2 activity) {

        	this.activity1 = activity;
        this.context = this.activity1.getApplicationContext();
   
}

  
	@Override
	protected void onPreExecute() {
		

		super.onPreExecute();
		
	
       
       
	}
	

	@Override
	protected String doInBackground(String... params) {
		try{
		Log.d(debugTag, "Background:" + Thread.currentThread().getName());
		
		try {
				// "START" marks a pending call until CopyOfCaller writes the reply or the error
				// text.
				result = "START";
				CopyOfCaller c = new CopyOfCaller();
				c.join();
				c.start();

				while (result == "START") // Block until the caller thread sets the result
				{
					try {
						Thread.sleep(10); // Wait 10ms
					} catch (Exception e) {}
				}
			} catch (Exception e) {
		                    
		         }
    	// Fall back to the saved copy when the call fails
    	if(result.contains("Exception") || result.contains("SoapFault")){
    		result=this.activity1.read();
        	// With no cache either, execution falls through: "no" is saved and returned, and
        	// parsing it then gives an empty list.
        	if(result!="no"){
        		
        		// globals.listLoadStage is set to 1 on both successful return paths once the fetch
        		// has finished.
        		globals.listLoadStage = 1;
        		return result;
        	}
    	}
    	Log.e("test", result.toString());
		this.activity1.save(result);
		
		
		globals.listLoadStage = 1;
		return result;
	} catch (Exception e) {

		// An empty string parses to nothing, so the activity receives an empty list.
		return new String();
          

        }
		
	}
	

	
	@Override
	protected void onPostExecute(String result) {
		
		// Unlike LastprogWebTask, there is no progress bar to hide here.
		ArrayList<Trackprog> trackdata = new ArrayList<Trackprog>();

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
		        	

		        	 // An ImageURL shorter than 2 characters is treated as no image.
		        	 if(image.length()<2){
		        		 image= null;
		        	 }

		        	 } catch (JSONException e) {
		        	 }

		        	 // Entries whose PID could not be read keep the initial pid and are skipped.
		        	 if (pid != "") {
		        		 trackdata.add(new Trackprog("", "", image, "", pid, detailsUrl, details));
		        		
			        	}

		        	}
	            
		  } catch (Exception ex) {
				 
			}

		 
		  activity1.setTracks(trackdata);

	
	
			
	}


	
}
