package selnoza.com.Theming;

import com.larswerkman.lobsterpicker.ColorAdapter;

import java.util.List;

class PickerSelectionState implements SelectionState {
    final  LobsterPicker picker;
    
    PickerSelectionState(LobsterPicker picker) {
        this.picker = picker;
    }

    @Override
    public ColorAdapter getPalette() {
        return picker.b;
    }

    @Override
    public void setShade(int playbackSpeed) {
        picker.u = playbackSpeed;
        picker.e = picker.b.color(picker.g, picker.u);
        picker.o.setColor(picker.e);
    }

    @Override
    public void dispatch(ChainHandler chainHandler, int playbackSpeed) {
        // Pass the color on to the next handler, or notify the listeners at the end of the chain
        int indexOf = picker.h.indexOf(chainHandler);
        if (indexOf < picker.h.size() - 1) {
            ((ChainHandler) picker.h.get(indexOf + 1)).handle(this, playbackSpeed);
        } else {
            if (picker.d != playbackSpeed) {
                for (ColorChangeListener colorChanged : (List<ColorChangeListener>) picker.n) {
                    colorChanged.onColorChanged(playbackSpeed);
                }
            }
            picker.d = playbackSpeed;
            picker.invalidate();
        }
    }

    @Override
    public int getColorPosition() {
        return picker.g;
    }
}
