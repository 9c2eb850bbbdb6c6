package selnoza.com.Miscleneous;

import com.a.a.am;
import com.a.a.at;

class HeightUpdateListener implements at {

	final MaterialTextField textField;
	HeightUpdateListener(MaterialTextField textField) {
		this.textField = textField;
	}

	@Override
	public void a(am animation) {
		Integer val = (Integer) animation.m();
		textField.expandingView.getLayoutParams().height = val;
		textField.expandingView.requestLayout();
	}
}
