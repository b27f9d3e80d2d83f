/*
 * Plays the stored or default stream in a full-screen VideoView with playback controls.
 */
package live;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import fenrotor.tv.MainActivity;

import db.DBToolsAdapter;

import news.globals;

/**
 * The live broadcast: plays the chosen stream (key "2"), or globals.streamURL while none is
 * stored. Back goes home, as on the other screens.
 */
public class VideoDisplay extends Activity {

	DBToolsAdapter dbTools = new DBToolsAdapter(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoView videoView = new VideoView(this);
		setContentView(videoView);

		// The settings screen's quality choice writes key "2"; null means no choice has been
		// stored yet.
		String stream = dbTools.getdata("2");
		if (stream == null) {
			stream = globals.streamURL;
		}
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(Uri.parse(stream));
		videoView.requestFocus();
		videoView.start();
	}

	@Override
	public void onBackPressed() {
		// Starts home and finishes this activity, so the player is not left on the back stack.
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

}
