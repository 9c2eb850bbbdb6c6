package selnoza.com.Theming;

import com.larswerkman.lobsterpicker.a_2;

class EmptySelectionState implements SelectionState {
    @Override
    public a_2 getPalette() {
        return null;
    }

    @Override
    public void setShade(int playbackSpeed) {
    }

    @Override
    public void dispatch(ChainHandler chainHandler, int playbackSpeed) {
    }

    @Override
    public int getColorPosition() {
        return 0;
    }
}
