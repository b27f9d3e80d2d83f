/*
 * Shows the vids layout and, when globals.CID1 is not empty, loads that address into the web view
 * and then finishes the activity.
 */
package watchvideo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import fenrotor.tv.R;

import news.globals;

public class youtube extends Activity
{

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.getActionBar().getDisplayOptions();

		setContentView(R.layout.vids);
		
		if(globals.CID1!=""){
			final WebView webView = (WebView) this.findViewById(R.id.webView1);
			webView.loadUrl(globals.CID1);
			finish();
		}

	}

}
