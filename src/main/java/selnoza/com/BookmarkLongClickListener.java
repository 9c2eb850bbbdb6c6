/*
 * Opens an options dialog when a bookmark row is long-pressed. The pressed position and the dialog
 * go to a BookmarkOptionClickListener, which carries out whichever option is picked.
 */
package selnoza.com;

import android.view.View;
import android.widget.AdapterView;

import selnoza.com.Adapters.ContextMenuAdapter;
import selnoza.com.dialog.ListDialogBuilder;

class BookmarkLongClickListener implements AdapterView.OnItemLongClickListener {
    final MainActivity activity;

    BookmarkLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // Makes BookmarkClickListener skip the item tap that can follow this long press.
        activity.ignoredFlag = true;
        final ListDialogBuilder dialogBuilder = new ListDialogBuilder();
        dialogBuilder.show(MainActivity.context, "Select Options", R.drawable.options_icon, new ContextMenuAdapter(MainActivity.context, new String[]{"Open in New Tab", "Share Url", "Remove Bookmark"}), false, false);
        dialogBuilder.getOptionListView().setOnItemClickListener(new BookmarkOptionClickListener(this, position, dialogBuilder));
        // Returning false leaves the long press unconsumed; the ignoredFlag set above guards
        // against a following item click.
        return false;
    }
}
