package news;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AsyncTask to fetch the JSON news results.
 * 
 */
public class LastMainnewsWebTask extends AsyncTask<String, Integer, String> {
	private static final String debugTag = "LastFMWebAPITask";
	/**
	 * Static and shared by all instances; Caller2 writes the service reply here from its own
	 * thread.
	 */
	public static volatile String result = "";
	private Mainnews activity1;
	private Context context;
	public  ProgressBar pro1;

	/**
	 * Creates a new task for loading the news
	 * 
	 * @param activity
	 *            The activity for which the task is run
	 */
	public LastMainnewsWebTask(Mainnews activity) {
		activity1 = activity;
		context = activity1.getApplicationContext();
	}

	protected void onPreExecute() {
		super.onPreExecute();

		pro1 = activity1.animate( pro1 );	
	} // end preExecute

	/**
	 * Executes the search in a background thread thus keeping the UI thread
	 * responds to events
	 */
	@Override
	protected String doInBackground(String... params) {
		try {
			Log.d(debugTag, "Background:" + Thread.currentThread().getName());
		
			try{
				// read() returns "no" when the cache file cannot be read. Only then is the service
				// called.
				result=activity1.read();
				if (result=="no")
				{	
					// "START" marks the wait. Caller2 replaces it with reply or error text, which
					// ends the polling loop.
					result="START";
					Caller2  c =new Caller2();
					c.query = "1";
					c.join();
					c.start();
					
					while( result == "START")
				{	
					try
					{
						Thread.sleep(10);					
					}
					catch(Exception ex)
					{
						
					}
				}
			}
			else
			{	
				// Cache hit: the cached text is returned without saving, and pendingCount stays as
				// it was. When it is 0, setTracks then starts a LastMainnewsWebTaskm fetch.
				return result;
			}}
			
			catch (Exception e)
			{
			
			}
			// A reply is cached; error text from CallSoap is not. pendingCount = 1 stops setTracks
			// from starting the follow-up fetch.
			Log.e("test", result.toString());
			if (!result.contains("Exception") && !result.contains("SoapFault"))
				activity1.save(result);
			globals.pendingCount=1;
			
			return result;

		} catch (Exception e) {

			return new String();
		}
	} // end doInbackground

	/**
	 * Populates the list from the fetched JSON results.
	 */
	@Override
	protected void onPostExecute(String result) {
		String json = "";
		ArrayList<Tracknews> trackdata = new ArrayList<Tracknews>();
		pro1.setVisibility(View.GONE);
		
		try { // parse out the track information and populate it with the
				// corresponding list item

			if (result.equals(""))
			{	
				
				// An empty result falls back to the cache file.
				json= activity1.read().toString();
			}
			else
			{
				json = result;
			}
			
			JSONObject jObject = new JSONObject(json);
			JSONArray jArray = jObject.getJSONArray("TestArray");
			for (int i = 0; i < jArray.length(); i++) {
				String text = "";
				String url = null;
				String details="";
				String duration = "";
				String cid = "";

				try {

					JSONObject oneObject = jArray.getJSONObject(i);

					text = oneObject.getString("Text") ;
					cid = oneObject.getString("CID") ;
					duration = oneObject.getString("Time") ;
					url = oneObject.getString("ImageURL") ;
					details=oneObject.getString("Details");
					if (url.length()<2)
					{	url=null;
					
					}
				} catch (JSONException e) {
				}
				

				// An item is kept only once Text and CID were both read. Keys after them may be
				// missing, leaving duration and details empty and url null.
				if (text != "" && cid != "") {
					trackdata.add(new Tracknews(text, "", url, "", cid,
							duration,details));
				} 

			}
		} catch (Exception e) {

		}
		
		activity1.setTracks(trackdata);

	} // postExecute

} // end task
