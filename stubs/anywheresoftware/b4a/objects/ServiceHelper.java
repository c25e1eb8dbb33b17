// Stand-in for the BASIC-to-Android toolkit's runtime (not the toolkit's own code): the starter of
// the app's process.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/**
		 * The app's starter is a code module, not a service, so there is no service to wait for:
		 * the activity goes on at once (true) and posts its own layout wait.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStart, boolean isService) {
			return true;
		}
	}
}
