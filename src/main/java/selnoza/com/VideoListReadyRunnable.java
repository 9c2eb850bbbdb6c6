/*
 * Posted on the UI thread by VideoLoadTask after the audio folder is listed and sorted. It builds
 * an AudioAdapter from the names and formatted sizes of audioFiles, attaches it to audioList,
 * binds the audio section's listeners and hides the progress view. An empty list then shows the
 * empty notice, and a null list shows only the empty notice.
 */
package selnoza.com;

import selnoza.com.Adapters.AudioAdapter;
import selnoza.com.Miscleneous.FileListUtils;

class VideoListReadyRunnable implements Runnable {

    final VideoLoadTask loadTask;

    VideoListReadyRunnable(VideoLoadTask videoLoadTask) {
	this.loadTask = videoLoadTask;
    }

    @Override
    public void run() {
	if (this.loadTask.downloads.audioFiles != null) {
	    // The adapter is built here on the UI thread, after VideoLoadTask has set audioAdapter to
	    // null.
	    this.loadTask.downloads.audioAdapter = new AudioAdapter(this.loadTask.downloads.context, FileListUtils.getFileNames(this.loadTask.downloads.audioFiles), FileListUtils.getFormattedSizes(this.loadTask.downloads.audioFiles));
	    this.loadTask.downloads.audioList.setAdapter(this.loadTask.downloads.audioAdapter);
	    this.loadTask.downloads.bindListListeners(this.loadTask.downloads.audioSection);
	    this.loadTask.downloads.progressView.dismiss();
	    if (this.loadTask.downloads.audioFiles.size() == 0) {
		this.loadTask.downloads.showNoDownloads();
		return;
	    }
	    return;
	}
	this.loadTask.downloads.showNoDownloads();
    }
}
