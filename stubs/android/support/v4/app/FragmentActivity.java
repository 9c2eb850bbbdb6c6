// Stands in for the support library's FragmentActivity: an Activity with a support FragmentManager
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
	private final FragmentManager fragmentManager = new FragmentManager();

	public FragmentManager getSupportFragmentManager() {
		return fragmentManager;
	}
}
