/*
 * Reuses the LastFMIcon cache unchanged, under this package's own name.
 */
package main;

import android.content.Context;

import data.LastFMIcon;

/**
 * The picture fetcher of this package's screens.
 */
public class LastFMIconTask extends LastFMIcon {

	public LastFMIconTask(Context context) {
		super(context);
	}

}
