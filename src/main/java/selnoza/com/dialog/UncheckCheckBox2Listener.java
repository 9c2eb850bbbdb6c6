/*
 * Attached to the alert dialog's first checkbox: when that box becomes checked, unchecks the
 * second so the two are never checked together.
 */
package selnoza.com.dialog;

import android.widget.CompoundButton;

class UncheckCheckBox2Listener implements CompoundButton.OnCheckedChangeListener {
	UncheckCheckBox2Listener(AlertDialogBuilder alertDialogBuilder) {
		outer = alertDialogBuilder;
	}
	final AlertDialogBuilder outer;
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) outer.checkBox2.setChecked(false);
	}
	
}
