/*
 * Picks a colour from a palette bitmap whose rows are colours and columns shades, drawing one ring
 * segment per row in the current shade. Each change goes through update, which reads the palette
 * colour at colorPosition and shadePosition and hands it to the first ChainHandler, the
 * PickerDispatcher; a LobsterShadeSlider added with addDecorator follows it.
 */
package selnoza.com.Theming;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.larswerkman.lobsterpicker.ColorAdapter;
import com.larswerkman.lobsterpicker.adapters.BitmapColorAdapter;

import java.util.ArrayList;
import java.util.List;

import selnoza.com.R;

/**
 * Ring colour picker: the ring shows one segment per palette colour, a touch on it
 * picks that colour; the chain of decorators (this picker, then the shade slider) settles the shade.
 */
public class LobsterPicker extends View {
    ColorAdapter adapter;
    int color, chainedColor, colorPosition, shadePosition;
    /**
     * Links in chain order; index 0 is the PickerDispatcher added in the constructor.
     */
    List decorators = new ArrayList();
    List listeners = new ArrayList();
    Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint history = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SelectionState state = new PickerSelectionState(this);
    private final RectF bounds = new RectF();
    private float pointer;

    public LobsterPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new BitmapColorAdapter(context, R.drawable.palette);
        ring.setStyle(Paint.Style.STROKE);
        decorators.add(new PickerDispatcher(this));
        update();
    }

    // Runs the current colour through the chain
    private void update() {
        chainedColor = adapter.color(colorPosition, shadePosition);
        pointerPaint.setColor(chainedColor);
        ((ChainHandler) decorators.get(0)).handle(state, chainedColor);
    }

    private float segmentCenter() {
        // With 12 colours and colorPosition 2: (2 + 0.5) × 30 = 75 degrees.
        return (colorPosition + 0.5f) * 360f / adapter.size();
    }

    public void addDecorator(LobsterShadeSlider slider) {
        decorators.add(slider);
        update();
    }

    public void setHistory(int color) {
        history.setColor(color);
        invalidate();
    }

    // Selects the palette colour and shade equal to color, if the palette has it
    public void set_color(int color) {
        // Stops at the first equal entry, scanning colours in order and shades within each.
        for (int i = 0; i < adapter.size(); i++)
            for (int x = 0; x < adapter.shades(i); x++)
                if (adapter.color(i, x) == color) {
                    colorPosition = i;
                    shadePosition = x;
                    pointer = segmentCenter();
                    update();
                    return;
                }
        // not in the palette: the picker keeps this colour until one is picked
        this.color = color;
        pointerPaint.setColor(color);
    }

    public int getColor() {
        return color;
    }

    public void setPointerPosition(float angle) {
        pointer = angle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On screen coordinates atan2 puts 0 degrees at the right and grows clockwise, as drawArc
        // does; negatives wrap into 0–360. With 12 colours, 100 degrees gives (int) 3.33 = 3; min
        // keeps rounding at the top inside the last segment.
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        if (angle < 0) angle += 360;
        colorPosition = Math.min((int) (angle * adapter.size() / 360), adapter.size() - 1);
        pointer = angle;
        update();
        // Every touch event recolours; only the release snaps the pointer to the segment centre.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ValueAnimator animator = ValueAnimator.ofFloat(pointer, segmentCenter());
            animator.addUpdateListener(new PointerAnimationListener(this));
            animator.start();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        float w = r / 5;
        ring.setStrokeWidth(w);
        // The stroke is r/5 wide and the bounds are inset by half that, so its outer edge meets
        // the view's edge.
        bounds.set(cx - r + w / 2, cy - r + w / 2, cx + r - w / 2, cy + r - w / 2);
        float sweep = 360f / adapter.size();
        for (int i = 0; i < adapter.size(); i++) {
            ring.setColor(adapter.color(i, shadePosition));
            canvas.drawArc(bounds, i * sweep, sweep, false, ring);
        }
        double p = Math.toRadians(pointer);
        canvas.drawCircle(cx + (float) Math.cos(p) * (r - w / 2), cy + (float) Math.sin(p) * (r - w / 2), w * 0.6f, pointerPaint);
        bounds.set(cx - r / 2, cy - r / 2, cx + r / 2, cy + r / 2);
        // The inner disc is split: the left half, from 90 through 180 to 270 degrees, shows the
        // history colour, the right half the current colour.
        canvas.drawArc(bounds, 90, 180, true, history);
        canvas.drawArc(bounds, 270, 180, true, pointerPaint);
    }
}
