package news;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AsyncTask to fetch the JSON news results.
 * 
 */
public class LastnewsWebTask extends AsyncTask<String, Integer, String> {
	private static final String debugTag = "LastFMWebAPITask";
	/**
	 * Static and shared by all instances; Caller writes replies here.
	 */
	public static String result = "";
	private news_2 activity1;
	private Context context;
	public  ProgressBar pro1;

	/**
	 * Creates a new task for loading the news
	 * 
	 * @param activity
	 *            The activity for which the task is run
	 */
	public LastnewsWebTask(news_2 activity) {
		activity1 = activity;
		context = activity1.getApplicationContext();
	}

	@Override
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
				
				// Cache first. Any text other than "no" from read() counts as cached data and is
				// returned unchanged.
				result=activity1.read().toString();
				result=result.toString();
				if (result != "no")
				{	
					return result;				//means have a cache and load from cache
				}
				WebRequest webreq = new WebRequest();

				result = webreq.makeWebServiceCall(globals.weblink, 1);

			}
			catch (Exception ex)
			{
				Log.d("errorrrrr message", ex.getMessage());
				Log.d("errorrrrr cause", ex.getCause().getMessage());
				Log.d("errorrrrr message", ex.toString());
			}
		
			Log.e("test", result.toString());
			// Reached after a fetch or a caught error, so the cache is overwritten with whatever
			// result holds.
			activity1.save(result);
			globals.loadStage = 1;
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
		ArrayList<Tracknews> trackdata = new ArrayList<Tracknews>();

		pro1.setVisibility(View.GONE);
		
		try { // parse out the track information and populate it with the
			// corresponding list item

				JSONObject respObj = new JSONObject(result);
				// Expects a "posts" array. If the whole response fails to parse, an empty list is
				// still passed to setTracks.
				JSONArray jArray = respObj.getJSONArray("posts");
				for (int i = 0; i < jArray.length(); i++) 
				{
	
	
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
						// Keeps the time of day. For example, "yyyy-MM-dd HH:mm:ss" becomes "HH:mm
						// ". A date shorter than 14 characters throws outside the JSONException
						// catch, which ends the loop; items already added are still shown.
						duration = duration.substring(11);
						duration = duration.substring(0, duration.length()-3);
						duration = duration + " ";
	
						String thumbnails = oneObject.getString("thumbnail_images") ;
						// getString returns the object's JSON text. Wrapping it in brackets turns
						// it into a one-element array whose first entry is the object itself.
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
	
					} catch (JSONException e) 
					{
					}
	
	
					// A post without thumbnail data is still added, with url null, because title
					// and id were set first.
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
		 * Replaces tags with spaces, and a "<" with no ">" up to the line end. Then, once,
		 * everything up to the first leftover ">": "a > b" becomes "  b". Finally &nbsp; and &amp;
		 * become spaces.
		 */
		private String removeHtml(String html)
		{
			return html.replaceAll("<(.*?)\\>"," ").replaceAll("<(.*?)\\\n"," ").replaceFirst("(.*?)\\>", " ").replaceAll("&nbsp;"," ").replaceAll("&amp;", " ");
		}

	} // end task
