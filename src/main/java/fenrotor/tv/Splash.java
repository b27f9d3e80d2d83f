/*
 * Splash screen that plays a bundled video while a background thread prepares stored data. When a
 * network is connected, the thread registers with GCM and then runs five fetches one after
 * another. Each fetch sets a volatile static field to "START", starts its worker thread and polls
 * until the field changes. Each result that does not look like an error is written to
 * DBToolsAdapter rows 3 to 7. After a five-second pause the thread seeds row 2 and starts the main
 * screen through the MAINACVTIVITY intent action. onPause finishes the splash, so it is not kept
 * on the back stack.
 */
package fenrotor.tv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.google.android.gcm.GCMRegistrar;

import db.DBToolsAdapter;

import news.globals;

public class Splash extends Activity {
	
	/**
	 * Row keys used here: "1" is set to "1" once; "2" is copied from "4"; "3" to "7" hold the
	 * fetched about text, the high, mid and low streams, and the web link.
	 */
	DBToolsAdapter dbTools = new DBToolsAdapter(this); 	
	public static String RegId="";
 	public static String result="";
	public static String info="";
	/**
	 * These are volatile so the polling loops see the write made on a worker thread instead of a
	 * cached "START".
	 */
	public static volatile String resultabout="";
	public static volatile String resultHi="";
	public static volatile String resultaboutweb="";
	public static volatile String resultLow="";
	public static volatile String resultMid="";
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";


	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		
		// The video is looked up by the package name and the raw splash_full resource id. If any
		// step throws, the trace is printed and the plain splash layout is set again.
		try {

	          VideoView videoView = (VideoView)findViewById(R.id.videoView1);
	          String uriPath = "android.resource://" + "fenrotor.tv" + "/raw/" + R.raw.splash_full;
	          Uri uri = Uri.parse(uriPath);
	          videoView.setVideoURI(uri);
	          videoView.requestFocus(); 

	          videoView.start();

	      } catch (Exception e) {
	          e.printStackTrace();
	          setContentView(R.layout.splash);
	      }

		// Network work and the sleep run off the UI thread, so the video keeps playing meanwhile.
		Thread timer = new Thread() {
			public void run() {
				try {
					
					
					// Connectivity is checked separately for registration and for the fetches, so
					// a connection that drops in between skips the fetches.
					if (isNetworkAvailable()){
						 RegisterWithGCM();
			            }
					
					// Row 1 is written only when absent, so later launches keep the stored value.
					if (dbTools.getdata("1")==null)
					{
					dbTools.insertData("1", "1");
					}
					

					if (isNetworkAvailable()){
						
						
								getabout();
					            getStreamHi();
					            getStreamLow();
					            getStreamMid();
					            getaboutweb();
	                
	                          }
					
					// Sleeps five seconds after the fetches finish, so the splash lasts at least
					// that long plus the fetch time.
					sleep(5000);
					
					// Row 2 gets a copy of row 4, the high stream value, only when row 2 is still
					// empty, so a stored row 2 survives later launches.
					if (dbTools.getdata("2")==null)
					{
					dbTools.insertData("2", dbTools.getdata("4"));
					}
					
		}

			catch (InterruptedException e) {
					e.printStackTrace();
			setContentView(R.layout.splash);
		    }
		
				finally {
				
				// In finally, so the main screen is started even when the sleep is interrupted.
				Intent intent = new Intent("fenrotor.tv.MAINACVTIVITY");
				startActivity(intent); 
			}
				}
		};
		timer.start();

	}

	/**
	 * Finishing on pause removes the splash as soon as the main screen covers it.
	 */
	protected void onPause() {
		super.onPause();
		finish();
	}
	
	
	private void RegisterWithGCM() {

        // Check if the device has the proper dependencies.
		GCMRegistrar.checkDevice(this);
        // Check if the application has the proper configuration.
        GCMRegistrar.checkManifest(this);

       RegId = GCMRegistrar.getRegistrationId(this);

        // Check if the device has already been registered.
        if (RegId.equals("")) {
			// It hasn't been registered.
            // So, let's register it now.
            GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
            
		} else {
			// Unlike the MainActivity version, an already registered device goes on to Register,
			// which hands the id to a CallerId thread.
			Register();
		}
	}
	
	private void Register() {
		
		try {
					RegId= GCMRegistrar.getRegistrationId(this);
		            result="START";
					CallerId c= new CallerId();
		            c.ID=RegId.toString();
				
		            if (c.ID!=""){
		            	 c.join();
		 	             c.start();	
		            }
	                 
				
			} catch (Exception e) {
				
			}
		}
	
	private void getabout() {
		try {
			
					resultabout="START";
									
					CallAbout c2= new CallAbout();
					c2.join();
			        c2.start();	
	            	// Polls every 10 ms with no timeout, so this fetch blocks the splash thread
	            	// until the worker replaces the "START" marker.
	            	while (resultabout=="START"){
						try {
							Thread.sleep(10);
						} catch (Exception e) {
						}
					}
	            	
	            	// A failed call's error text is not stored.
	            	if (!resultabout.contains("Exception") && !resultabout.contains("SoapFault")) {
	            	globals.abouturl=resultabout;
	               
	            	dbTools.insertData("3", resultabout);
	            	}
	            	
				
			} catch (Exception e) {
				
			}
		}
	
