package selnoza.com.Theming;

public interface ColorChangeListener {
    void onColorChanged(int i);

    void onColorSelected(int i);
}
