/*
 * Holds one news item's seven strings, passed to the constructor in field order and read back
 * through getters.
 */
package news;

/**
 * One news row: its title (name), artist, picture address, link, id, time and text.
 */
public class Tracknews {

	private String name;
	private String artist;
	private String imageUrl;
	private String trackUrl;
	private String cid;
	private String time;
	private String details;

	/**
	 * Arguments go in the order name, artist, imageUrl, trackUrl, cid, time, details; swapping two
	 * strings still compiles but mislabels the row.
	 */
	public Tracknews(String name, String artist, String imageUrl,
			String trackUrl, String cid, String time, String details) {
		this.name = name;
		this.artist = artist;
		this.imageUrl = imageUrl;
		this.trackUrl = trackUrl;
		this.cid = cid;
		this.time = time;
		this.details = details;
	}

	public String getName() {
		return name;
	}

	public String getArtist() {
		return artist;
	}

	public String getimageUrl() {
		return imageUrl;
	}

	public String getCid() {
		return cid;
	}

	public String getTime() {
		return time;
	}

	public String getDetails() {
		return details;
	}

}
