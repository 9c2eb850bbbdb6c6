// Stands in for the support library's ActivityCompat: hands the request on to the platform
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
	public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
		// Always asks the platform, which needs API 23; the support library answers older releases
		// itself.
		activity.requestPermissions(permissions, requestCode);
	}
}
