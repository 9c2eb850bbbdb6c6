/*
 * List row tap: dismisses the dialog unless auto-dismiss was disabled, then passes the zero-based
 * adapter position to the ListCallback if one is set.
 */
package selnoza.com.dialog;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
	ListItemClickListener(ListDialogBuilder listDialogBuilder) {
		outer = listDialogBuilder;
	}
	final ListDialogBuilder outer;
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		if (outer.autoDismiss==true) outer.dismiss();
		if (outer.listener!=null) outer.listener.onItemSelected(position);
	}
	
}
