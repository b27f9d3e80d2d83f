/*
 * Main menu screen: a navigation drawer of eight entries plus four image buttons, each of which
 * starts another screen and finishes this one. onCreate first closes screens that Newsgrid and
 * programs_2 hold in static fields, then fills dataList, wires the drawer, buttons and
 * ActionBarDrawerToggle, and on a fresh start shows FragmentOne through SelectItem(0). Drawer
 * clicks go to selectItem, which launches a screen for positions 1 to 7 and only closes the drawer
 * for position 0. The action bar icon and the action_websearch1 item open or close the right-hand
 * drawer. Static fields hold this instance and GCM registration state.
 */
package fenrotor.tv;

import about.about_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import live.VideoDisplay;

import main.grid;

import news.Newsgrid;

import newslist.newslist_2;

import programs.programs_2;

import settings.settings_2;

public class MainActivity extends Activity {
	
	ImageButton btn6;
	ImageButton btn7;
	ImageButton btn8;
	ImageButton btn9;
	CustomDrawerAdapter adapter;
	List<DrawerItem> dataList;
	private DrawerLayout mDrawerLayout ; 
 	private ListView mDrawerList ; 
 	private ActionBarDrawerToggle mDrawerToggle ; 
 	private CharSequence mTitle; 
 	private CharSequence mDrawerTitle ; 
 	/**
 	 * RegId is overwritten with the GCM registration id by RegisterWithGCM and Register, and
 	 * result is set to "START" by Register just before its CallerId thread is built.
 	 */
 	public static String RegId="";
 	public static String result="";
	public static String info="";
	  /**
	   * Points at the newest MainActivity instance once onCreate runs, giving static code a handle
	   * to it until another instance replaces it.
	   */
	  public static Activity main;

 private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

 private AdView adView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		
		super.onCreate(savedInstanceState);
		// Set before the layout is built, so the static handle exists even if a later step in
		// onCreate throws.
		main= this;
		
		// Newsgrid.fa and programs_2.prog are static handles those screens keep. Finishing them
		// leaves this menu as the screen the user returns to, instead of a stack of older screens.
		if( Newsgrid.fa != null ) {
			Newsgrid.fa.finish();
		}
		if( programs_2.prog != null ) {
			programs_2.prog.finish();
		}
		
		 
		// Hands the DEFAULT, MONOSPACE and SANS_SERIF typeface names to FontsOverride with the
		// same font file. This runs before setContentView, so the views inflated from
		// R.layout.menu are created after the call.
		FontsOverride.setDefaultFont(this, "DEFAULT", "AdvertisingBold.ttf");
		FontsOverride.setDefaultFont(this, "MONOSPACE", "AdvertisingBold.ttf");
		FontsOverride.setDefaultFont(this, "SANS_SERIF", "AdvertisingBold.ttf"); 

		// Logs the stored GCM registration id, which is an empty string when the device has not
		// registered yet.
		Log.e("reg id",GCMRegistrar.getRegistrationId(this));
		Log.e("reg id",GCMRegistrar.getRegistrationId(this));
		Log.i("reg id",GCMRegistrar.getRegistrationId(this));
		
		

		setContentView(R.layout.menu);
		
		// Initialise Data source
				dataList = new ArrayList<DrawerItem>() ;

	    
		// Initialise Drawer Layout 
		mTitle = 
				mDrawerTitle = getTitle(); 
		// Both views come from R.layout.menu, so setContentView must run first or findViewById
		// returns null.
		mDrawerLayout = ( DrawerLayout ) findViewById ( R.id.drawer_layout ) ;
		mDrawerList = ( ListView ) findViewById ( R.id.left_drawer ) ; 

		// Set the drawer shadow overlay 
		 mDrawerLayout.setDrawerShadow ( R.drawable.drawer_shadow, 
				     Gravity.START ) ;
		  //Add items into Drawer Items List

		
				
