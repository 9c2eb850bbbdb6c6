/*
 * Draws a quarter-circle arc in the theme colour, inset by its stroke width so the arc is not
 * clipped at the edges.
 */
package selnoza.com.Miscleneous;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** An arc that spins while the view is shown (the wait dialog's wheel). */
public class ProgressWheel extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float angle;

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
		paint.setColor(ThemeUtils.getThemeColor(context));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float s = paint.getStrokeWidth();
		canvas.drawArc(s, s, getWidth() - s, getHeight() - s, angle, 90, false, paint);
		// Each frame turns the arc 10 degrees and schedules the next draw 16 ms later, so a full
		// turn takes 36 frames, at least 576 ms.
		angle = (angle + 10) % 360;
		postInvalidateDelayed(16);
	}
}
