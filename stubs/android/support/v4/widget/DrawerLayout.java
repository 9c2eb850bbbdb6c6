// Stands in for the support library's DrawerLayout: the first child is the content, the last one the drawer,
// shown over the content (on the side its layout_gravity names) while open
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
	ab listener;

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		getChildAt(getChildCount() - 1).setVisibility(GONE);
	}

	public void setDrawerListener(ab listener) {
		this.listener = listener;
	}

	public void openDrawer() {
		View drawer = getChildAt(getChildCount() - 1);
		drawer.setVisibility(VISIBLE);
		if (listener != null) listener.a(drawer);
	}

	public void closeDrawer() {
		View drawer = getChildAt(getChildCount() - 1);
		drawer.setVisibility(GONE);
		if (listener != null) listener.b(drawer);
	}

	public void b() {
		closeDrawer();
	}
}
