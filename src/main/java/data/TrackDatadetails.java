/*
 * Holds the fields of one list entry: a title, an artist line, a picture address, a link and an
 * id. The constructor sets them, and getters and setters read and replace them. The adapter reads
 * the name, artist, picture address and id for each row.
 */
package data;

import android.widget.ImageView;

import java.io.IOException;
import java.net.MalformedURLException;

public class TrackDatadetails {

	private String Cid;
	private String name;
	private String artist;
	private String imageUrl;
	private String trackUrl;
	private String artistUrl;
	private ImageView imageView;
	
	/**
	 * Values are stored as given, without checks. getView shows name and artist as they are and
	 * loads a picture only when imageUrl is non-null.
	 */
	public TrackDatadetails(String name, String artist, String imageUrl,
			String trackUrl, String Cid) throws MalformedURLException,
			IOException {
		this.name = name;
		this.artist = artist;
		this.imageUrl = imageUrl;
		this.trackUrl = trackUrl;
		this.Cid = Cid;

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

	public void setimageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String gettrackUrl() {
		return trackUrl;
	}

	public void settrackUrl(String trackUrl) {
		this.trackUrl = trackUrl;
	}

	public String getCid() {
		return Cid;
	}

	public void setCid(String cid) {
		Cid = cid;
	}

}
