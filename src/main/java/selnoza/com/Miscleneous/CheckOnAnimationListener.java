/*
 * Grows a TouchCheckBox's radius on each frame of its check animation; at value 1 it sets checked,
 * clears animating, notifies any change listener, then calls onCheckAnimationEnd.
 */
package selnoza.com.Miscleneous;

import android.animation.ValueAnimator;

class CheckOnAnimationListener implements ValueAnimator.AnimatorUpdateListener {

	final TouchCheckBox checkBox;
	CheckOnAnimationListener(TouchCheckBox checkBox) {
		this.checkBox = checkBox;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float value = (Float) animation.getAnimatedValue();
		// With size 100, the radius grows from 12 at value 0 to 49 at value 1.
		checkBox.radius = (int) (checkBox.size * value * 0.37f + checkBox.size * 0.125f);
		if (value >= 1) {
			checkBox.checked = true;
			checkBox.animating = false;
			if (checkBox.checkChangeListener != null) {
				checkBox.checkChangeListener.onCheckedChanged(checkBox, true);
			}
			checkBox.onCheckAnimationEnd();
		}
		checkBox.invalidate();
	}
}
