/*
 * Row click that checks the second box if the first is checked, otherwise the first, so each click
 * moves the check to the box that was clear.
 */
package selnoza.com.dialog;

import android.view.View;

class DownloadToggleListener implements View.OnClickListener {
	DownloadToggleListener(ListDialogBuilder listDialogBuilder) {
		outer = listDialogBuilder;
	}
	final ListDialogBuilder outer;
	@Override
	public void onClick(View v) {
		if (outer.checkBox1.isChecked()) outer.checkBox2.setChecked(true);
		else outer.checkBox1.setChecked(true);
	}
	
}
