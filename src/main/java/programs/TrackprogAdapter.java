/*
 * Takes all row binding from newslist.TrackprogAdapter; only onClick differs, reading the whole
 * Trackprog from the row's holder instead of its CID field.
 */
package programs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

import news.globals;

import newslist.LastprogIcon;
import newslist.Trackprog;
import newslist.newslist_2;

/**
 * Cells of the programme grid, drawn as the bulletin rows are. A tap hands the programme's id,
 * picture and text to the programme page through globals, then calls programs_2.find.
 */
public class TrackprogAdapter extends newslist.TrackprogAdapter {

	/**
	 * Typed as programs_2 so the cast in onClick holds.
	 */
	public TrackprogAdapter(Context c, programs_2 a, LastprogIcon i,
			LayoutInflater l, ArrayList<Trackprog> data) {
		super(c, a, i, l, data);
	}

	@Override
	public void onClick(View v) {
		Trackprog track = ((newslist_2.MyViewHolder) v.getTag()).track;
		// The globals are set before find, so whatever find opens can already read them.
		globals.CID1 = track.getCid();
		globals.icon = track.getimageUrl();
		globals.details = track.getDetails();
		((programs_2) activity1).find(track.getCid());
	}

}
