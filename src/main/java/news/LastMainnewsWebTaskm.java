package news;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.net.InetAddress;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AsyncTask to fetch the JSON news results.
 * 
 */
public class LastMainnewsWebTaskm extends AsyncTask<String, Integer, String> {
    private static final String debugTag = "LastFMWebAPITask";
    /**
     * Static and shared by all instances; Caller2m writes the service reply here.
     */
    public static volatile String result = "";
    private Mainnews activity1;
    private Context context;
    String emptyText = "";

    /**
     * Creates a new task for loading the news
     *
     * @param activity The activity for which the task is run
     */
    public LastMainnewsWebTaskm(Mainnews activity) {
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

            try {

                // Offline: "" is returned, so onPostExecute reads the cache file itself.
                if (!isInternetAvailable()) {

                    result = activity1.read().toString();
                    return "";
                } else {
                    {
                        result = "START";
                        Caller2m c = new Caller2m();
                        c.query = "1";
                        c.join();
                        c.start();

                        while (result == "START") {
                            try {
                                Thread.sleep(10);
                            } catch (Exception ex) {
                                // An interrupted sleep clears result. This ends the wait and leads
                                // to the cache fallback below.
                                result = "";
                            }
                        }
                    }
                }


            } catch (Exception e) {

            }
            Log.e("test", result.toString());
            // CallSoap returns errors as text, so a failed call arrives as a reply containing
            // an exception's name or a SOAP fault. Cached text is then returned, or "" when
            // read() gives "no".
            if (result.contains("Exception") || result.contains("SoapFault")) {
                result = activity1.read();
                if (result != "no") {
                    globals.pendingCount = 1;
                    return result;
                } else {
                    return "";
                }

            } else if (result.equals("")) {
                // No reply: the cached text is used and nothing is saved.
                result = activity1.read().toString();
                return result;
            } else {
                // A reply that is neither an error nor empty overwrites the cache file.
                activity1.save(result);
                globals.pendingCount = 1;

            }
            return result;

        } catch (Exception e) {

            // Any failure here returns "", so onPostExecute loads the cache.
            result = activity1.read();
            return "";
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

            if (result.equals("")) {

                json = activity1.read().toString();
            } else {
                json = result;
            }

            JSONObject jObject = new JSONObject(json);
            JSONArray jArray = jObject.getJSONArray("TestArray");
            for (int i = 0; i < jArray.length(); i++) {
                String text = "";
                String url = null;
                String details = "";
                String duration = "";
                String cid = "";

                try {

                    JSONObject oneObject = jArray.getJSONObject(i);

                    text = oneObject.getString("Text");
                    cid = oneObject.getString("CID");
                    duration = oneObject.getString("Time");
                    url = oneObject.getString("ImageURL");
                    details = oneObject.getString("Details");
                    if (url.length() < 2) {
                        url = null;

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

    } // postExecute


    /**
     * Performs a DNS lookup, so it must not run on the UI thread. Any resolved address counts as
     * online, because an InetAddress never equals a String. A failed lookup gives false.
     */
    public boolean isInternetAvailable() {
        try {
            if (!InetAddress.getByName("google.com").equals("")) {

                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }
} // end task
