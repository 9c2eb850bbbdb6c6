/*
 * Negative-button handler: dismisses the alert dialog, then calls onCancel if a listener is set.
 */
package selnoza.com.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	CancelClickListener(AlertDialogBuilder alertDialogBuilder) {
		outer = alertDialogBuilder;
	}
	final AlertDialogBuilder outer;
	@Override
	public void onClick(View v) {
		outer.dismiss();
		if (outer.listener!=null)
			outer.listener.onCancel();
	}
	
}
