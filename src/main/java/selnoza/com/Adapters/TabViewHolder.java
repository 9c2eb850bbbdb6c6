/*
 * Caches a tab row's views so TabsAdapter can rebind recycled rows without repeated lookups.
 */
package selnoza.com.Adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class TabViewHolder{

	TextView title;
	 ImageView closeButton, icon;
	 RelativeLayout container;
}
