package selnoza.com.Theming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A slider whose pointer position f the SliderValue* listeners animate. */
public class LobsterSlider extends View {
    int f;

    public LobsterSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