		  dataList.add ( new DrawerItem( "الصفحه الرئيسيه" , R.drawable.alpha ) ) ; 
		  // The order here fixes the drawer positions 0 to 7 that selectItem and SelectItem switch
		  // on. Adding, removing or reordering an entry must be matched in both switches, and
		  // SelectItem also reads labels back by index.
		  dataList.add ( new DrawerItem( "  الأخبار" , R.drawable.alpha ) ) ; 
		  dataList.add ( new DrawerItem( "  نشرة الاخبار" , R.drawable.alpha ) ) ; 
		  dataList.add ( new DrawerItem( "  البرامج" , R.drawable.alpha ) ) ; 
		  dataList.add ( new DrawerItem( "  جدول البرامج" , R.drawable.alpha ) ) ; 
		  dataList.add ( new DrawerItem( "  البث المباشر" , R.drawable.alpha ) ) ; 
		  dataList.add ( new DrawerItem( "  الإعدادات" , R.drawable.alpha ) ) ; 
		  dataList.add ( new DrawerItem( "  حول القناة" , R.drawable.alpha ) ) ; 
		  

		  //Set Drawer Adapter 
		  adapter = new CustomDrawerAdapter( this , R.layout.custom_drawer_item , dataList ) ; 
		  // CustomDrawerAdapter draws each DrawerItem with the custom_drawer_item row layout.
		  mDrawerList.setAdapter ( adapter ) ;

			   //Drawer Item Click Listener
		  mDrawerList.setOnItemClickListener ( new DrawerItemClickListener() ) ; 
		
		  
		  btn6= (ImageButton)findViewById(R.id.button1);
		  
		  
	        // The buttons map to screens as follows: button1 opens grid, button2 VideoDisplay,
	        // button3 Newsgrid and button4 programs_2.
	        final Intent grid1 = new Intent(this,  grid.class);
	        final Intent live1= new Intent(this, VideoDisplay.class);
	        final Intent Newsgrid1= new Intent(this, Newsgrid.class);
	        final Intent programs1= new Intent(this, programs_2.class);
	      

