/*
 * Carries out the option picked from the bookmark long-press dialog for one stored position. Index
 * 0 opens the URL in a new tab, 1 shares the title and URL through a system chooser, and 2 deletes
 * the bookmark. For any index the drawer is closed and the dialog dismissed.
 */
package selnoza.com;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import selnoza.com.dialog.ListDialogBuilder;

class BookmarkOptionClickListener implements AdapterView.OnItemClickListener {
    final BookmarkLongClickListener parent;
    private final int position;

    private final ListDialogBuilder dialog;

    BookmarkOptionClickListener(BookmarkLongClickListener parent, int position, ListDialogBuilder dialog) {
        this.parent = parent;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int item, long id) {
        // Indexes follow the label order given to ContextMenuAdapter in BookmarkLongClickListener
        // ("Open in New Tab", "Share Url", "Remove Bookmark"), so reordering the labels means
        // reordering these branches.
        if (item == 0)
            parent.activity.openNewTab(parent.activity.bookmarkAdapter.getUrl(position));
        else if (item == 1) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, parent.activity.bookmarkAdapter.getTitle(position));
            intent.putExtra(Intent.EXTRA_TEXT, parent.activity.bookmarkAdapter.getUrl(position));
            parent.activity.startActivity(Intent.createChooser(intent, "Choose Share App"));
        } else if (item == 2) {
            // The bookmark is removed through the activity and from the adapter's list, then the
            // adapter is notified so the list redraws without the row.
            parent.activity.removeBookmark(position);
            parent.activity.bookmarkAdapter.removeItem(position);
            parent.activity.bookmarkAdapter.notifyDataSetChanged();
            parent.activity.bookmarkAdapter.notifyDataSetInvalidated();
        }
        parent.activity.drawerLayout.closeDrawers();
        dialog.dismiss();
    }
}
