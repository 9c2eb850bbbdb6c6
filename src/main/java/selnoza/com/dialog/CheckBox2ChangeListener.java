/*
 * When the list dialog's second checkbox changes, sets the first to the opposite state, so
 * checking one clears the other and unchecking re-checks it.
 */
package selnoza.com.dialog;

import android.view.View;

import selnoza.com.Miscleneous.CheckChangeListener;

class CheckBox2ChangeListener implements CheckChangeListener {
	CheckBox2ChangeListener(ListDialogBuilder listDialogBuilder) {
		outer = listDialogBuilder;
	}
	final ListDialogBuilder outer;
	@Override
	public void onCheckedChanged(View v, boolean isChecked) {
		if (isChecked) {
			outer.checkBox1.setChecked(false);
		} else outer.checkBox1.setChecked(true);
	}
	
}
