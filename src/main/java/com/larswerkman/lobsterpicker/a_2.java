package com.larswerkman.lobsterpicker;

/** A colour palette: a() is the number of colours, a(i) the number of shades of colour i, a(i, x) shade x of colour i. */
public interface a_2 {
    int a();

    int a(int i);

    int a(int i, int x);
}
