/*
 * Per-frame callback for an integer animator: copies the animated value into the slider's pointer
 * radius and redraws. Any other value type throws ClassCastException.
 */
package selnoza.com.Theming;

import com.nineoldandroids.animation.ValueAnimator;

class SliderValueListener implements ValueAnimator.AnimatorUpdateListener {
    final LobsterSlider slider;
    
    SliderValueListener(LobsterSlider lobsterSlider) {
        this.slider = lobsterSlider;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        slider.pointerRadius = ((Integer) animator.getAnimatedValue()).intValue();
        slider.invalidate();
    }
}
