/*
 * Turns DrawerItem rows into drawer views: getView reuses the row the list recycles, or else
 * inflates the layout given to the constructor, then fills in the name and icon.
 */
package fenrotor.tv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each drawer row's icon and name in the given row layout (custom_drawer_item).
 */
public class CustomDrawerAdapter extends ArrayAdapter<DrawerItem> {

	private int layoutResID;

	public CustomDrawerAdapter(Context context, int layoutResourceID,
			List<DrawerItem> listItems) {
		super(context, layoutResourceID, listItems);
		this.layoutResID = layoutResourceID;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with attachToRoot false, since the ListView adds the returned row itself.
			convertView = LayoutInflater.from(getContext()).inflate(layoutResID,
					parent, false);
		}
		DrawerItem dItem = getItem(position);
		((TextView) convertView.findViewById(R.id.drawer_itemName))
				.setText(dItem.getItemName());
		((ImageView) convertView.findViewById(R.id.drawer_icon))
				.setImageResource(dItem.getImgResID());
		return convertView;
	}

}
