/*
 * Holds the text fields of one track entry (name, artist, image URL, track URL and a Cid string)
 * as a mutable value object that the day activities pass to TrackDataAdapter inside an ArrayList.
 */
package main;

import android.widget.ImageView;

import java.io.IOException;
import java.net.MalformedURLException;

public class TrackData {
	
	 private String name;
     private String artist;
     private String imageUrl;
     private String trackUrl;
     private String Cid;
     private  ImageView icon;
     private String artistUrl;
    
     /**
      * Stores the five arguments exactly as given, with no checks or copying, so a null argument
      * stays null and the matching getter returns null.
      */
     public TrackData(String name, String artist,String imageUrl,String trackUrl,String Cid) throws  IOException, MalformedURLException {
          this.name = name;
          this.artist = artist;
          this.imageUrl = imageUrl;
          this.trackUrl = trackUrl;
          this.Cid = Cid;
     }
    
     public String getName() {
          return this.name;
     }

     public void setName(String name) {
          this.name = name;
     }
    
     public String getArtist() {
          return this.artist;
     }

     public void setArtist(String artist) {
          this.artist = artist;
     }
     public String getimageUrl() {
          return this.imageUrl;
     }

     public void setimageUrl(String imageUrl) {
          this.imageUrl = imageUrl;
     }
     public String gettrackUrl() {
          return this.trackUrl;
     }

     /**
      * The argument replaces the track URL that the constructor set.
      */
     public void settrackUrl(String track) {
          this.trackUrl = track;
     }
    
     public String getCid() {
          return this.Cid;
     }

     /**
      * Writes the same field that the constructor's Cid argument filled, and getCid reads it back.
      */
     public void setCid(String CID) {
			Cid = CID;
	 }

}
