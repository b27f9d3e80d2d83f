/*
 * Backs a ListView with a list of TrackDatadetails, inflating one row per entry that shows its
 * name, artist and picture. Rows are recycled through an onclick.MyViewHolder kept as the row
 * view's tag. getView also puts each entry's Cid in that holder and makes the adapter the row's
 * click listener. onClick reads the holder back, stores the Cid in globals.CID1 and asks the
 * activity to open it.
 */
package data;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

@SuppressWarnings("deprecation")
public class TrackDataAdapterdetails extends BaseAdapter implements View.OnClickListener{
	private LayoutInflater layoutInflater;
	public static String info="";
	public static String test="";
	private onclick activity1;
	private Context context;
	private LastFMIcon imgFetcher;
	private ArrayList<TrackDatadetails> tracks;

	private static final String debugTag = "TrackDataAdapter";

	public TrackDataAdapterdetails(Context c, onclick a,
			LastFMIcon i, LayoutInflater l, ArrayList<TrackDatadetails> data) {
		this.context = c;
		this.activity1 = a;
		this.imgFetcher = i;
		this.layoutInflater = l;
		this.tracks = data;
	}

	@Override
	public int getCount() {
		// The list passed to the constructor must not be null; its size is the row count.
		return tracks.size();
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public Object getItem(int pos) {
		// Returns no item object; callers reach row data through the holder in each row's tag, not
		// through getItem.
		return null;
	}

	@Override
	public long getItemId(int pos) {

		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		onclick.MyViewHolder holder;
		// A new row is inflated and its child views are looked up once; a recycled row reuses the
		// holder saved in its tag.
		if (convertView == null) {
			convertView = this.layoutInflater.inflate(R.layout.newstrackrow, parent, false);
			holder = new onclick.MyViewHolder();
			holder.trackName = (TextView) convertView
					.findViewById(R.id.track_name);
			holder.artistName = (TextView) convertView
					.findViewById(R.id.artist_name);
			holder.icon = (ImageView) convertView.findViewById(R.id.album_icon);

			convertView.setTag(holder);
		} else {
			holder = (onclick.MyViewHolder) convertView.getTag();
		}
		// Set on every call, so new and recycled rows alike send taps to onClick, which depends on
		// the holder tag set above.
		convertView.setOnClickListener(this);
		TrackDatadetails track = tracks.get(pos);
		holder.track = track;
		holder.trackName.setText(track.getName());
		holder.artistName.setText(track.getArtist());
		// The Cid stored here is what onClick later hands to the activity for this row.
		holder.CID=track.getCid();
		try{
			if (track.getimageUrl() != null) {
				holder.icon.setTag(track.getimageUrl());
	            Picasso	  
	            .with(context)  
	            .load(track.getimageUrl())  
	            .placeholder(R.drawable.asiaload )
	            .error(R.drawable.asiaload  )
	            .noFade()
	            .fit()
	            .into(holder.icon);
			} else {
				// A recycled row must not keep, or still receive, the previous entry's picture.
				Picasso.with(context).cancelRequest(holder.icon);
				holder.icon.setImageDrawable(null);
			}
		} catch (Exception e) {
			// If loading throws, the row falls back to the same drawable that serves as
			// placeholder and error image.
			holder.icon.setImageResource(R.drawable.asiaload);
		}

		return convertView;
	}
	

	/**
	 * Loads a picture into the activity's icon view through imgFetcher. A null address or an
	 * exception gives the default drawable, and a null result from loadImage leaves the view
	 * unchanged.
	 */
	public void findimage(String trackImage) {
		ImageView icon = (ImageView) activity1.findViewById(R.id.icon);
		
		try {
			if (trackImage != null) {
				icon.setTag(trackImage);
				Drawable dr = imgFetcher.loadImage(this, icon);
				if (dr != null) {
					icon.setImageDrawable(dr);
					return;
				}
			} else {
				icon.setImageResource(R.drawable.asiaload);
				return;
			}


		} catch (Exception ef) {
			icon.setImageResource(R.drawable.asiaload);
			return;
		}

		return;
	}

	@Override
	public void onClick(View v) {
		onclick.MyViewHolder holder = (onclick.MyViewHolder) v.getTag();
		// The global is written before find because find builds its URI from globals.CID1 and
		// ignores its argument.
		globals.CID1=holder.CID;
		
		activity1.find(holder.CID);

	}
}
