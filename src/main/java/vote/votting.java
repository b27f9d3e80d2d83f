/*
 * Shows a voting screen with a picture fetched from globals.URL, the text in globals.massage, and
 * two buttons that send a "yes" or "NO" vote. Each button sets the shared static result to a
 * marker and starts a Caller worker with globals.ID and globals.RegID. It then polls every 10 ms
 * until the worker overwrites result with the service reply or an error string. The picture
 * downloads on a background thread and is posted back to the UI thread, with a bundled drawable as
 * the fallback.
 */
package vote;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import fenrotor.tv.R;

import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import news.globals;

public class votting extends Activity {
	/**
	 * Written by Caller's worker thread and read by the polling loop; volatile makes the worker's
	 * write visible to that loop.
	 */
	public static volatile String result = "";
	private AdView adView;
	/* Your ad unit id. */
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.votting);
		
		
		
		final ImageView voteImage = (ImageView) findViewById(R.id.voteimage);
        URL newurl = null;
		try {
			newurl = new URL(globals.URL);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			// A malformed address leaves url null, so no download starts and only the fallback
			// image is shown.
			voteImage.setImageResource(R.drawable.ammos1);
		}
		final URL url = newurl;
		// The picture downloads off the main thread and is shown on it; without one, the fallback shows.
		if (url != null) {
			new Thread() {
				public void run() {
					Bitmap picture = null;
					try (InputStream in = url.openConnection().getInputStream()) {
						picture = BitmapFactory.decodeStream(in);
					} catch (IOException e) {
						e.printStackTrace();
					}
					final Bitmap icon = picture;
					// Views may only be changed on the UI thread, so the decoded bitmap is posted
					// there.
					runOnUiThread(new Runnable() {
						public void run() {
							if (icon != null)
								voteImage.setImageBitmap(icon);
							else
								voteImage.setImageResource(R.drawable.ammos1);
						}
					});
				}
			}.start();
		}
		
		
	      TextView votetext = (TextView) findViewById(R.id.votetext);
		         votetext.setText(globals.massage);
		
		
		Button btn1 = (Button) findViewById(R.id.votebtn1);
		btn1.setOnClickListener(new View.OnClickListener() {

			
			public void onClick(View v) {
				try{
					// The marker is set before the worker starts, so the loop waits for this
					// vote's reply and not an earlier one.
					result = "START";
					Caller c = new Caller();
					c.vote = "yes";
					c.pid = globals.ID;
					c.RegID = globals.RegID;

					c.join();
					c.start();

					// wait until the worker thread replaces the marker with the reply
					while (result == "START") {

						try {
							Thread.sleep(10);

						} catch (Exception e) {
						}

					}
				}
				catch (Exception ex){}
			

			}

		});

		Button btn2 = (Button) findViewById(R.id.votebtn2);
		btn2.setOnClickListener(new View.OnClickListener() {

			
			public void onClick(View v) {
               try{
					result = "START";
					Caller c = new Caller();
					// Same flow as the first button; only the vote value sent differs.
					c.vote = "NO";
					c.pid = globals.ID;
					c.RegID = globals.RegID;

					c.join();
					c.start();

					// wait until the worker thread replaces the marker with the reply
					while (result == "START") {

						try {
							Thread.sleep(10);

						} catch (Exception e) {
						}

					}
				}
				catch (Exception ex){}
			

			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
