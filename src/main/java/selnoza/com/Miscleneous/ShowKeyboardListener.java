package selnoza.com.Miscleneous;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardListener implements com.a.a.b {

	final MaterialTextField textField;
	ShowKeyboardListener(MaterialTextField textField) {
		this.textField = textField;
	}

	@Override
	public void a(com.a.a.a animation) {
		textField.inputView.setVisibility(View.VISIBLE);
	}

	@Override
	public void b(com.a.a.a animation) {
		InputMethodManager imm = (InputMethodManager) textField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(textField.inputView, InputMethodManager.SHOW_IMPLICIT);
	}

	@Override
	public void c(com.a.a.a animation) {}
	@Override
	public void d(com.a.a.a animation) {}
}
