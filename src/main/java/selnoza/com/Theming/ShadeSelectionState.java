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
        return slider.j;
    }

    @Override
    public void setShade(int playbackSpeed) {
    }

    @Override
    public void dispatch(ChainHandler chainHandler, int playbackSpeed) {
        // Pass the color on to the next handler, or notify the listeners at the end of the chain
        int indexOf = slider.o.indexOf(chainHandler);
        if (indexOf < slider.o.size() - 1) {
            ((ChainHandler) slider.o.get(indexOf + 1)).handle(this, playbackSpeed);
        } else {
            if (slider.l != playbackSpeed) {
                for (ColorChangeListener colorChanged : (List<ColorChangeListener>) slider.p) {
                    colorChanged.onColorChanged(playbackSpeed);
                }
            }
            slider.l = playbackSpeed;
        }
    }

    @Override
    public int getColorPosition() {
        return 0;
    }
}
