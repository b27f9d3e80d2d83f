/*
 * Opens screens directly, with input planted in the static globals fields these screens read.
 * votting shows globals.massage and the picture at globals.URL, and sends votes with globals.ID
 * and RegID; youtube loads globals.CID1. The vote picture arrives after setup, so the tests wait
 * for the ImageView to get a drawable before checking which drawable it is.
 */
package fenrotor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import channel.ChannelServer;

import main.Listwithimage;

import news.globals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vote.votting;

import watchvideo.youtube;

/** The screens nothing in the app starts: vote, video page, sample list. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@After
	public void settle() throws Exception {
		Host.settle();
	}

	@Test
	public void aVoteReachesTheServiceAndIsCounted() throws Exception {
		ChannelServer server = Host.server();
		globals.URL = StartTest.MEDIA + "vote.png";
		globals.massage = "هل تتابع نشرة المساء؟";
		globals.ID = "555";
		globals.RegID = "voter";
		votting vote = Robolectric.buildActivity(votting.class).setup().get();
		assertEquals(globals.massage, ((TextView) vote.findViewById(R.id.votetext)).getText().toString());
		final ImageView picture = (ImageView) vote.findViewById(R.id.voteimage);
		Host.until(() -> picture.getDrawable() != null);
		// A drawable made from a resource reports that resource's id, so a loaded picture must not
		// report ammos1, the fallback.
		assertNotEquals(R.drawable.ammos1, shadowOf(picture.getDrawable()).getCreatedFromResId());
		// Three taps, two on votebtn1 and one on votebtn2, must each reach the server and be
		// counted as yes and NO for item 555; votting.result must end as "1".
		vote.findViewById(R.id.votebtn1).performClick();
		vote.findViewById(R.id.votebtn1).performClick();
		vote.findViewById(R.id.votebtn2).performClick();
		assertEquals(2, server.votes("555", "yes"));
		assertEquals(1, server.votes("555", "NO"));
		assertEquals("1", votting.result);
	}

	@Test
	public void theVoteScreenShowsItsFallbackWithoutAPicture() throws Exception {
		Host.server();
		// Both an empty address and one the server cannot serve must end on the ammos1 fallback
		// rather than leave the view empty.
		for (String address : new String[] { "", "http://media.channel.example/missing/vote.png" }) {
			globals.URL = address;
			votting vote = Robolectric.buildActivity(votting.class).setup().get();
			final ImageView picture = (ImageView) vote.findViewById(R.id.voteimage);
			Host.until(() -> picture.getDrawable() != null);
			assertEquals(R.drawable.ammos1, shadowOf(picture.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void theVideoPageLoadsItsAddressAndCloses() {
		globals.CID1 = "http://www.channel.example/watch/42";
		youtube page = Robolectric.buildActivity(youtube.class).setup().get();
		// The page must load CID1 and finish during setup itself.
		assertEquals(globals.CID1, shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
		assertTrue(page.isFinishing());
	}

	@Test
	public void theSampleListShowsItsNamesWithTheLauncherIcon() {
		Listwithimage list = Robolectric.buildActivity(Listwithimage.class).setup().get();
		ListAdapter rows = list.getListAdapter();
		// Eight rows; the last one, at index 7, must read "C#" and carry the launcher icon.
		assertEquals(8, rows.getCount());
		View last = rows.getView(7, null, list.getListView());
		assertEquals("C#", ((TextView) last.findViewById(R.id.textViewLable)).getText().toString());
		ImageView logo = (ImageView) last.findViewById(R.id.imageViewLogo);
		assertEquals(R.drawable.ic_launcher, shadowOf(logo.getDrawable()).getCreatedFromResId());
	}

}
