/*
 * Reuses the LastFMIcon cache unchanged, under the news package's own name.
 */
package news;

import android.content.Context;

import data.LastFMIcon;

/**
 * The picture fetcher of this package's screens.
 */
public class LastnewsIcon extends LastFMIcon {

	public LastnewsIcon(Context context) {
		super(context);
	}

}
