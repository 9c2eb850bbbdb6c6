/*
 * Per-frame update that treats the animated value as an Integer, makes it the slider's pointer
 * radius and calls invalidate so the next draw uses it.
 */
package selnoza.com.Theming;

import com.nineoldandroids.animation.ValueAnimator;

class SliderValueUpdater implements ValueAnimator.AnimatorUpdateListener {
    final LobsterSlider slider;
    
    SliderValueUpdater(LobsterSlider lobsterSlider) {
        this.slider = lobsterSlider;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        slider.pointerRadius = ((Integer) animator.getAnimatedValue()).intValue();
        slider.invalidate();
    }
}
