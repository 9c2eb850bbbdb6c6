/*
 * Run on the UI thread when the audio folder listing comes back null: hides the progress view,
 * clears isUpdating and shows the empty notice.
 */
package selnoza.com;

class VideoLoadFailedRunnable implements Runnable {

    final VideoLoadTask loadTask;

    VideoLoadFailedRunnable(VideoLoadTask videoLoadTask) {
	this.loadTask = videoLoadTask;
    }

    @Override
    public void run() {
	this.loadTask.downloads.progressView.dismiss();
	this.loadTask.downloads.isUpdating = false;
	this.loadTask.downloads.showNoDownloads();
    }
}
