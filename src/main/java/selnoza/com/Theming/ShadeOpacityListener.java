package selnoza.com.Theming;

import com.a.a.am;
import com.a.a.at;

class ShadeOpacityListener implements at {
    final LobsterShadeSlider shadeSlider;
    
    ShadeOpacityListener(LobsterShadeSlider lobsterShadeSlider) {
        this.shadeSlider = lobsterShadeSlider;
    }

    @Override
    public void a(am animator) {
        shadeSlider.e.x = ((Integer) animator.m()).intValue();
        shadeSlider.invalidate();
    }
}
