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
 * picks that colour; the chain h (this picker, then the shade slider) settles the shade.
 */
public class LobsterPicker extends View {
    ColorAdapter b;
    int d, e, g, u;
    List h = new ArrayList();
    List n = new ArrayList();
    Paint o = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint history = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SelectionState state = new PickerSelectionState(this);
    private final RectF bounds = new RectF();
    private float pointer;

    public LobsterPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = new BitmapColorAdapter(context, R.drawable.palette);
        ring.setStyle(Paint.Style.STROKE);
        h.add(new PickerDispatcher(this));
        update();
    }

    // Runs the current colour through the chain
    private void update() {
        e = b.color(g, u);
        o.setColor(e);
        ((ChainHandler) h.get(0)).handle(state, e);
    }

    private float segmentCenter() {
        return (g + 0.5f) * 360f / b.size();
    }

    public void a(LobsterShadeSlider slider) {
        h.add(slider);
        update();
    }

    public void setHistory(int color) {
        history.setColor(color);
        invalidate();
    }

    // Selects the palette colour and shade equal to color, if the palette has it
    public void set_color(int color) {
        for (int i = 0; i < b.size(); i++)
            for (int x = 0; x < b.shades(i); x++)
                if (b.color(i, x) == color) {
                    g = i;
                    u = x;
                    pointer = segmentCenter();
                    update();
                    return;
                }
        // not in the palette: the picker keeps this colour until one is picked
        d = color;
        o.setColor(color);
    }

    public int getColor() {
        return d;
    }

    public void setPointerPosition(float angle) {
        pointer = angle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        if (angle < 0) angle += 360;
        g = Math.min((int) (angle * b.size() / 360), b.size() - 1);
        pointer = angle;
        update();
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
        bounds.set(cx - r + w / 2, cy - r + w / 2, cx + r - w / 2, cy + r - w / 2);
        float sweep = 360f / b.size();
        for (int i = 0; i < b.size(); i++) {
            ring.setColor(b.color(i, u));
            canvas.drawArc(bounds, i * sweep, sweep, false, ring);
        }
        double p = Math.toRadians(pointer);
        canvas.drawCircle(cx + (float) Math.cos(p) * (r - w / 2), cy + (float) Math.sin(p) * (r - w / 2), w * 0.6f, o);
        bounds.set(cx - r / 2, cy - r / 2, cx + r / 2, cy + r / 2);
        canvas.drawArc(bounds, 90, 180, true, history);
        canvas.drawArc(bounds, 270, 180, true, o);
    }
}
