/*
 * Per-frame animator callback that reads the animated value as a Float, so the animator must
 * produce floats. It moves the picker's pointer to that value and redraws.
 */
package selnoza.com.Theming;

import android.animation.ValueAnimator;

class PointerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final LobsterPicker picker;
    
    PointerAnimationListener(LobsterPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        picker.setPointerPosition((((Float) valueAnimator.getAnimatedValue()).floatValue()));
        picker.invalidate();
    }
}
