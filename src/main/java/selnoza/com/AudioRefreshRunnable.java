/*
 * Posted after each thumbnail is set, so videoList redraws its visible rows with the new data.
 */
package selnoza.com;

class AudioRefreshRunnable implements Runnable {

    final AudioLoadTask loadTask;

    AudioRefreshRunnable(AudioLoadTask audioLoadTask) {
	this.loadTask = audioLoadTask;
    }

    @Override
    public void run() {
	this.loadTask.downloads.videoList.invalidateViews();
    }
}
