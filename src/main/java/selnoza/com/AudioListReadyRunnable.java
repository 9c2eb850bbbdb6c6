/*
 * Posted on the UI thread once AudioLoadTask has built videoAdapter. It attaches the adapter to
 * videoList, hides the progress view, clears isUpdating, binds the video section's listeners and
 * shows the empty notice when no files were found.
 */
package selnoza.com;

class AudioListReadyRunnable implements Runnable {

    final AudioLoadTask loadTask;

    AudioListReadyRunnable(AudioLoadTask audioLoadTask) {
	this.loadTask = audioLoadTask;
    }

    @Override
    public void run() {
	if (this.loadTask.downloads.videoFiles != null) {
	    this.loadTask.downloads.videoList.setAdapter(this.loadTask.downloads.videoAdapter);
	    this.loadTask.downloads.progressView.dismiss();
	    this.loadTask.downloads.isUpdating = false;
	    this.loadTask.downloads.bindListListeners(this.loadTask.downloads.videoSection);
	    if (this.loadTask.downloads.videoFiles.size() == 0) {
		this.loadTask.downloads.showNoDownloads();
	    }
	}
    }
}
