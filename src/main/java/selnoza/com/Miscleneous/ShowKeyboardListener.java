/*
 * Makes a MaterialTextField's input view visible when the animation starts and, when it ends, asks
 * the input method manager to show the soft keyboard for that view; cancel and repeat do nothing.
 */
package selnoza.com.Miscleneous;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardListener implements com.nineoldandroids.animation.Animator.AnimatorListener {

	final MaterialTextField textField;
	ShowKeyboardListener(MaterialTextField textField) {
		this.textField = textField;
	}

	@Override
	public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
		textField.inputView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
		InputMethodManager imm = (InputMethodManager) textField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system may
		// ignore it.
		imm.showSoftInput(textField.inputView, InputMethodManager.SHOW_IMPLICIT);
	}

	@Override
	public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {}
	@Override
	public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {}
}
