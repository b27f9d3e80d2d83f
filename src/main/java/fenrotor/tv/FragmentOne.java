/*
 * Builds its view from the drawer row layout and fills the name and icon from the arguments the
 * caller set.
 */
package fenrotor.tv;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows, in content_frame, the drawer row that the screen hands in: its name (key "") and its
 * icon ("iconResourceID").
 */
public class FragmentOne extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The arguments must be set before the fragment is shown; without them the reads below
		// throw NullPointerException.
		View view = inflater.inflate(R.layout.custom_drawer_item, container,
				false);
		((TextView) view.findViewById(R.id.drawer_itemName))
				.setText(getArguments().getString(""));
		((ImageView) view.findViewById(R.id.drawer_icon))
				.setImageResource(getArguments().getInt("iconResourceID"));
		return view;
	}

}
