package selnoza.com.wizard;

import android.view.ViewTreeObserver;

//Fires animateIcon() when layout bounds have been computed
class WizardPage4LayoutListener implements
ViewTreeObserver.OnGlobalLayoutListener {
	final WizardPage4Fragment page;

	WizardPage4LayoutListener(WizardPage4Fragment f) {
		page = f;
	}

	/**
	 * size must be set before animateIcon reads it. Removing the listener first keeps the relayout
	 * from re-firing this.
	 */
	@Override
	public void onGlobalLayout() {
		//When layout ready
		//store frame size
		page.size = page.frame.getHeight();
		//remove listener
		WizardPage4Fragment.removeLayoutListener(page.frame, this);
		//style icon
		page.animateIcon();
	}
}
