/*
 * Loads the audio section's folder with AsyncTask. onPreExecute shows the progress view, sets
 * isUpdating and switches to the audio section. The background pass lists the folder, sorts it
 * with AudioFileComparator, reverses it and posts VideoListReadyRunnable, or posts
 * VideoLoadFailedRunnable on a null result. onLoadFinished then hides the progress view and clears
 * isUpdating.
 */
package selnoza.com;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import selnoza.com.Miscleneous.FileListUtils;

class VideoLoadTask extends AsyncTask {

    final Our_Downloads downloads;

    VideoLoadTask(Our_Downloads our_Downloads) {
	this.downloads = our_Downloads;
    }

    @Override
    protected Object doInBackground(Object[] params) {
	return loadAudios();
    }

    @Override
    protected void onPostExecute(Object result) {
	onLoadFinished((Void) result);
    }

    protected Void loadAudios(Void... params) {
	// The old list is emptied only when it has items; the next line replaces it either way.
	if (!(this.downloads.audioFiles == null || this.downloads.audioFiles.size() <= 0 || this.downloads.audioFiles == null)) {
	    this.downloads.audioFiles.clear();
	}
	// The last argument passed to listDownloads is 1 here, while AudioLoadTask passes 0 for the
	// video section.
	this.downloads.audioFiles = (ArrayList) FileListUtils.listDownloads(this.downloads.context, new File(this.downloads.getSectionFolder(this.downloads.audioSection)), 1);
	if (this.downloads.audioFiles == null) {
	    this.downloads.runOnUiThread(new VideoLoadFailedRunnable(this));
	} else {
	    // Sort, then reverse the order
	    File[] files = FileListUtils.toFileArray(this.downloads.audioFiles);
	    Arrays.sort(files, new AudioFileComparator(this));
	    this.downloads.audioFiles = (ArrayList) FileListUtils.toList(files);
	    Collections.reverse(this.downloads.audioFiles);
	    // Cleared so that onLoadFinished reattaches an adapter only when VideoListReadyRunnable
	    // has built a new one.
	    this.downloads.audioAdapter = null;
	    this.downloads.runOnUiThread(new VideoListReadyRunnable(this));
	}
	return null;
    }

    protected void onLoadFinished(Void result) {
	super.onPostExecute(result);
	// Skipped while audioAdapter is null; otherwise the adapter is attached and the audio
	// section's listeners are bound again.
	if (this.downloads.audioAdapter != null) {
	    this.downloads.audioList.setAdapter(this.downloads.audioAdapter);
	    this.downloads.bindListListeners(this.downloads.audioSection);
	}
	this.downloads.progressView.dismiss();
	this.downloads.isUpdating = false;
    }

    @Override
    protected void onPreExecute() {
	super.onPreExecute();
	this.downloads.progressView.show("Working Please Wait!!");
	this.downloads.isUpdating = true;
	this.downloads.showSection(this.downloads.audioSection);
	this.downloads.hideNoDownloads();
    }
}
