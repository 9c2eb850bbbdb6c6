/*
 * Dialog whose back key always clicks the negative button, so back dismisses and reports
 * onNegativeClick just as a tap would.
 */
package selnoza.com.dialog;

import android.app.Dialog;
import android.content.Context;

class ThreeButtonBackKeyDialog extends Dialog {
	final ThreeButtonDialogBuilder outer;
	ThreeButtonBackKeyDialog(ThreeButtonDialogBuilder threeButtonDialogBuilder, Context context, int r_style) {
		super(context, r_style);
		outer = threeButtonDialogBuilder;
	}
	@Override
	public void onBackPressed() {
		outer.negativeButton.performClick();
	}
}
