/*
 * A plain stand-in for Google Play services' ad view, written for running this app here: it
 * shows no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Does nothing here, unlike Google's AdView, whose resume() restarts its ad.
	 */
	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}

}
