/*
 * Reuses the LastFMIcon cache unchanged, under the newslist package's own name.
 */
package newslist;

import android.content.Context;

import data.LastFMIcon;

/**
 * The picture fetcher of this package's screens.
 */
public class LastprogIcon extends LastFMIcon {

	public LastprogIcon(Context context) {
		super(context);
	}

}
