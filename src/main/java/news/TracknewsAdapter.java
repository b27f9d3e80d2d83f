/*
 * Binds Tracknews items to trackrowtime rows on the news_2 list and makes each row clickable. A
 * tap copies the row's id, details and image URL into globals and hands the id to news_2.find. The
 * row's news_2.MyViewHolder, kept in the view tag, carries the data from getView to onClick.
 */
package news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fenrotor.tv.R;

import java.util.ArrayList;

public class TracknewsAdapter  extends BaseAdapter implements View.OnClickListener {
	
	private static final String debugTag = "TrackDataAdapter";
	
	private LayoutInflater layoutInflater;
	private ArrayList<Tracknews> tracks;
	private LastnewsIcon imgFetcher;
	public static String CID1 = "";
	public static String info = "";
	public static String test = "";
	private news_2 activity1;
	
	public TracknewsAdapter(news_2 a, LayoutInflater l, ArrayList<Tracknews> data) {
		activity1 = a;
		layoutInflater=l;
		tracks=data;
	}

	@Override
	public int getCount() {
		return tracks.size();
	}
	
	@Override
	public boolean areAllItemsEnabled()
    {
        return true;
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

		news_2.MyViewHolder holder;

		// A row is inflated only when no recycled view is offered; the holder caches its four
		// child views, so later binds skip findViewById.
		if (convertView==null)
		{
			convertView=layoutInflater.inflate(R.layout.trackrowtime, parent, false);
			holder = new news_2.MyViewHolder();
			holder.trackName=(TextView)convertView.findViewById(R.id.track_name1);
			holder.artistName=(TextView)convertView.findViewById(R.id.artist_name1);
			holder.icon = (ImageView)convertView.findViewById(R.id.album_icon1);
			holder.time=(TextView)convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		}
		else
		{
			holder=(news_2.MyViewHolder) convertView.getTag();
		}

		// One adapter instance is the listener for every row, and the tapped row is identified
		// through the view's tag.
		convertView.setOnClickListener(this);

		// Each bind overwrites the holder's id, details and URL, so a recycled row reports the
		// track now shown at pos.
		Tracknews t = tracks.get(pos);
		holder.track = t;
		holder.trackName.setText(t.getName());
		holder.artistName.setText(t.getArtist());
		holder.time.setText(t.getTime());
		holder.CID = t.getCid();
		holder.details = t.getDetails();
		holder.url = t.getimageUrl();

		return convertView;
	}

	@Override
	public void onClick(View v) {
		news_2.MyViewHolder holder=(news_2.MyViewHolder) v.getTag();
		globals.CID1 = holder.CID;
		globals.details = holder.details;
		globals.icon = holder.url;
		// The globals are set before find runs, so the tapped item's values are in place when
		// details_2 is started.
		activity1.find(holder.CID);
	}

}
