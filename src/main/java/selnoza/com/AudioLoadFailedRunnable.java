/*
 * Run on the UI thread when the video folder listing comes back null: hides the progress view,
 * clears isUpdating and shows the empty notice.
 */
package selnoza.com;

class AudioLoadFailedRunnable implements Runnable {

    final AudioLoadTask loadTask;

    AudioLoadFailedRunnable(AudioLoadTask audioLoadTask) {
	this.loadTask = audioLoadTask;
    }

    @Override
    public void run() {
	this.loadTask.downloads.progressView.dismiss();
	this.loadTask.downloads.isUpdating = false;
	this.loadTask.downloads.showNoDownloads();
    }
}
