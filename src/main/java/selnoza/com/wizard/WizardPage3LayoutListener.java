package selnoza.com.wizard;

import android.view.ViewTreeObserver;

class WizardPage3LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final WizardPage3Fragment page;
	
	//set up relation
	WizardPage3LayoutListener(WizardPage3Fragment f) {
		page = f;
	}
	/**
	 * Sets size before pulseColor reads it. Removing the listener first stops the relayout from
	 * restarting the pulse.
	 */
	@Override
	public void onGlobalLayout() {
		//get frame height
		page.size = page.frame.getHeight();
		//remove layout listener
		WizardPage3Fragment.removeLayoutListener(page.frame, this);
		//pulse icon colors
		page.pulseColor();
	}

	
}
