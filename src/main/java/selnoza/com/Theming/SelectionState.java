package selnoza.com.Theming;

import com.larswerkman.lobsterpicker.ColorAdapter;

public interface SelectionState {
    ColorAdapter getPalette();

    void setShade(int playbackSpeed);

    void dispatch(ChainHandler chainHandler, int playbackSpeed);

    int getColorPosition();
}
