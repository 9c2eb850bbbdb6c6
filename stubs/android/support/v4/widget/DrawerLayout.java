// Stands in for the support library's DrawerLayout: the first child is the content, the last one the drawer,
// shown over the content (on the side its layout_gravity names) while open
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
	DrawerListener listener;

	public interface DrawerListener {
		void onDrawerStateChanged(int state);

		void onDrawerOpened(View drawerView);

		void onDrawerSlide(View drawerView, float offset);

		void onDrawerClosed(View drawerView);
	}

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		getChildAt(getChildCount() - 1).setVisibility(GONE);
	}

	public void setDrawerListener(DrawerListener listener) {
		this.listener = listener;
	}

	public void openDrawer() {
		View drawer = getChildAt(getChildCount() - 1);
		drawer.setVisibility(VISIBLE);
		// Opens at once; the real one animates first, reporting slides and states.
		if (listener != null) listener.onDrawerOpened(drawer);
	}

	public void closeDrawer() {
		View drawer = getChildAt(getChildCount() - 1);
		drawer.setVisibility(GONE);
		if (listener != null) listener.onDrawerClosed(drawer);
	}

	public void closeDrawers() {
		closeDrawer();
	}
}
