package com.larswerkman.lobsterpicker;

/** A colour palette: size() is the number of colours, shades(position) the number of shades of a colour, color(position, shade) one shade of it. */
public interface ColorAdapter {
    int size();

    int shades(int position);

    /**
     * Valid shade values run from 0 to shades(position) minus one.
     */
    int color(int position, int shade);
}
