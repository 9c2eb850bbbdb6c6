/*
 * Draws a round check box as a fading ripple, a filled dot and a grey outline, and animates
 * between states in two 200 ms runs chained by onCheckAnimationEnd and onRippleOutEnd; setChecked
 * jumps straight to the end state.
 */
package selnoza.com.Miscleneous;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round check box: a tap grows the filled dot (check) and shows a ripple,
 * or fades the ripple and shrinks the dot (uncheck).
 */
public class TouchCheckBox extends View {
	/**
	 * radius is 0.495 of size checked and 0.125 unchecked, so a 100 px box gives 49 or 12 px;
	 * rippleProgress from 0 to 1 scales the ripple's radius and alpha.
	 */
	boolean checked, animating;
	int radius, size;
	float rippleProgress;
	CheckChangeListener checkChangeListener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public TouchCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new CheckBoxClickListener(this));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		size = Math.min(w, h);
		radius = (int) (size * (checked ? 0.495f : 0.125f));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float c = size / 2f;
		int color = ThemeUtils.getThemeColor(getContext());
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		paint.setAlpha((int) (60 * rippleProgress));
		canvas.drawCircle(c, c, c * rippleProgress, paint);
		// The outline sits 1 px inside half the size so its stroke stays in the view.
		paint.setColor(checked || animating ? color : Color.LTGRAY);
		canvas.drawCircle(c, c, radius, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.GRAY);
		canvas.drawCircle(c, c, c - 1, paint);
	}

	private void play(ValueAnimator.AnimatorUpdateListener listener) {
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(200);
		animator.addUpdateListener(listener);
		animator.start();
	}

	void startCheckAnimation() {
		animating = true;
		play(new CheckOnAnimationListener(this));
	}

	void startUncheckAnimation() {
		animating = true;
		play(new RippleOutAnimationListener(this));
	}

	void onCheckAnimationEnd() {
		play(new RippleInAnimationListener(this));
	}

	void onRippleOutEnd() {
		animating = true;
		play(new CheckOffAnimationListener(this));
	}

	public void setChecked(boolean b) {
		// The listener is called only when the value actually changes.
		boolean changed = checked != b;
		checked = b;
		radius = (int) (size * (b ? 0.495f : 0.125f));
		rippleProgress = b ? 1 : 0;
		invalidate();
		if (changed && checkChangeListener != null) checkChangeListener.onCheckedChanged(this, b);
	}

	public boolean isChecked() {
		return checked;
	}

	/** @return true while a check or uncheck animation runs */
	public boolean isAnimating() {
		return animating;
	}

	public void setOnCheckedChangeListener(CheckChangeListener listener) {
		checkChangeListener = listener;
	}
}
