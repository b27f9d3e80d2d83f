/*
 * Adapts a list of Trackprog to rows. getView inflates or recycles a row, keeps its views in a
 * newslist_2.MyViewHolder in the row's tag, fills the title, artist and picture, and registers the
 * adapter as the row's click listener. onClick reads that holder back from the tapped row, so the
 * tag set in getView is what routes a tap to the right item.
 */
package newslist;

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

import news.globals;

/**
 * Rows of the bulletin list: each video's title and thumbnail. A tap puts the video's link in
 * globals.CID1 and calls newslist_2.find.
 */
public class TrackprogAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * Protected so the programs subclass can reach its own screen. onClick here casts it to
	 * newslist_2, so any other activity type throws ClassCastException on a tap.
	 */
	protected Activity activity1;
	private Context context;
	private LayoutInflater layoutInflater;
	private ArrayList<Trackprog> tracks;

	public TrackprogAdapter(Context c, Activity a, LastprogIcon i,
			LayoutInflater l, ArrayList<Trackprog> data) {
		this.context = c;
		this.activity1 = a;
		this.layoutInflater = l;
		this.tracks = data;
	}

	@Override
	public int getCount() {
		return tracks.size();
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		newslist_2.MyViewHolder holder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.newstrackrow, parent,
					false);
			holder = new newslist_2.MyViewHolder();
			holder.trackName = (TextView) convertView
					.findViewById(R.id.track_name);
			holder.artistName = (TextView) convertView
					.findViewById(R.id.artist_name);
			holder.icon = (ImageView) convertView.findViewById(R.id.album_icon);
			convertView.setTag(holder);
		} else {
			holder = (newslist_2.MyViewHolder) convertView.getTag();
		}
		convertView.setOnClickListener(this);
		Trackprog track = tracks.get(pos);
		holder.track = track;
		// Written on every bind, so a recycled row reports the item it shows now, not the one it
		// showed before.
		holder.CID = track.getCid();
		holder.trackName.setText(track.getName());
		holder.artistName.setText(track.getArtist());
		holder.icon.setTag(track.getimageUrl());
		Picasso.with(context).load(track.getimageUrl())
				.placeholder(R.drawable.asiaload).error(R.drawable.asiaload)
				.noFade().fit().into(holder.icon);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		newslist_2.MyViewHolder holder = (newslist_2.MyViewHolder) v.getTag();
		globals.CID1 = holder.CID;
		((newslist_2) activity1).find(holder.CID);
	}

}
