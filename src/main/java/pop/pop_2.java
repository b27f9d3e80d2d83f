/*
 * Shows a message passed in the launching intent and offers three buttons. One finishes every
 * screen held in a static reference across the app and then opens Newsgrid. One shares the message
 * as plain text through an app chooser. One just closes this screen. read() loads pop.txt from the
 * app's files directory and returns "no" when that read fails.
 */
package pop;

import about.about_2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import fenrotor.tv.FontsOverride;
import fenrotor.tv.GCMIntentService;
import fenrotor.tv.MainActivity;
import fenrotor.tv.R;

import com.google.android.gms.ads.AdView;

import data.onclick;

import details.details_2;

import java.io.File;

import main.grid;

import news.Newsgrid;
import news.globals;

import newslist.newslist_2;

import org.apache.commons.io.FileUtils;

import programs.programs_2;

import settings.settings_2;

public class pop_2 extends Activity {

	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

   private GCMIntentService activity1;

	private AdView adView;

	public static String result = "", info = "";

	public static String  RegId = "", myuser = "", password = "";

	  File cDir;

	private ListView trackList;

	File tempFile;

	private final String TEMP_FILE_NAME = "pop.txt";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All three typeface families point at the same asset font, and this is set before the
		// layout is inflated by setContentView.
		FontsOverride.setDefaultFont(this, "DEFAULT", "AdvertisingBold.ttf");
FontsOverride.setDefaultFont(this, "MONOSPACE", "AdvertisingBold.ttf");
FontsOverride.setDefaultFont(this, "SANS_SERIF", "AdvertisingBold.ttf");

		String id = "";

		Intent i = getIntent();

		// Receiving the Data
		id = i.getStringExtra("id");
		// The text is read under the key "massage". The share listener captures this local value,
		// so it always shares the text from the launching intent.
		String massage = i.getStringExtra("massage");
		setContentView(R.layout.popdetails);

		TextView messageView = (TextView) findViewById(R.id.poptext);

		SharedPreferences prefs = getSharedPreferences("test", MODE_PRIVATE);

		String restoredText = prefs.getString("massage", null);

		messageView.setText(massage);

		// Created once here and captured by the first button's listener, which starts it after
		// closing the other screens.
		Intent intent = new Intent(this, Newsgrid.class);

		ImageButton button, button2, button3;

		button = (ImageButton) findViewById(R.id.bt1);
		button2 = (ImageButton) findViewById(R.id.share);

		button3 = (ImageButton) findViewById(R.id.butexit);

		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Each static reference is checked for null first, so screens that were never
				// opened are skipped and don't throw.
				if (programs_2.prog != null) {
					programs_2.prog.finish();
				}
				if (about_2.about_3 != null) {
					about_2.about_3.finish();
				}

				if (MainActivity.main != null) {
					MainActivity.main.finish();
				}
				if (onclick.data_2 != null) {
					onclick.data_2.finish();
				}
				if (details_2.details_3 != null) {
					details_2.details_3.finish();
				}
				if (grid.grid != null) {
					grid.grid.finish();
				}
				if (newslist_2.newslist_3 != null) {
					newslist_2.newslist_3.finish();
				}
				if (programs_2.prog != null) {
					programs_2.prog.finish();
				}
				if (settings_2.settings_3 != null) {
					settings_2.settings_3.finish();
				}
				if (Newsgrid.fa != null) {
					Newsgrid.fa.finish();
				}

				// Newsgrid is started before this screen finishes.
				startActivity(intent);
				finish();

			}

		});

		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				finish();

			}

		});

		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Shares the intent extra shown on screen.
				Intent intent = new Intent(Intent.ACTION_SEND);
				// ACTION_SEND with a text/plain type, wrapped in createChooser, makes the system
				// show an app picker on every tap.
				intent.setAction(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT,
						massage);
				startActivity(Intent.createChooser(intent, "شارك"));
			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The path is the files directory plus "/pop.txt", and the whole file is returned as one
	 * string. Any exception, such as a missing file, is caught, and the marker "no" is returned
	 * instead of file contents.
	 */
	public String read() {
		String text = "";
		try {
			cDir = getBaseContext().getFilesDir();
			tempFile = new File(cDir.getPath() + "/" + TEMP_FILE_NAME);

			text = FileUtils.readFileToString(tempFile);

		} catch (Exception e) {

			e.printStackTrace();

			text = "no";
		}

		return text;
	}

}
