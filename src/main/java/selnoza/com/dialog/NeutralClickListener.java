/*
 * Neutral-button handler for the three-button dialog: dismisses it, then calls onNeutralClick when
 * a listener is set.
 */
package selnoza.com.dialog;

import android.view.View;

class NeutralClickListener implements View.OnClickListener {
	NeutralClickListener(ThreeButtonDialogBuilder threeButtonDialogBuilder) {
		outer = threeButtonDialogBuilder;
	}
	final ThreeButtonDialogBuilder outer;
	@Override
	public void onClick(View arg0) {
		outer.dismiss();
		if (outer.listener!=null)
			outer.listener.onNeutralClick();
		
	}
	
}
