/*
 * Holds shadow classes that a Robolectric configuration can name; none is registered in this file,
 * so each takes effect only where a test's configuration lists it.
 */
package fenrotor.tv;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Shadows with no methods of their own, so that Android's own tab code runs and the tab screens
 * (Newsgrid, grid) start their tabs' activities; SDK 35 then launches them only when it is not
 * asked about its SDK sandbox.
 */
public class RealTabs {

	@Implements(TabHost.class)
	public static class TabHostShadow extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class TabSpecShadow {
	}

	@Implements(ActivityGroup.class)
	public static class ActivityGroupShadow extends ShadowActivity {
	}

	@Implements(TabActivity.class)
	public static class TabActivityShadow extends ShadowActivity {
	}

	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSandboxActivities {
		/**
		 * Returns false for every intent, so each tab's activity is launched as an ordinary one;
		 * Robolectric matches this method to the hidden class by name and signature, so both must
		 * stay exactly as that class declares them.
		 */
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}

}
