package news;

import android.widget.ImageView;

/**
 * Process-wide static state shared between screens. loadStage 0 means the follow-up task for the
 * current load has not started; 1 means it has. listLoadStage does the same for the programme
 * and bulletin lists.
 */
public class globals {
	public static String CID1;
	public static String abouturl;
	public static String weblink;
	public static String details = "";
	public static String icon;
	public static String streamURL = "rtsp://stream.example/live/channel_160p";
	public static String massage;
	public static String RegID;
	public static String URL;
	public static String ID;	
	public static ImageView popicon;
	public static String popID;	
	public static int IDS;	
	public static int loadStage=0;
	public static int pendingCount = 0;
	public static int mon = 0;
	public static int tus = 0;
	public static int wed = 0;
	public static int thu = 0;
	public static int fri = 0;
	public static int sat = 0;
	public static int sun = 0;
	public static int listLoadStage = 0;
}
