/*
 * After the user confirms, clears the three stored bookmark collections (headings, subheadings and
 * icon paths) through BookmarkStore, then shows a success toast.
 */
package selnoza.com;

import android.widget.Toast;

import selnoza.com.listener.ConfirmListener;
import selnoza.com.utils.BookmarkStore;

class BookmarkClearListener implements ConfirmListener {

    final Settings_Activity settings;

    BookmarkClearListener(Settings_Activity settings_Activity) {
	this.settings = settings_Activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
	BookmarkStore.clear(this.settings.context, "BOOKMARK_HEADING", "BOOKMARK_HEADING");
	// This key, spelled BOKMARK_SUBHEADING, has to match the key the subheadings are stored under,
	// or they are left in place.
	BookmarkStore.clear(this.settings.context, "BOKMARK_SUBHEADING", "BOKMARK_SUBHEADING");
	BookmarkStore.clear(this.settings.context, "BOOKMARK_ICON_PATHS", "BOOKMARK_ICON_PATHS");
	Toast.makeText(this.settings.context, "Bookmark List Cleared Successfully", Toast.LENGTH_SHORT).show();
    }
}
