package selnoza.com.Theming;

class EmptySelectionState implements SelectionState {
    @Override
    public ColorPalette getPalette() {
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
