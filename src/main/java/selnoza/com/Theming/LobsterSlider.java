package selnoza.com.Theming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A slider whose pointer radius the SliderValue* listeners animate. */
public class LobsterSlider extends View {
    /**
     * Only the listeners change this; the view itself never writes it.
     */
    int pointerRadius;

    public LobsterSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
