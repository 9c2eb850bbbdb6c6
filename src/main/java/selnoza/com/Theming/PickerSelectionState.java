/*
 * Picker-backed state that reports the picker's palette and color position, applies a shade to the
 * pointer color, and runs a color down the picker's decorator chain to its listeners.
 */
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
        return picker.adapter;
    }

    @Override
    public void setShade(int shade) {
        picker.shadePosition = shade;
        // shadePosition is written first because this lookup reads it.
        picker.chainedColor = picker.adapter.color(picker.colorPosition, picker.shadePosition);
        picker.pointerPaint.setColor(picker.chainedColor);
    }

    @Override
    public void dispatch(ChainHandler chainHandler, int color) {
        // Pass the color on to the next handler, or notify the listeners at the end of the chain
        int indexOf = picker.decorators.indexOf(chainHandler);
        // Example with decorators [A, B]: dispatch from A forwards to B, and from B (index size-1)
        // the chain ends. A handler not in the list gives -1, which restarts at A.
        if (indexOf < picker.decorators.size() - 1) {
            ((ChainHandler) picker.decorators.get(indexOf + 1)).handle(this, color);
        } else {
            // Listeners hear only actual changes, and they run before picker.color is updated.
            if (picker.color != color) {
                for (ColorChangeListener colorChanged : (List<ColorChangeListener>) picker.listeners) {
                    colorChanged.onColorChanged(color);
                }
            }
            picker.color = color;
            picker.invalidate();
        }
    }

    @Override
    public int getColorPosition() {
        return picker.colorPosition;
    }
}
