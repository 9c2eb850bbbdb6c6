package selnoza.com.Theming;

import com.larswerkman.lobsterpicker.a_2;

public interface SelectionState {
    a_2 getPalette();

    void setShade(int playbackSpeed);

    void dispatch(ChainHandler chainHandler, int playbackSpeed);

    int getColorPosition();
}
