/*
 * No-op selection state: it has no palette (null), ignores shades and dispatched colors, so a
 * chain that reaches it stops there, and reports position 0.
 */
package selnoza.com.Theming;

import com.larswerkman.lobsterpicker.ColorAdapter;

class EmptySelectionState implements SelectionState {
    @Override
    public ColorAdapter getPalette() {
        return null;
    }

    @Override
    public void setShade(int shade) {
    }

    @Override
    public void dispatch(ChainHandler chainHandler, int color) {
    }

    @Override
    public int getColorPosition() {
        return 0;
    }
}
