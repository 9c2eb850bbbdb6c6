/*
 * Removes a download task after the user confirms. It closes the dialog and stops with a toast
 * when the status is 3 or 4. Otherwise it starts the service with the intent from
 * createServiceIntent, adding the task id under C_T_ID and command 6.
 */
package selnoza.com;

import android.content.Intent;
import android.widget.Toast;

import selnoza.com.dialog.AlertDialogBuilder;
import selnoza.com.listener.ConfirmListener;
import selnoza.com.download.DownloadItem;

class RemoveDownloadListener implements ConfirmListener {

    final DownloadService downloadService;
    private final AlertDialogBuilder dialog;
    private final int status;
    private final DownloadItem downloadItem;
    private final String taskId;

    RemoveDownloadListener(DownloadService downloadService, AlertDialogBuilder alertDialogBuilder, int status, DownloadItem downloadItem, String taskId) {
	this.downloadService = downloadService;
	this.dialog = alertDialogBuilder;
	this.status = status;
	this.downloadItem = downloadItem;
	this.taskId = taskId;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
	// Dismissed first, so the dialog closes on both branches.
	this.dialog.dismiss();
	// Status 3 and 4 mean the task has already been removed
	if (this.status == 4 || this.status == 3) {
	    Toast.makeText(this.downloadService.downloads.context, "Already Removed!!", Toast.LENGTH_SHORT).show();
	    return;
	}
	Intent serviceIntent = this.downloadService.downloads.createServiceIntent(this.downloadItem);
	serviceIntent.putExtra("C_T_ID", this.taskId);
	// 6 is the COMMAND value this removal request sends along with the task id.
	serviceIntent.putExtra("COMMAND", 6);
	this.downloadService.downloads.startService(serviceIntent);
    }
}