/**
 * Follows the same wait-and-filter steps as getabout. A good result goes to globals.weblink and
 * row 7.
 */
private void getaboutweb() {
		
		try {
				resultaboutweb="START";
				CallAboutWeb c2= new CallAboutWeb();
				c2.type=4;
				c2.join();
	         	c2.start();	
	            	while (resultaboutweb=="START"){
						try {
							Thread.sleep(10);
						} catch (Exception e) {
						}
					}
	            
	            	if (!resultaboutweb.contains("Exception") && !resultaboutweb.contains("SoapFault")) {
	            	globals.weblink=resultaboutweb;
	            	dbTools.insertData("7", resultaboutweb);      
	            	}
	                 
				
			} catch (Exception e) {
				
			}
		}
	
	/**
	 * A high stream result that passes the error filter is stored in row 4, which onCreate's
	 * thread later copies into row 2 when row 2 is empty.
	 */
	private void getStreamHi() {
		
		try {
			
				
		            resultHi="START";
					CallerstreamHi c2= new CallerstreamHi();
		            c2.type=1;
		            c2.join();
		            c2.start();	
	            	while (resultHi=="START"){
						try {
							Thread.sleep(10);
						} catch (Exception e) {
						}
					}
	            	
	            	
	            	if (!resultHi.contains("Exception") && !resultHi.contains("SoapFault"))
	            	dbTools.insertData("4", resultHi);
	                
				
			} catch (Exception e) {
				
			}
		}
	
/**
 * The mid stream result is stored in row 5, and failures are filtered as in getabout.
 */
private void getStreamMid() {
		
		try {
				resultMid="START";
				CallerstreamMid c2= new CallerstreamMid();
				c2.type=2;
				c2.join();
		        c2.start();	
	            	while (resultMid=="START"){
						try {
							Thread.sleep(10);
						} catch (Exception e) {
						}
					}
	            	
		            if (!resultMid.contains("Exception") && !resultMid.contains("SoapFault"))
		            dbTools.insertData("5", resultMid);
		                           
				
			} catch (Exception e) {

				
			}
		}
	
/**
 * The low stream result is stored in row 6, and failures are filtered as in getabout.
 */
private void getStreamLow() {
	
	try {
			resultLow="START";
			CallerstreamLow c2= new CallerstreamLow();
			c2.type=3;
			c2.join();
	        c2.start();	
        	while (resultLow=="START"){
				try {
					Thread.sleep(10);
				} catch (Exception e) {
				}
			}
        	
	            if (!resultLow.contains("Exception") && !resultLow.contains("SoapFault"))
	            dbTools.insertData("6", resultLow);
	       
	            
			
		} catch (Exception e) {

			
		}
	}

/**
 * Returns true only for an active network that reports it is connected.
 */
private boolean isNetworkAvailable() {  
    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);  
    NetworkInfo networkInfo = cm.getActiveNetworkInfo();  
    
    if (networkInfo != null && networkInfo.isConnected()) {  
        return true;  
    }  
    return false;  

} 

	
	
	
	


}
