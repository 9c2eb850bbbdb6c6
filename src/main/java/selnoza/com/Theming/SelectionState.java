/*
 * State whose dispatch routes a color through a chain of ChainHandler decorators.
 */
package selnoza.com.Theming;

import com.larswerkman.lobsterpicker.ColorAdapter;

public interface SelectionState {
    ColorAdapter getPalette();

    void setShade(int shade);

    void dispatch(ChainHandler chainHandler, int color);

    int getColorPosition();
}
