/*
 * Caches row pictures by address for the adapters that draw list rows. loadImage reads the address
 * from the view's tag and returns the stored picture. Otherwise it starts an AsyncTask whose
 * onPostExecute stores the result and calls notifyDataSetChanged, so the rows ask again and find
 * it.
 */
package data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/**
 * Fetches the pictures of list rows. loadImage gives the picture for the address in the view's
 * tag once it has been fetched; until then it returns null, fetches it in the background and
 * then has the adapter draw its rows again. Both run on the UI thread.
 */
public class LastFMIcon {

	/**
	 * Maps each address to its picture. A key with a null value is either still being fetched or
	 * its fetch failed, and is not fetched again either way.
	 */
	private HashMap<String, Drawable> images = new HashMap<String, Drawable>();

	public LastFMIcon(Context context) {
	}

	public Drawable loadImage(final BaseAdapter adapter, ImageView view) {
		final String url = (String) view.getTag();
		if (images.containsKey(url)) {
			return images.get(url);
		}
		// Marks the address as being fetched, so a second call does not fetch it again.
		images.put(url, null);
		new AsyncTask<String, Integer, Drawable>() {
			@Override
			protected Drawable doInBackground(String... params) {
				try {
					InputStream in = new URL(url).openStream();
					try {
						return Drawable.createFromStream(in, url);
					} finally {
						in.close();
					}
				} catch (IOException e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(Drawable image) {
				images.put(url, image);
				adapter.notifyDataSetChanged();
			}
		}.execute();
		return null;
	}

}
