/*
 * Holds one drawer row's label and drawable resource id, set once in the constructor and only read
 * afterwards.
 */
package fenrotor.tv;

/**
 * One row of the navigation drawer: the name it shows and its icon.
 */
public class DrawerItem {

	private String ItemName;
	private int imgResID;

	public DrawerItem(String itemName, int imgResID) {
		this.ItemName = itemName;
		this.imgResID = imgResID;
	}

	public String getItemName() {
		return ItemName;
	}

	public int getImgResID() {
		return imgResID;
	}

}
