/*
 * Shows a fixed list of eight names in a ListView; MyListAdapter draws every row with the launcher
 * icon.
 */
package main;

import android.app.ListActivity;
import android.os.Bundle;

public class Listwithimage  extends ListActivity {

	String[] proList = {"Android", "blackBerry", "J2ME", "android", "java", "C++", "C","C#" };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setListAdapter(new MyListAdapter(this, proList));



	}

}
