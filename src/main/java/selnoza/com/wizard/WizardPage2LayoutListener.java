package selnoza.com.wizard;

import android.view.ViewTreeObserver;

//Fires styleIcon() when layout bounds have been computed
class WizardPage2LayoutListener implements
		ViewTreeObserver.OnGlobalLayoutListener {
	final WizardPage2Fragment page;

	WizardPage2LayoutListener(WizardPage2Fragment f) {
		page = f;
	}

	/**
	 * size must be set before styleIcon reads it. Removing the listener first stops the relayout
	 * that styling causes from firing this again.
	 */
	@Override
	public void onGlobalLayout() {
		//When layout ready
		//store frame size
		page.size = page.frame.getHeight();
		//remove listener
		WizardPage2Fragment.removeLayoutListener(page.frame, this);
		//style icon
		page.styleIcon();
	}
}
