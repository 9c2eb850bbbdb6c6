package selnoza.com.Theming;

public interface SelectionState {
    ColorPalette getPalette();

    void setShade(int playbackSpeed);

    void dispatch(ChainHandler chainHandler, int playbackSpeed);

    int getColorPosition();
}
