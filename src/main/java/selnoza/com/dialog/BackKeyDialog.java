/*
 * Dialog whose back key, in mode 0, clicks the builder's negative button, so back dismisses and
 * reports onCancel like a tap.
 */
package selnoza.com.dialog;

import android.app.Dialog;
import android.content.Context;

class BackKeyDialog extends Dialog {
	final AlertDialogBuilder outer;
	BackKeyDialog(AlertDialogBuilder alertDialogBuilder, Context context, int r_style, int _mode) {
		super(context, r_style);
		outer = alertDialogBuilder;
		mode = _mode;
	}


	private final int mode;

	
	@Override
	public void onBackPressed() {
		if (mode==0)outer.negativeButton.performClick();
	}
	
}
