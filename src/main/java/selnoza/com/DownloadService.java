/*
 * Turns the downloading list's clicks into either service commands or a removal prompt for
 * Our_Downloads, reloading the stored download by its id each time.
 */
package selnoza.com;

import android.content.Intent;

import selnoza.com.dialog.AlertDialogBuilder;
import selnoza.com.listeners.DownloadActionListener;
import selnoza.com.tasks.TaskStore;

// The downloading list's clicks: the row's action button pauses (1), resumes (2) or retries (4); the row asks to remove
class DownloadService implements DownloadActionListener {

    final Our_Downloads downloads;

    DownloadService(Our_Downloads our_Downloads) {
	this.downloads = our_Downloads;
    }

    @Override
    public void onActionClick(String id, int actionType) {
	// Action 0 sends nothing at all.
	if (actionType == 0) {
	    return;
	}
	Intent serviceIntent = this.downloads.createServiceIntent(TaskStore.load(this.downloads, id));
	// Only action 1 becomes command 1; every other nonzero action, retry included, is sent as
	// command 2.
	serviceIntent.putExtra("COMMAND", actionType == 1 ? 1 : 2);
	this.downloads.startService(serviceIntent);
    }

    @Override
    public void onItemClick(String id, int progress) {
	AlertDialogBuilder mBuilder = new AlertDialogBuilder(this.downloads);
	mBuilder.show("Remove this Download from the List?", "Cancel", "Yes", "Remove Download?", R.drawable.delete_download, false);
	// The listener gets the row's progress, the reloaded item and its id, for use when the user
	// confirms.
	mBuilder.setListener(new RemoveDownloadListener(this, mBuilder, progress, TaskStore.load(this.downloads, id), id));
    }
}
