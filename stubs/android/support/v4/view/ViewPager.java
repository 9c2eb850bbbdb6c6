// Stands in for the support library's ViewPager: shows the current page of the adapter's Fragments and reports page changes
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.ar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
	public interface OnPageChangeListener {
		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageSelected(int position);

		void onPageScrollStateChanged(int state);
	}

	private ar adapter;
	private OnPageChangeListener listener;
	private int current, limit = 1;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ar adapter) {
		this.adapter = adapter;
		populate();
	}

	public ar getAdapter() {
		return adapter;
	}

	public void setOffscreenPageLimit(int limit) {
		this.limit = limit;
		populate();
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.listener = listener;
	}

	public int getCurrentItem() {
		return current;
	}

	public void setCurrentItem(int item, boolean smoothScroll) {
		current = item;
		populate();
		if (listener != null) {
			listener.onPageSelected(item);
			listener.onPageScrolled(item, 0, 0);
			listener.onPageScrollStateChanged(0);
		}
	}

	// Makes the pages up to limit past the current one (made pages are kept) and shows only the current one
	private void populate() {
		for (int i = getChildCount(); i < adapter.getCount() && i <= current + limit; i++)
			addView(adapter.a(i).onCreateView(LayoutInflater.from(getContext()), this, null));
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).setVisibility(i == current ? VISIBLE : GONE);
	}
}
