/*
 * Holds one row of the news list: a name, artist, image URL, track URL and id, plus details in the
 * seven-argument form. The getters and setters read and write these fields directly.
 * LastprogWebTask fills the name, the image URL and the YouTube link, which it passes as the id.
 */
package newslist;

import android.widget.ImageView;

import java.io.IOException;
import java.net.MalformedURLException;

public class Trackprog {

	/**
	 * Data model for the list of tracks
	 * 
	 */
	private String name;
	private String artist;
	private String imageUrl;
	private String trackUrl;
	private String Cid;
	private String detailsUrl;
	private String details;

	private ImageView a;

	/**
	 * Only stores its arguments, but declares MalformedURLException and IOException, so every
	 * caller must handle them.
	 */
	public Trackprog(String name, String artist, String imageUrl, String trackUrl, String cid) throws MalformedURLException, IOException {
		this.name = name;
		this.artist = artist;
		this.imageUrl = imageUrl;
		this.trackUrl = trackUrl;
		this.Cid = cid;

	}

	/**
	 * A programme of the programme grid: pid is its id, details its text.
	 */
	public Trackprog(String name, String artist, String imageUrl, String trackUrl, String pid, String detailsUrl, String details) throws MalformedURLException, IOException {
		// Delegates so that both forms set the five shared fields the same way.
		this(name, artist, imageUrl, trackUrl, pid);
		this.detailsUrl = detailsUrl;
		this.details = details;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getArtist() {
		return artist;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public String getimageUrl() {
		return imageUrl;
	}

	public void setimageUrl(String image) {
		this.imageUrl = image;
	}

	public String gettrackUrl() {
		return trackUrl;
	}

	public void settrackUrl(String track) {
		this.trackUrl = track;
	}

	public String getCid() {
		return Cid;
	}

	public void setCid(String cid) {
		Cid = cid;
	}

	/**
	 * Null for rows built with the five-argument constructor.
	 */
	public String getDetails() {
		return details;
	}
}
