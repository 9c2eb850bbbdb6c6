/*
 * State backed by the shade slider. Its palette comes from the slider's adapter, its position is
 * always 0 and shade changes are ignored. Colors run along the slider's own decorator list before
 * listeners see them.
 */
package selnoza.com.Theming;

import com.larswerkman.lobsterpicker.ColorAdapter;

import java.util.List;

class ShadeSelectionState implements SelectionState {
    final LobsterShadeSlider slider;
    
    ShadeSelectionState(LobsterShadeSlider lobsterShadeSlider) {
        this.slider = lobsterShadeSlider;
    }

    @Override
    public ColorAdapter getPalette() {
        return slider.adapter;
    }

    @Override
    public void setShade(int shade) {
    }

    @Override
    public void dispatch(ChainHandler chainHandler, int color) {
        // Pass the color on to the next handler, or notify the listeners at the end of the chain
        int indexOf = slider.decorators.indexOf(chainHandler);
        if (indexOf < slider.decorators.size() - 1) {
            ((ChainHandler) slider.decorators.get(indexOf + 1)).handle(this, color);
        } else {
            // The last link notifies listeners only when the color differs from chainedColor, then
            // stores it. Unlike the picker state, it asks for no redraw here.
            if (slider.chainedColor != color) {
                for (ColorChangeListener colorChanged : (List<ColorChangeListener>) slider.listeners) {
                    colorChanged.onColorChanged(color);
                }
            }
            slider.chainedColor = color;
        }
    }

    @Override
    public int getColorPosition() {
        return 0;
    }
}
