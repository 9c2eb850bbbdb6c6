package selnoza.com.wizard;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import selnoza.com.R;
import selnoza.com.Wizard_Page;

/**
 * Wizard page showing the wizard4 layout
 * @see Wizard_Page
 */
public class WizardPage4Fragment extends Fragment {

	Context context;
	ImageView icon;
	ImageView frame;
	int size = 0;
	ObjectAnimator animator;

	//removes a global layout listener using the method for the api level
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void removeLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
		// Devices before API 16 only have the deprecated removeGlobalOnLayoutListener.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
		}
		else {
			v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
		}
	}

	//function to animate image
	public void animateIcon() {
		// Example: a 1060 px frame gives a 100 x 100 px icon, bottomMargin 130, and leftMargin up
		// by about 388.
		icon.getLayoutParams().height= (int) (size / 10.6); //image height
		icon.getLayoutParams().width = (int) (size / 10.6); // image width
		ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) icon.getLayoutParams(); //offsets icon relative to the frame height
		param.bottomMargin = (int) (size / 8.1F);
		// This adds to the current margin, so each call shifts the icon again.
		param.leftMargin = (int) (param.leftMargin + size * 0.56F - (float) (size * 0.56F / 2.9));
		icon.setLayoutParams(param);
		//Scale animation
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.scale);
		
		//remove animator
		if (animator != null) {
			animator.setRepeatCount(0);
			animator.end();
		}
		
		//remove any filters or applied animations
		icon.clearAnimation();
		// Clearing drops any earlier filter; the blue filter set below is the one that stays.
		icon.clearColorFilter();
		
		//apply the animation
		icon.setAnimation(anim);
		anim.start();
		//set icon color
		int color = Color.parseColor("#0887f7");
        // SRC_IN tints only the icon's opaque pixels, so its shape is kept.
        icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = null;
		//no container, no view
		if (container == null) {
			return null;
		}
		//inflate wizard layout
		rootView = inflater.inflate(R.layout.wizard4, container, false);
		// This must be set before the listener is added, because animateIcon loads the scale
		// animation with it.
		context = Wizard_Page.appContext;
		
		//get icon
		icon = (ImageView) rootView.findViewById(R.id.D_Button);
		//run action once layout is complete
		frame = (ImageView) rootView.findViewById(R.id.imageView1);
		// The frame height is 0 until the first layout pass, so sizing waits for this listener.
		frame.getViewTreeObserver().addOnGlobalLayoutListener(new WizardPage4LayoutListener(this));

		return rootView;
	}

}
