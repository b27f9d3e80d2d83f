/*
 * Loads the news list for newslist_2. onPreExecute gets a progress bar from the activity.
 * doInBackground returns what read() gives unless that is the "no" string; otherwise it runs a
 * Caller thread, polls the shared static result until it changes, and saves any reply that is not
 * error text. onPostExecute parses the JSON into Trackprog rows, hides the bar and hands the rows
 * to the activity.
 */
package newslist;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LastprogWebTask extends AsyncTask<String, Integer, String> {

	private final static String debugTag = "LastFMWebAPITask";

	/**
	 * Shared by every task instance and written by the Caller thread; it is volatile so the
	 * polling loop sees that thread's write.
	 */
	public static volatile String result = "";

	private newslist_2 activity1;
	private Context context;

	public ProgressBar pro1;

	public LastprogWebTask(newslist_2 activity) {
		this.activity1 = activity;
		this.context = activity1.getApplicationContext();

	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();

		// Keeps the bar that animate returns; onPostExecute hides it, so it relies on this step
		// having run.
		pro1 = this.activity1.animate(pro1);

	}

	@Override
	protected String doInBackground(String... params) {

		try {
			Log.d(debugTag, "Background:" + Thread.currentThread().getName());

			try {

				result = this.activity1.read();

				if (result != "no") {

					return result;

				}

				// Marker the polling loop waits on; Caller overwrites it with the reply or the
				// error text.
				result = "START";

				Caller c = new Caller();
				c.join();

				c.start();

				// wait until the caller thread replaces the marker
				while (result == "START") {
					try {
						Thread.sleep(10);

					} catch (Exception e) {
					}
				}

			} catch (Exception e) {
			}

			Log.e("test", result.toString());

			// The reply Caller produced is saved; CallSoap's error text is not.
			if (!result.contains("Exception") && !result.contains("SoapFault"))
				this.activity1.save(result);

			return result;

		} catch (Exception nx) {
			return new String();
		}

	}

	@Override
	protected void onPostExecute(String json) {

		final ArrayList<Trackprog> trackdata = new ArrayList<Trackprog>();

		String name;

		pro1.setVisibility(View.GONE);

		try {
			JSONObject jObject = new JSONObject(json);

			// Only the TestArray array is read; its entry 0 supplies the thumbnail passed to image
			// before the rows are built.
			JSONArray jArray = jObject.getJSONArray("TestArray");

			JSONObject oneObject1 = jArray.getJSONObject(0);

			name = oneObject1.getString("YoutubeThumb");

			this.activity1.image(name, "");

			for (int i = 0; i < jArray.length(); i++) {
				String link = "", Thumb = "", Title = "";
				String imageURL = null;
				try {

					JSONObject oneObject = jArray.getJSONObject(i);
					// Pulling items from the array
					link = oneObject.getString("YoutubeLink");
					Title = oneObject.getString("YoutubeTitle");
					Title = "  " + Title;

					Thumb = oneObject.getString("YoutubeThumb");

					// A thumbnail shorter than two characters, such as an empty string, becomes a
					// null image URL.
					if (Thumb.length() < 2)
						Thumb = null;

					imageURL = Thumb;

				} catch (JSONException e) {
				}

				// If the YoutubeLink or YoutubeTitle lookup throws, that field stays "" and the
				// entry is skipped. If only YoutubeThumb is missing, the row is still added with a
				// null image.
				if (!link.equals("") && !Title.equals(""))
					trackdata.add(new Trackprog(Title, "", imageURL, "", link));
			}

		} catch (Exception e) {

		}

		// Runs even when parsing failed, so the activity then receives an empty list.
		this.activity1.setTracks(trackdata);
		this.activity1.getListViewSize();

	}
}
