/*
 * Cancel handler for the search dialog: dismisses it, then calls onCancel if a listener is set.
 */
package selnoza.com.dialog;

import android.view.View;

class SearchCancelListener implements View.OnClickListener {
	SearchCancelListener(SearchDialogBuilder searchDialogBuilder) {
		outer = searchDialogBuilder;
	}
	final SearchDialogBuilder outer;
	@Override
	public void onClick(View v) {
		outer.dismiss();
		if (outer.listener!=null) outer.listener.onCancel();
	}
	
}
