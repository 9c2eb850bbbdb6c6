/*
 * Draws the shades of one palette colour as equal cells and acts as a link of the picker's chain:
 * handle takes the palette, colour position and matching shade from the state and passes that
 * shade's colour on. adapter is set only by handle, so sizing, drawing and touches need handle to
 * have run first.
 */
package selnoza.com.Theming;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.larswerkman.lobsterpicker.ColorAdapter;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar of the shades of the picker's colour; a touch picks a shade. As a link of the
 * picker's chain it follows the picker's colour and sets the shade it shows.
 */
public class LobsterShadeSlider extends View implements ChainHandler {
    Point pointerPosition = new Point();
    ColorAdapter adapter;
    int chainedColor;
    List decorators = new ArrayList();
    List listeners = new ArrayList();
    private SelectionState chain = new EmptySelectionState();
    private int position, shade;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LobsterShadeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int cell(int x) {
        // Centre of cell x in integer pixels: width 300 with 5 shades gives 30, 90, 150, 210 and
        // 270.
        return (2 * x + 1) * getWidth() / (2 * adapter.shades(position));
    }

    @Override
    public void handle(SelectionState state, int color) {
        chain = state;
        adapter = state.getPalette();
        position = state.getColorPosition();
        // The last equal shade wins; if none matches, the previous shade index is kept.
        for (int x = 0; x < adapter.shades(position); x++)
            if (adapter.color(position, x) == color) shade = x;
        pointerPosition.x = cell(shade);
        state.setShade(shade);
        invalidate();
        state.dispatch(this, adapter.color(position, shade));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        pointerPosition.set(cell(shade), h / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = adapter.shades(position);
        // Clamped to the end cells: width 300, 5 shades, x 170 gives 170 × 5 / 300 = 2.
        shade = Math.max(0, Math.min(count - 1, (int) (event.getX() * count / getWidth())));
        ValueAnimator animator = ValueAnimator.ofInt(pointerPosition.x, cell(shade));
        animator.addUpdateListener(new ShadeOpacityListener(this));
        animator.start();
        // The chain is told the new shade, then its colour is passed on, the same steps handle
        // ends with.
        chain.setShade(shade);
        chain.dispatch(this, adapter.color(position, shade));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = adapter.shades(position), height = getHeight();
        for (int x = 0; x < count; x++) {
            paint.setColor(adapter.color(position, x));
            canvas.drawRect(x * getWidth() / count, height / 4, (x + 1) * getWidth() / count, height * 3 / 4, paint);
        }
        paint.setColor(adapter.color(position, shade));
        canvas.drawCircle(pointerPosition.x, height / 2, height / 2, paint);
    }
}
