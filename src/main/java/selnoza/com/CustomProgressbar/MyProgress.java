/*
 * Draws a thin progress line with the percentage text at its right end; each setter stores its
 * value and asks for a redraw.
 */
package selnoza.com.CustomProgressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

// A flat progress bar with its percentage written at the right
public class MyProgress extends View {
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	int progress, progressColor, textColor;

	public MyProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProgressColor(int color) {
		progressColor = color;
		invalidate();
	}

	public void setTextColor(int color) {
		textColor = color;
		invalidate();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		String text = progress + "%";
		paint.setTextSize(getHeight() * 0.8f);
		// The bar leaves room for the widest label plus 8 px, so at 100% it stops short of the
		// text: in a 300 px view where "100%" measures 60, the bar is 232 long and 50% fills 116.
		float bar = getWidth() - paint.measureText("100%") - 8;
		paint.setColor(progressColor);
		canvas.drawRect(0, getHeight() / 2 - 2, bar * progress / 100, getHeight() / 2 + 2, paint);
		paint.setColor(textColor);
		canvas.drawText(text, getWidth() - paint.measureText(text), getHeight() * 0.8f, paint);
	}
}
