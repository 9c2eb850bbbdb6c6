package selnoza.com.wizard;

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
import android.widget.ImageView;

import selnoza.com.R;
import selnoza.com.Wizard_Page;

/**
 * Wizard page showing the wizard_2 layout
 * @see Wizard_Page
 */
public class WizardPage2Fragment extends Fragment {

	Context context;
	ImageView icon;
	ImageView frame;
	int size;
	
	//Remove listener depending on platform(deprecated)
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void removeLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
		// removeOnGlobalLayoutListener exists only from API 16, so older devices need the
		// deprecated name.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
		}
		else {
			v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
		}
	}
	
    public void styleIcon() {
    	//set filter to grey
        icon.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
    	//set layout params
    	//(frame height / 10.6)x(frame height / 10.6)
        icon.getLayoutParams().height = (int) (size / 10.6);
        // Example: a 1060 px frame gives a 100 x 100 px icon, bottomMargin 130, and leftMargin up
        // by about 388.
        icon.getLayoutParams().width = (int) (size / 10.6);
        // The cast throws unless the icon's parent gives it margin layout params.
        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) icon.getLayoutParams();
        //offset from bottom and left relative to the frame height
        param.bottomMargin = (int) (size / 8.1F);
        // This adds to the current margin, so a second run would shift the icon again.
        param.leftMargin = (int) (param.leftMargin + size * 0.56F - (float) (size * 0.56F / 2.9));
        icon.setLayoutParams(param);
    }
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = null;
		//No container, no view
		if (container == null) {
			return null;
		}
		
		//inflate wizard_2 and get context
		rootView = inflater.inflate(R.layout.wizard_2, container, false);
		context = Wizard_Page.appContext;
		icon = (ImageView) rootView.findViewById(R.id.D_Button);
		
		//listen for resize events
		frame = (ImageView) rootView.findViewById(R.id.imageView1);
		// The frame height is 0 until the first layout pass, so sizing waits for this listener.
		frame.getViewTreeObserver().addOnGlobalLayoutListener(new WizardPage2LayoutListener(this));
		
		return rootView;
	}
}
