/*
 * Prints the home screen's drawer entries and button labels, and asserts nothing. Each label is
 * read as child 1 of its button's parent, so the layout must keep the label at that position.
 */
package fenrotor.tv;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host would: Splash against the channel's stand-in server, then the
 * screen its intent names; prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Host.server();
		Robolectric.buildActivity(Splash.class).setup();
		MainActivity home = (MainActivity) Host.open(Host.nextStarted());
		ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
		System.out.println("Home screen, drawer:");
		for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
			System.out.println("  " + ((DrawerItem) drawer.getAdapter().getItem(i)).getItemName().trim());
		}
		System.out.println("Buttons:");
		for (int id : new int[] { R.id.button1, R.id.button2, R.id.button3, R.id.button4 }) {
			ViewGroup button = (ViewGroup) home.findViewById(id).getParent();
			System.out.println("  " + ((TextView) button.getChildAt(1)).getText());
		}
	}

}
