package selnoza.com.Theming;

import com.a.a.am;
import com.a.a.at;

class SliderValueUpdater implements at {
    final LobsterSlider slider;
    
    SliderValueUpdater(LobsterSlider lobsterSlider) {
        this.slider = lobsterSlider;
    }

    @Override
    public void a(am animator) {
        slider.f = ((Integer) animator.m()).intValue();
        slider.invalidate();
    }
}
