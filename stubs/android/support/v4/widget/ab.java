// Stands in for the support library's DrawerLayout.DrawerListener (obfuscated name ab)
package android.support.v4.widget;

import android.view.View;

public interface ab {
	void a(int state);

	void a(View drawerView);

	void a(View drawerView, float offset);

	void b(View drawerView);
}
