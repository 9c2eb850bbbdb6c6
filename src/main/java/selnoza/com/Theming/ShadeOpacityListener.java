/*
 * Per-frame callback for an integer animator: only the x of the slider's pointer moves to the
 * animated value, then the slider redraws.
 */
package selnoza.com.Theming;

import com.nineoldandroids.animation.ValueAnimator;

class ShadeOpacityListener implements ValueAnimator.AnimatorUpdateListener {
    final LobsterShadeSlider shadeSlider;
    
    ShadeOpacityListener(LobsterShadeSlider lobsterShadeSlider) {
        this.shadeSlider = lobsterShadeSlider;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        shadeSlider.pointerPosition.x = ((Integer) animator.getAnimatedValue()).intValue();
        shadeSlider.invalidate();
    }
}
