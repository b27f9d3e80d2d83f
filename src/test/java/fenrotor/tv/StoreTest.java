/*
 * Checks the two key-value stores: insertData on a name that already exists replaces the value and
 * returns 1, updatevalue returns the number of rows changed, and getAllData lists rows as "id name
 * value" lines. A DBToolsAdapter2 value must not overwrite a DBToolsAdapter value of the same
 * name.
 */
package fenrotor.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import db.DBToolsAdapter;
import db.DBToolsAdapter2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	@Test
	public void insertKeepsOneRowPerNameAndUpdatesIt() {
		DBToolsAdapter db = new DBToolsAdapter(Host.app());
		assertNull(db.getdata("2"));
		assertEquals(0, db.updatevalue("2", "x"));
		long id = db.insertData("2", "first");
		assertTrue(id > 0);
		assertEquals(1, db.insertData("2", "second"));
		assertEquals("second", db.getdata("2"));
		assertEquals(1, db.updatevalue("2", "third"));
		db.insertData("4", "high");
		// The second name gets id + 1, so ids count up from one insert to the next.
		assertEquals(id + " 2 third\n" + (id + 1) + " 4 high\n", db.getAllData());
	}

	@Test
	public void theNewsStoreKeepsItsOwnPairs() {
		DBToolsAdapter db = new DBToolsAdapter(Host.app());
		DBToolsAdapter2 news = new DBToolsAdapter2(Host.app());
		news.insertData("1", "news");
		db.insertData("1", "settings");
		assertEquals("news", news.getdata("1"));
		assertEquals("settings", db.getdata("1"));
		assertEquals("1 1 news\n", news.getAllData());
	}

}
