/*
 * Applies each animated integer value as the pixel height of a MaterialTextField's expanding view
 * and requests a layout so the new height is measured on the next pass.
 */
package selnoza.com.Miscleneous;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

class HeightAnimationListener implements AnimatorUpdateListener {

	final MaterialTextField textField;
	HeightAnimationListener(MaterialTextField textField) {
		this.textField = textField;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		Integer val = (Integer) animation.getAnimatedValue();
		textField.expandingView.getLayoutParams().height = val;
		textField.expandingView.requestLayout();
	}
}
