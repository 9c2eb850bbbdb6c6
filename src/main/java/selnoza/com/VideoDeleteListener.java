/*
 * Runs after the user confirms deleting a video file. It deletes the file at the shared
 * selectedPosition and, on success, removes that entry from both videoAdapter and videoFiles,
 * redraws videoList and closes the options dialog.
 */
package selnoza.com;

import android.widget.Toast;

import java.io.File;

import selnoza.com.listener.ConfirmListener;

class VideoDeleteListener implements ConfirmListener {

    final VideoOptionListener optionListener;

    VideoDeleteListener(VideoOptionListener videoOptionListener) {
	this.optionListener = videoOptionListener;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
	// File.delete returns false when it fails, which skips every list change and shows the error
	// toast instead.
	if (((File) this.optionListener.longClickListener.downloads.videoFiles.get(this.optionListener.longClickListener.downloads.selectedPosition)).delete()) {
	    Toast.makeText(this.optionListener.longClickListener.downloads.context, "File Deleted Succesfully", Toast.LENGTH_SHORT).show();
	    // The adapter and videoFiles drop the same index, so adapter rows and list entries keep
	    // matching by position.
	    this.optionListener.longClickListener.downloads.videoAdapter.removeItem(this.optionListener.longClickListener.downloads.selectedPosition);
	    this.optionListener.longClickListener.downloads.videoFiles.remove(this.optionListener.longClickListener.downloads.selectedPosition);
	    this.optionListener.longClickListener.downloads.videoList.invalidateViews();
	    this.optionListener.longClickListener.downloads.optionsDialog.dismiss();
	    return;
	}
	Toast.makeText(this.optionListener.longClickListener.downloads.context, "Unable To Delete File", Toast.LENGTH_SHORT).show();
    }
}
