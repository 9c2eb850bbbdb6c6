/*
 * When the list dialog's first checkbox changes, sets the second to the opposite state, so
 * checking one clears the other and unchecking re-checks it.
 */
package selnoza.com.dialog;

import android.view.View;

import selnoza.com.Miscleneous.CheckChangeListener;

class CheckBox1ChangeListener implements CheckChangeListener {
	CheckBox1ChangeListener(ListDialogBuilder listDialogBuilder) {
		outer = listDialogBuilder;
	}
	final ListDialogBuilder outer;
	@Override
	public void onCheckedChanged(View v, boolean isChecked) {
		if (isChecked) {
			outer.checkBox2.setChecked(false);
		} else outer.checkBox2.setChecked(true);
	}
	
}
