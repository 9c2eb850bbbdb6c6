/*
 * Forwards clicks on the view it is attached to into the MaterialTextField's handleClick method.
 */
package selnoza.com.Miscleneous;

import android.view.View;

class TextFieldClickListener implements View.OnClickListener {

	final MaterialTextField textField;
	TextFieldClickListener(MaterialTextField textField) {
		this.textField = textField;
	}

	@Override
	public void onClick(View v) {
		textField.handleClick();
	}
}
