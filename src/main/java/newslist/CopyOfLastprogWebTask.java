package newslist;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the news list through the SOAP service off the UI thread, falling back
 * to the saved copy when the call fails.
 */
public class CopyOfLastprogWebTask extends AsyncTask<String, Integer, String> {

	private final static String debugTag = "LastFMWebAPITask";

	/**
	 * This is shared by all instances. CopyOfCaller writes it and doInBackground polls it, with
	 * "START" marking a reply still pending.
	 */
	public static volatile String result = "";

	private newslist_2 activity1;
	private Context context;

	public CopyOfLastprogWebTask(newslist_2 activity) {
		this.activity1 = activity;
		this.context = activity1.getApplicationContext();

	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
	}

	/**
	 * Returns the fresh reply after saving it. On a failed call it returns the saved copy
	 * instead. If nothing was saved (read() gives "no") or anything throws, it returns an empty
	 * string.
	 */
	@Override
	protected String doInBackground(String... params) {

		String str;

		try {
			Log.d(debugTag, "Background:" + Thread.currentThread().getName());

			try {
				result = "START";

				CopyOfCaller c = new CopyOfCaller();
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

			// CallSoap turns errors into text, so a failed call arrives here as a string, not an
			// exception.
			if (result.contains("Exception") || result.contains("SoapFault")) {

				result = activity1.read();

				if (result != "no") {

					str = result;
				} else
					str = "";
			} else {

				Log.e("test", result.toString());
				activity1.save(result);
				str = result;
			}

		} catch (Exception nx) {
			str = new String();
		}

		return str;
	}

	/**
	 * The first entry's thumbnail goes to image(). An entry is kept only if both link and title
	 * were read. A thumbnail under two characters becomes null.
	 */
	@Override
	protected void onPostExecute(String json) {

		final ArrayList<Trackprog> trackdata = new ArrayList<Trackprog>();

		String name1;

		try {
			JSONObject jObject = new JSONObject(json);

			JSONArray jArray = jObject.getJSONArray("TestArray");

			JSONObject oneObject1 = jArray.getJSONObject(0);

			name1 = oneObject1.getString("YoutubeThumb");

			activity1.image(name1, "");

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

					if (Thumb.length() < 2)
						Thumb = null;

					imageURL = Thumb;

				} catch (JSONException e) {
				}

				if (!link.equals("") && !Title.equals(""))
					trackdata.add(new Trackprog(Title, "", imageURL, "", link));
			}

		} catch (Exception e) {

		}

		// This runs even when parsing failed, so the activity always receives a list, which is
		// empty on failure.
		this.activity1.setTracks(trackdata);
		this.activity1.getListViewSize();

	}
}
