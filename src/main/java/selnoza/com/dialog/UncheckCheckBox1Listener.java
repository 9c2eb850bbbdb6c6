/*
 * Attached to the alert dialog's second checkbox: when that box becomes checked, unchecks the
 * first so the two are never checked together.
 */
package selnoza.com.dialog;

import android.widget.CompoundButton;

class UncheckCheckBox1Listener implements CompoundButton.OnCheckedChangeListener {
	UncheckCheckBox1Listener(AlertDialogBuilder alertDialogBuilder) {
		outer = alertDialogBuilder;
	}
	final AlertDialogBuilder outer;
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) outer.checkBox1.setChecked(false);
	}
}
