package selnoza.com.wizard;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;

import selnoza.com.R;
import selnoza.com.Wizard_Page;

/**
 * Wizard page showing the wizard3 layout
 * @see Wizard_Page
 */
public class WizardPage3Fragment extends Fragment {

	Context context;
	ImageView icon;
	ImageView frame;
	int size = 0;
	ObjectAnimator animator;

	//Remove listener depending on platform (deprecated)
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void removeLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
		}
		else {

			v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
		}
	}
	//Pulses the icon from grey to gold
	public void pulseColor() {
		//Size and position the icon
		icon.getLayoutParams().height= (int) (size / 10.6);
		// Same sizing as page 2: a 1060 px frame gives a 100 px icon and bottomMargin 130.
		icon.getLayoutParams().width = (int) (size / 10.6);
		ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) icon.getLayoutParams();
		param.bottomMargin = (int) (size / 8.1F);
		// This adds to the current leftMargin, so each call shifts the icon again.
		param.leftMargin = (int) (param.leftMargin + size * 0.56F - (float) (size * 0.56F / 2.9));
		icon.setLayoutParams(param);

		//Start color
		int startColor = Color.GRAY;
		int endColor = Color.parseColor("#e2bb04");
		
		//Reset filter and end any previous animations
		icon.clearAnimation();
		if (animator != null) {
			// Dropping the repeats first lets end() stop the old pulse instead of letting it cycle
			// on.
			animator.setRepeatCount(0);
			animator.end();
		}
		icon.clearAnimation();
		icon.clearColorFilter();

		//Build animator
		animator = ObjectAnimator.ofObject(icon, "colorFilter", new ArgbEvaluator(), startColor, endColor);
		animator.setDuration(500);
		animator.setRepeatMode(ValueAnimator.REVERSE);
		// Animation.INFINITE is -1, the same as ValueAnimator.INFINITE. With REVERSE, each 500 ms
		// leg alternates gold and grey.
		animator.setRepeatCount(Animation.INFINITE);
		//Start animator
		animator.start();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = null;
		
		//No container, no view
		if (container == null) {
			return null;
		}
		
		//Inflate layout, get context
		rootView = inflater.inflate(R.layout.wizard3, container, false);
		context = Wizard_Page.appContext;
		
		//set up icon
		icon = (ImageView) rootView.findViewById(R.id.D_Button);
		//get frame
		frame = (ImageView) rootView.findViewById(R.id.imageView1);
		//pulse on layout
		frame.getViewTreeObserver().addOnGlobalLayoutListener(new WizardPage3LayoutListener(this));
		
		return rootView;
	}

	//Stop the endless pulse with the page's view
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// animator stays null if no layout pass ran before the view went away.
		if (animator != null)
			animator.cancel();
	}

	
}
