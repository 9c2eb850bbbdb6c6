/*
 * On a long press of an audio entry, sets longPressed and shows a list dialog built from the
 * shared menuItems. It wires in an AudioOptionListener that remembers the pressed position.
 */
package selnoza.com;

import android.view.View;
import android.widget.AdapterView;

import selnoza.com.Adapters.ContextMenuAdapter;
import selnoza.com.dialog.ListDialogBuilder;

class AudioItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final Our_Downloads downloads;

    AudioItemLongClickListener(Our_Downloads our_Downloads) {
	this.downloads = our_Downloads;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
	// Set first so that AudioItemClickListener ignores the click that follows.
	this.downloads.longPressed = true;
	ListDialogBuilder taskOptionsDialog = new ListDialogBuilder();
	taskOptionsDialog.show(this.downloads.context, "Select Option", R.drawable.about_icon, new ContextMenuAdapter(this.downloads.context, this.downloads.menuItems), false, true);
	taskOptionsDialog.setLinearVisibility(ListDialogBuilder.OFF);
	taskOptionsDialog.setListener(new AudioOptionListener(this, position, taskOptionsDialog));
	// Returning false leaves the long press unconsumed, so the list can still deliver a click when
	// the finger lifts.
	return false;
    }
}
