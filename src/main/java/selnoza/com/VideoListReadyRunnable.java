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
	if (this.loadTask.downloads.tasks != null) {
	    this.loadTask.downloads.audioAdapter = new AudioAdapter(this.loadTask.downloads.context, FileListUtils.getFileNames(this.loadTask.downloads.tasks), FileListUtils.getFormattedSizes(this.loadTask.downloads.tasks));
	    this.loadTask.downloads.audioList.setAdapter(this.loadTask.downloads.audioAdapter);
	    this.loadTask.downloads.bindListListeners(this.loadTask.downloads.audioSection);
	    this.loadTask.downloads.progressView.dismiss();
	    if (this.loadTask.downloads.tasks.size() == 0) {
		this.loadTask.downloads.showNoDownloads();
		return;
	    }
	    return;
	}
	this.loadTask.downloads.showNoDownloads();
    }
}
