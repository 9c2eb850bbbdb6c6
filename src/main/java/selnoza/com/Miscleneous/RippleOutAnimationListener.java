/*
 * Runs the ripple backwards by setting rippleProgress to one minus the animated value, so 0.25
 * gives 0.75; at value 1 it clears animating and calls onRippleOutEnd.
 */
package selnoza.com.Miscleneous;

import android.animation.ValueAnimator;

class RippleOutAnimationListener implements ValueAnimator.AnimatorUpdateListener {

	final TouchCheckBox checkBox;
	RippleOutAnimationListener(TouchCheckBox checkBox) {
		this.checkBox = checkBox;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float value = (Float) animation.getAnimatedValue();
		checkBox.rippleProgress = 1 - value;
		checkBox.invalidate();
		if (value >= 1) {
			checkBox.animating = false;
			checkBox.onRippleOutEnd();
		}
	}
}
