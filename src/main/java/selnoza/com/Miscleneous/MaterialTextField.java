/*
 * Holds the address bar's favicon, expanding area and input, which are looked up by id once the
 * layout is inflated. A click on the heading row calls handleClick. That method animates between
 * zero and the field's height and toggles the expanded flag, which isExpanded reports.
 */
package selnoza.com.Miscleneous;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nineoldandroids.animation.ValueAnimator;

import selnoza.com.R;

// The address bar: favicon, heading and subheading (its children in the layout); a click grows the input over them
public class MaterialTextField extends FrameLayout {
	public View expandingView;
	public AutoCompleteTextView inputView;
	ImageView favicon;
	boolean expanded;

	public MaterialTextField(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		favicon = (ImageView) findViewById(R.id.favicon);
		expandingView = findViewById(R.id.expanding_view);
		inputView = (AutoCompleteTextView) findViewById(R.id.input);
		findViewById(R.id.heading_row).setOnClickListener(new TextFieldClickListener(this));
	}

	public void handleClick() {
		// When collapsed, the animation counts from 0 up to the current height; when expanded, it
		// counts from the height down to 0.
		ValueAnimator animator = ValueAnimator.ofInt(expanded ? getHeight() : 0, expanded ? 0 : getHeight());
		if (expanded) {
			animator.addUpdateListener(new HeightUpdateListener(this));
			animator.addListener(new HideKeyboardListener(this));
		} else {
			animator.addUpdateListener(new HeightAnimationListener(this));
			animator.addListener(new ShowKeyboardListener(this));
		}
		// The flag flips before the animation starts, so isExpanded already reports the new state
		// while it runs; focus goes to the input only when opening.
		expanded = !expanded;
		animator.start();
		if (expanded)
			inputView.requestFocus();
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setFavicon(Bitmap bitmap) {
		favicon.setImageBitmap(bitmap);
	}

	public void setFaviconResource(int resId) {
		favicon.setImageResource(resId);
	}
}
