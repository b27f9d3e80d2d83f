/*
 * Binds a list of TrackData to schedule cells. getView creates or reuses a cell and its holder,
 * writes the programme's name into the time field, and hands the picture address to Picasso.
 */
package main;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fenrotor.tv.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The cells of a day's schedule grid, for all seven days: each programme's time (TrackData
 * name) and its picture.
 */
public class TrackDataAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater layoutInflater;
	private ArrayList<TrackData> tracks;

	public TrackDataAdapter(Context c, Activity a, LastFMIconTask i,
			LayoutInflater l, ArrayList<TrackData> data) {
		this.context = c;
		this.layoutInflater = l;
		this.tracks = data;
	}

	@Override
	public int getCount() {
		return tracks.size();
	}

	@Override
	public Object getItem(int pos) {
		// Returns null for every position, so a row cannot be read back through the adapter.
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		grid.MyViewHolder holder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.trackrowtime, parent,
					false);
			holder = new grid.MyViewHolder();
			holder.trackName = (TextView) convertView.findViewById(R.id.time);
			holder.icon = (ImageView) convertView.findViewById(R.id.album_icon1);
			// The holder is kept in the cell's tag, so a recycled cell skips the findViewById
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (grid.MyViewHolder) convertView.getTag();
		}
		TrackData track = tracks.get(pos);
		// Rebound on every call, since a recycled cell still holds the previous row's track.
		holder.track = track;
		holder.trackName.setText(track.getName());
		holder.icon.setTag(track.getimageUrl());
		// The same drawable shows while loading and on failure. fit() scales to the ImageView's
		// measured size, and Picasso replaces any earlier load into a reused view.
		Picasso.with(context).load(track.getimageUrl())
				.placeholder(R.drawable.asiaload).error(R.drawable.asiaload)
				.noFade().fit().into(holder.icon);
		return convertView;
	}

}
