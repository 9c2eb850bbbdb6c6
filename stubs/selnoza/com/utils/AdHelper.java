/**
 * Stand-in for the ad network's banner helper. Ads are not rebuilt here:
 * initialize does nothing and the banner container is left empty.
 */
package selnoza.com.utils;

import android.content.Context;
import android.view.View;

public class AdHelper {

	public static void initialize(Context context) {
	}

	public static void loadBanner(Context context, View container) {
	}
}