		  // Every button calls finish() after starting its target, so pressing back in the target
		  // does not return to this menu.
		  btn6.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	startActivity(grid1);
			        finish();
		      }
		    });
		  
		  btn7= (ImageButton)findViewById(R.id.button2);
		  btn7.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	startActivity(live1);
			        finish();
		      }
		    });
		  
		  btn8= (ImageButton)findViewById(R.id.button3);
		  btn8.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	startActivity(Newsgrid1);
			        finish();
		      }
		    });
		  
		  btn9= (ImageButton)findViewById(R.id.button4);
		  btn9.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	startActivity(programs1);
			        finish();
		      }
		    });
		  
		  
		  
		    
		    	
		  // The home button is enabled without the up arrow, so the toggle's drawer icon shows,
		  // and a tap arrives in onOptionsItemSelected as android.R.id.home.
		  getActionBar().setDisplayHomeAsUpEnabled(false);
	      getActionBar().setHomeButtonEnabled(true);
	      
	      // On each open or close the toggle swaps the action bar title and calls
	      // invalidateOptionsMenu, which makes onPrepareOptionsMenu run again. mTitle and
	      // mDrawerTitle both hold the activity title read in onCreate.
	      mDrawerToggle = new ActionBarDrawerToggle( this,
			          mDrawerLayout,
			          R.drawable.ic_drawer,
			          R.string.drawer_open,
			          R.string.drawer_close ) { public void onDrawerClosed(View view) {
			          getActionBar().setTitle(mTitle);
			          invalidateOptionsMenu();
			        } public void onDrawerOpened(View drawerView) {
			          getActionBar().setTitle(mDrawerTitle);
			          invalidateOptionsMenu();
			        }
		          };
		          mDrawerLayout.setDrawerListener ( mDrawerToggle) ;
		          // This runs only on a fresh start. After a restore, the FragmentManager brings
		          // back the content_frame fragment itself, so adding it again would be redundant.
		          if ( savedInstanceState == null ) {
		        		  SelectItem (0) ; } 
		          
		          
		          
		         
	}
	
	/**
	 * Returns true only when an active network exists and reports that it is connected. With no
	 * active network, getActiveNetworkInfo gives null and the method returns false.
	 */
	private boolean isNetworkAvailable() {  
	    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);  
	    NetworkInfo networkInfo = cm.getActiveNetworkInfo();  
	    // if no network is available networkInfo will be null, otherwise check if we are connected  
	    if (networkInfo != null && networkInfo.isConnected()) {  
	        return true;  
	    }  
	    return false;  
	} 
	
	
	/**
	 * Shows the message in an AlertDialog that has no buttons.
	 */
	public void print(String message)  
    {
        AlertDialog.Builder adb =  new AlertDialog.Builder(this);
        adb.setMessage(message);
        adb.show();

    }
	
	/**
	 * checkDevice and checkManifest run before any registration call. With no stored id,
	 * GCMRegistrar.register starts registration, and the new id is delivered asynchronously rather
	 * than returned here.
	 */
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
            Log.v("Registration","Already registered, regId: "+RegId);
		} else {
			Log.v("Registration","Already registered, regId: "+RegId);
		}
	}
	
	/**
	 * Wraps the stored registration id in a CallerId with type "0" and runs it only when the id is
	 * non-empty. Any exception is caught and dropped, so a failure leaves RegId and result as they
	 * were last set.
	 */
	private void Register() {
		
		try {
					RegId= GCMRegistrar.getRegistrationId(this);
		            result="START";
					CallerId c= new CallerId();
		            c.ID=RegId.toString();
				
		            c.type="0";
		            if (c.ID!=""){
		            	 c.join();
		 	             c.start();	
		            }
	                 
				
			} catch (Exception e) {
			}
		}
	
	
	
	/**
	 * Toggles registration state: an unregistered device gets registered, and a registered one
	 * gets unregistered.
	 */
	private void UnregisterWithGCM() {
		// Check if the device has the proper dependencies.
        GCMRegistrar.checkDevice(this);
        // Check if the application has the proper configuration.
        GCMRegistrar.checkManifest(this);

        final String regId = GCMRegistrar.getRegistrationId(this);

        if (regId.equals("")) {
            //its not been registered. So let's register it now
        	Log.v("Registration","not registered");
        	GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
        } else {
            //its already registered so let's unregister it.
            GCMRegistrar.unregister(this);
        }
}
	


	 /**
	  * The ad view is null-checked in onResume, onPause and onDestroy, so these callbacks do
	  * nothing when no AdView has been assigned.
	  */
	 @Override
	  public void onResume() {
	    super.onResume();
	    if (adView != null) {
	      adView.resume();
	    }
	  }

	  @Override
	  public void onPause() {
	    if (adView != null) {
	      adView.pause();
	    }
	    super.onPause();
	  }

	  @Override
	  public void onDestroy() {
	    if (adView != null) {
	      adView.destroy();
	    }
	    super.onDestroy();
	  }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	
	/**
	 * Runs again after each drawer open or close through invalidateOptionsMenu, and hides the
	 * refresh item every time.
	 */
	@Override 
    public boolean onPrepareOptionsMenu ( Menu menu ) { 
        boolean drawerOpen = mDrawerLayout.isDrawerOpen ( mDrawerList ) ; 
        menu.findItem ( R.id.refresh ).setVisible ( false ) ; 
        return super.onPrepareOptionsMenu ( menu ) ; 
       } 
	
	 /**
	  * Overrides Activity.setTitle. The text passed in is not shown; instead, the main_banner
	  * drawable becomes the action bar background. SelectItem calls this with the selected item's
	  * label.
	  */
	 public void setTitle ( CharSequence title ) { 
		 Drawable myIcon = getResources().getDrawable( R.drawable.main_banner );

		 getActionBar().setBackgroundDrawable(myIcon);
		} 
	 
	 
	 @Override 
	 protected void onPostCreate ( Bundle savedInstanceState ) { 
	  super.onPostCreate ( savedInstanceState ) ; 
	  // Runs after any restored state is applied, so the drawer icon matches whether the drawer is
	  // open. It depends on mDrawerToggle having been set in onCreate.
	  mDrawerToggle.syncState(); 
	 } 
	
	
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	 
	        final Intent programs1= new Intent(this, programs_2.class);
	 
	        // This action and the action-bar icon toggle the right-hand drawer, not the left list drawer.
	        if ( item != null && (item.getItemId() == R.id.action_websearch1 || item.getItemId() == android.R.id.home)) {
				
	        	
	        	 // Only the right-edge drawer is toggled here, so a drawer on the left edge is not
	        	 // opened from the action bar.
	        	 if ( mDrawerLayout.isDrawerOpen ( Gravity.RIGHT ) ) { 
	    		    
	    		 mDrawerLayout.closeDrawer ( Gravity.RIGHT ) ; 
	    		 } else { 
	    		    mDrawerLayout.openDrawer ( Gravity.RIGHT ) ; 
	    		 } 
	        }
	        
	        else if ( item != null && item.getItemId() == R.id.refresh) {
				
	        	// The refresh item starts programs_2 and finishes this menu, but
	        	// onPrepareOptionsMenu hides that item, so it can only be reached if that hiding
	        	// changes.
	        	startActivity(programs1);
		        finish();
	        }
	        

	        	
	        
	        // Returns false on every path, including after a handled drawer toggle.
	        return false;
	    }


	 @Override 
	 public void onConfigurationChanged ( Configuration newConfig ) { 
	  super.onConfigurationChanged ( newConfig ) ; 
	        // Passes rotation and other configuration changes to the toggle so its drawer icon is
	        // redrawn.
	        mDrawerToggle.onConfigurationChanged ( newConfig ) ; 
	      } 
	
	
	 private class DrawerItemClickListener implements ListView.OnItemClickListener  { 

		 @Override 
		 public void onItemClick ( AdapterView<?> parent , View view ,int position , long id ) { 
			 // Routes every drawer click to the lowercase selectItem, not to SelectItem, so clicks
			 // never replace the content fragment.
			 selectItem ( position ) ; 
			 
		  }
	
	 }
	
	 
	 
	 /**
	  * Position 0 matches no case, so tapping the first entry only closes the drawer and stays on
	  * this screen. Each of positions 1 to 7 starts its screen and finishes this one, for example
	  * position 5 starts VideoDisplay. The main intent and args are built but not used in the
	  * switch.
	  */
	 public void selectItem ( int possition ) {
     	
		 final Intent main= new Intent(this, MainActivity.class);
		 final Intent grid1= new Intent(this, grid.class);
		 final Intent live1= new Intent(this, VideoDisplay.class);
		 final Intent Newsgrid1= new Intent(this, Newsgrid.class);
		 final Intent newslist1= new Intent(this, newslist_2.class);
		 final Intent settings1= new Intent(this, settings_2.class);
		 final Intent progams= new Intent(this, programs_2.class);
		 final Intent about1= new Intent(this, about_2.class);

         

		 Bundle args = new Bundle(); 
		 switch ( possition ) { 
		 	
		 		case 1 : 
		 			startActivity(Newsgrid1);
     				finish();
		 			break; 
     		
     		case 2 : 
	 			startActivity(newslist1);
 				finish();
	 			break; 
 		
     		case 3 : 
	 			startActivity(progams);
 				finish();
	 			break; 
 		
		 		case 4 : 
		 			startActivity(grid1);
	 				finish();
		 			break; 
	     		
	     		case 5 : 
		 			startActivity(live1);
     				finish();
		 			break;
		 	
			 	case 6 : 
		 			startActivity(settings1);
     				finish();
		 			break;
		 	

		 	

			 	case 7 : 
		 			startActivity(about1);
     				finish();
		 			break;

		   
	         
		  } 
		 
		
		 // Still runs after a case has called finish(), since finish() only schedules the activity
		 // to close.
		 mDrawerLayout.closeDrawer ( mDrawerList); 
	
	 }  
		
		
		
	  
	  /**
	   * possition must be 0 to 7, the valid dataList indices, because the label is read with
	   * dataList.get and the fragment must be non-null before setArguments. Each case stores the
	   * entry's label and the alpha icon id in args. Every case except 0 also starts a screen and
	   * finishes this activity.
	   */
	  public  void SelectItem ( int possition ) { 
		  
		 
	      final Intent grid1= new Intent(this, grid.class);
	      final Intent live1= new Intent(this, VideoDisplay.class);
	      final Intent newslist1= new Intent(this, newslist_2.class);
	      final Intent Newsgrid1= new Intent(this, Newsgrid.class);
	      final Intent progams= new Intent(this, programs_2.class);
	      final Intent settings1= new Intent(this, settings_2.class);
	      final Intent about1= new Intent(this, about_2.class);
	      Fragment fragment = null ; 
	     
	      Bundle args = new Bundle() ; 
	      switch ( possition ){ 
	      // Only position 0 leaves the activity running, so FragmentOne with the first label is
	      // what stays visible after a fresh start.
	      case 0 : 
	       fragment = new FragmentOne () ; 
	       args.putString ( "" , dataList.get ( possition ).getItemName() ) ; 
	       args.putInt  ( "iconResourceID", R.drawable.alpha ) ; 
	       break ;
	       
	      case 1 : 
	       fragment = new FragmentTwo() ; 
	       args.putString ( "" , dataList.get ( possition ).getItemName() ) ; 
	       args.putInt ( "iconResourceID", R.drawable.alpha ) ; 
	       startActivity(Newsgrid1);
	       finish();
	       
	       break ; 
	       
	      case 2 : 
	       fragment = new  FragmentThree(); 
	       args.putString (  "" , dataList.get ( possition ).getItemName() ) ;
	       args.putInt (  "iconResourceID", R.drawable.alpha ) ; 
	       startActivity(newslist1);
	       finish();
	       break ;
	       
	      case 3 : 
	       fragment = new FragmentOne() ; 
	       args.putString (  "" , dataList.get ( possition ).getItemName() ) ; 
	       args.putInt ( "iconResourceID", R.drawable.alpha ) ; 
	       startActivity(progams);
	       finish();
	       break ; 
	      
	      case 4 : 
	       fragment = new FragmentTwo() ; 
	       args.putString (  "" , dataList.get ( possition ).getItemName() ) ; 
	       args.putInt ( "iconResourceID", R.drawable.alpha ) ; 
	       startActivity(grid1);
	       finish();
	       break ; 
	      
	      case 5 : 
	       fragment = new  FragmentThree(); 
	       args.putString ( "" , dataList.get ( possition ).getItemName() ) ;
	       args.putInt (  "iconResourceID", R.drawable.alpha ) ; 
	       startActivity(live1);
	       finish();
	       break ; 
	      
	      case 6 : 
		       fragment = new FragmentOne() ; 
		       args.putString ( "" , dataList.get ( possition ).getItemName() ) ; 
		       args.putInt ( "iconResourceID", R.drawable.alpha ) ; 
		       startActivity(settings1);
		       finish();
		       break ;
	     
	     case 7 : 
	       fragment = new FragmentTwo () ;
	       args.putString ( "" , dataList.get ( possition ).getItemName() ) ; 
	       args.putInt ( "iconResourceID", R.drawable.alpha ) ; 
	       startActivity(about1);
	       finish();
	       break ; 
	       
	      
	      
	      }
	      
	      
	       fragment.setArguments ( args ) ; 
	       FragmentManager frgManager = getFragmentManager() ; 
	       // The replace is committed even in the cases that have already called finish().
	       frgManager.beginTransaction().replace ( R.id.content_frame , fragment ).commit(); 
	  
	      

	      // Highlight the selected item and update the title , close the drawer
	      mDrawerList.setItemChecked ( possition , true ) ; 
	      // For position 0 this sets the banner background through the overridden setTitle, marks
	      // the first row as checked and closes the drawer.
	      setTitle ( dataList.get ( possition ).getItemName() ) ; 
	      mDrawerLayout.closeDrawer ( mDrawerList) ;
	  }
	  
	  @Override
		public void onBackPressed() {
		
		  // Back closes this activity directly, without popping any fragment.
		  finish();
		}

	

}
