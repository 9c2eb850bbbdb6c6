/*
 * Draws one short horizontal line per page of the attached ViewPager, with the current page's line
 * in white and the rest in translucent white, and relays every pager event to a second listener.
 * setViewPager must run before the first draw, since onDraw reads the pager's adapter.
 * setOnPageChangeListener must run before the pager reports any change, since each callback
 * forwards to that listener without a check.
 */
package selnoza.com.Adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One line per page of its ViewPager, the current one highlighted. It listens to the pager
 * and passes the page changes on to its own listener.
 */
public class LinePageIndicator extends View implements ViewPager.OnPageChangeListener {

	ViewPager viewPager;
	ViewPager.OnPageChangeListener listener;
	int current;
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LinePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		// The indicator takes the pager's single listener slot, so other code that wants page
		// events gets them through setOnPageChangeListener.
		pager.setOnPageChangeListener(this);
		current = pager.getCurrentItem();
		invalidate();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
		listener = pageChangeListener;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		current = position;
		invalidate();
		listener.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		listener.onPageScrollStateChanged(state);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = viewPager.getAdapter().getCount();
		// Each page gets an equal slot with an eighth trimmed from each end: 480 px and 4 pages
		// give slots of 120 and gaps of 15, so page 1's line runs from 135 to 225.
		float width = getWidth() / (float) count, y = getHeight() / 2f, gap = width / 8;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == current ? Color.WHITE : 0x66FFFFFF);
			canvas.drawLine(i * width + gap, y, (i + 1) * width - gap, y, paint);
		}
	}
}
