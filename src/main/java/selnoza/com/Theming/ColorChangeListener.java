/*
 * Receives color changes; the shown chains call only onColorChanged.
 */
package selnoza.com.Theming;

public interface ColorChangeListener {
    void onColorChanged(int color);

    void onColorSelected(int color);
}
