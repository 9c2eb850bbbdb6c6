package selnoza.com;

import android.widget.Toast;

import selnoza.com.interfaces.ConfirmListener;
import selnoza.com.storage.BookmarkStore;

class BookmarkClearListener implements ConfirmListener {

    final Settings_Activity settings;

    BookmarkClearListener(Settings_Activity settings_Activity) {
	this.settings = settings_Activity;
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onConfirmed() {
	BookmarkStore.clear(this.settings.context, "BOOKMARK_HEADING", "BOOKMARK_HEADING");
	BookmarkStore.clear(this.settings.context, "BOKMARK_SUBHEADING", "BOKMARK_SUBHEADING");
	BookmarkStore.clear(this.settings.context, "BOOKMARK_ICON_PATHS", "BOOKMARK_ICON_PATHS");
	Toast.makeText(this.settings.context, "Bookmark List Cleared Successfully", 0).show();
    }
}
