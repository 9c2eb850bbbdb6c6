/*
 * Copies each frame's animated value into a TouchCheckBox's rippleProgress and redraws it,
 * clearing the animating flag once the value reaches 1.
 */
package selnoza.com.Miscleneous;

import android.animation.ValueAnimator;

class RippleInAnimationListener implements ValueAnimator.AnimatorUpdateListener {

	final TouchCheckBox checkBox;
	RippleInAnimationListener(TouchCheckBox checkBox) {
		this.checkBox = checkBox;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float value = (Float) animation.getAnimatedValue();
		checkBox.rippleProgress = value;
		checkBox.invalidate();
		if (value >= 1) {
			checkBox.animating = false;
		}
	}
}
