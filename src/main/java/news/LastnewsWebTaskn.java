package news;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AsyncTask to fetch the JSON news results.
 * 
 */
public class LastnewsWebTaskn extends AsyncTask<String, Integer, String> {
	private static final String debugTag = "LastFMWebAPITask";
	public static String result = "";
	private news_2 activity1;
	private Context context;

	/**
	 * Creates a new task for loading the news
	 * 
	 * @param activity
	 *            The activity for which the task is run
	 */
	public LastnewsWebTaskn(news_2 activity) {
		activity1 = activity;
		context = activity1.getApplicationContext();
	}

	protected void onPreExecute() {
		super.onPreExecute();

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
			// Network first, cache only on failure. This is the reverse of LastnewsWebTask.
			result="START";
			WebRequest webreq = new WebRequest();

			result = webreq.makeWebServiceCall(globals.weblink, 1);
			

			}	
			catch (Exception e)
			{
		
			// On a failed request, the cached text is returned at once and nothing is saved.
			result=activity1.read().toString();
		return result;
			}
			
			Log.e("test", result.toString());
			// An empty reply means the cache is used. Only a non-empty reply overwrites the cache
			// file.
			if (result.equals(""))
			{	
				result=activity1.read().toString();
			
			}
			else
			{
				activity1.save(result);
				globals.loadStage = 1;

			}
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
			
			JSONObject respObj = new JSONObject(json);
			JSONArray jArray = respObj.getJSONArray("posts");
			for (int i = 0; i < jArray.length(); i++) {
				String text = "";
				String url = null;
                String details="";
                String duration = "";
				String cid = "";

				try {

					JSONObject oneObject = jArray.getJSONObject(i);
					details= oneObject.getString("content");
                    details = removeHtml(details);

					text = oneObject.getString("title");
					text = removeHtml(text);
					
					Random r = new Random();
					// nextInt(9998) gives 0..9997, so ids fall in 2..9999. They are not stable
					// across loads and may repeat.
					int randomId = (r.nextInt(9998) +2);
					cid =  ""+ randomId;

					duration = oneObject.getString("date");
					// "yyyy-MM-dd HH:mm:ss" becomes "HH:mm ". Shorter dates throw outside the
					// inner catch, which ends the loop.
					duration = duration.substring(11);
					duration = duration.substring(0, duration.length()-3);
					duration = duration + " ";

					
					String thumbnails = oneObject.getString("thumbnail_images") ;
					// Brackets turn the object's JSON text into a one-element array holding that
					// object.
					thumbnails = "[" + thumbnails +"]";

					JSONArray jsArr = new JSONArray(thumbnails) ;
					
				
					JSONObject imgfirst = jsArr.getJSONObject(0);
					
					String large =  imgfirst.getString("large") ;
					large = "[" + large +"]";

					JSONArray lrgArr = new JSONArray(large);

					JSONObject OneLargeImage = lrgArr.getJSONObject(0);

					url = OneLargeImage.getString("url") ;
					
					
					
					
					if (url.length()<2)
					{	url=null;
					
					}

				} catch (JSONException e) {
				}
				

				if (text != "" && cid != "") {
					trackdata.add(new Tracknews(text, "", url, "", cid,
							duration, details));
				} 

			}
		} catch (Exception e) {

		}
		activity1.setTracks(trackdata);

	}

	/**
	 * Tags and a "<" running to the line end become spaces. Text up to the first leftover ">" is
	 * dropped once. &nbsp; and &amp; become spaces.
	 */
	private String removeHtml(String html)
	{
		return html.replaceAll("<(.*?)\\>"," ").replaceAll("<(.*?)\\\n"," ").replaceFirst("(.*?)\\>", " ").replaceAll("&nbsp;"," ").replaceAll("&amp;", " ");
	}

	
	}
