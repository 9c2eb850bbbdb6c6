/*
 * Toggles a TouchCheckBox on click, starting its uncheck animation when it is checked and its
 * check animation otherwise.
 */
package selnoza.com.Miscleneous;

import android.view.View;

class CheckBoxClickListener implements View.OnClickListener {

	final TouchCheckBox checkBox;
	CheckBoxClickListener(TouchCheckBox checkBox) {
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View v) {
		if (checkBox.checked) {
			checkBox.startUncheckAnimation();
		} else {
			checkBox.startCheckAnimation();
		}
	}
}
