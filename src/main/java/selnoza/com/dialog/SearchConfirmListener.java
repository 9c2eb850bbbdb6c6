/*
 * Confirm handler: dismisses the search dialog, then passes the text from getInputText to onInput
 * if a listener is set.
 */
package selnoza.com.dialog;

import android.view.View;

class SearchConfirmListener implements View.OnClickListener {
	SearchConfirmListener(SearchDialogBuilder searchDialogBuilder) {
		outer = searchDialogBuilder;
	}
	final SearchDialogBuilder outer;
	@Override
	public void onClick(View v) {
		outer.dismiss();
		if (outer.listener!=null) outer.listener.onInput(outer.getInputText());
	}
	
}
