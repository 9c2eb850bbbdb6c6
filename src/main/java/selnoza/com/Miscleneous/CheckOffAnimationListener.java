/*
 * Shrinks a TouchCheckBox's radius on each frame of its uncheck animation; at value 1 it clears
 * the checked and animating flags and notifies any change listener.
 */
package selnoza.com.Miscleneous;

import android.animation.ValueAnimator;

class CheckOffAnimationListener implements ValueAnimator.AnimatorUpdateListener {

	final TouchCheckBox checkBox;
	CheckOffAnimationListener(TouchCheckBox checkBox) {
		this.checkBox = checkBox;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float value = (Float) animation.getAnimatedValue();
		// With size 100, the radius falls from 49 at value 0 to 12 at value 1.
		checkBox.radius = (int) ((1f - value) * checkBox.size * 0.37f + checkBox.size * 0.125f);
		if (value >= 1) {
			checkBox.checked = false;
			checkBox.animating = false;
			if (checkBox.checkChangeListener != null) {
				checkBox.checkChangeListener.onCheckedChanged(checkBox, false);
			}
		}
		checkBox.invalidate();
	}
}
