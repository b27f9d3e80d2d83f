package main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fenrotor.tv.R;

/**
 * Every row shows its string with the same launcher icon, whatever the value.
 */
public class MyListAdapter extends ArrayAdapter<String>{
	private Context context;  	
	private String[] values;
	public MyListAdapter(Context context, String[] values) {
		super(context, R.layout.main1, values);
		this.context = context;
		this.values = values;
	}
	// getView method is called for each item of ListView
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		// 1. Create inflater 
		LayoutInflater inflater = (LayoutInflater) context
		      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 
		// 2. Get rowView from inflater
		View rowView = inflater.inflate(R.layout.main1, parent, false);
		// 3. Get icon & title views from the rowView
		TextView titleView = (TextView) rowView.findViewById(R.id.textViewLable);
		ImageView imgView = (ImageView) rowView.findViewById(R.id.imageViewLogo);
		 
		// 4. Set the text for textView 
		titleView.setText(values[position]);
		String s = values[position];
		imgView.setImageResource(R.drawable.ic_launcher);
		// 5. return rowView
		return rowView;
	}
}
