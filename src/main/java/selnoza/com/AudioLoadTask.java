/*
 * Loads the video section's folder with AsyncTask. onPreExecute shows the progress view, sets
 * isUpdating and switches to the video section. The background pass lists the folder, sorts it
 * with VideoFileComparator, reverses it, builds videoAdapter and posts AudioListReadyRunnable. It
 * then sets each row's thumbnail in turn and posts a redraw after each one. A null listing posts
 * AudioLoadFailedRunnable instead, and the posted runnables, not onPostExecute, finish the UI
 * work.
 */
package selnoza.com;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import selnoza.com.Adapters.MediaListAdapter;
import selnoza.com.Miscleneous.FileListUtils;
import selnoza.com.Miscleneous.MediaTypeDetector;

class AudioLoadTask extends AsyncTask {

    final Our_Downloads downloads;

    AudioLoadTask(Our_Downloads our_Downloads) {
	this.downloads = our_Downloads;
    }

    @Override
    protected Object doInBackground(Object[] params) {
	return loadVideos();
    }

    @Override
    protected void onPostExecute(Object result) {
	onLoadFinished((Void) result);
    }

    protected Void loadVideos(Void... params) {
	// The old list is emptied only when it has items; the next line replaces it either way.
	if (!(this.downloads.videoFiles == null || this.downloads.videoFiles.size() <= 0 || this.downloads.videoFiles == null)) {
	    this.downloads.videoFiles.clear();
	}
	// The last argument passed to listDownloads is 0 here, while VideoLoadTask passes 1 for the
	// audio section.
	this.downloads.videoFiles = (ArrayList) FileListUtils.listDownloads(this.downloads.context, new File(this.downloads.getSectionFolder(this.downloads.videoSection)), 0);
	if (this.downloads.videoFiles == null) {
	    this.downloads.runOnUiThread(new AudioLoadFailedRunnable(this));
	} else {
	    // Sort, then reverse the order
	    File[] files = FileListUtils.toFileArray(this.downloads.videoFiles);
	    Arrays.sort(files, new VideoFileComparator(this));
	    this.downloads.videoFiles = (ArrayList) FileListUtils.toList(files);
	    Collections.reverse(this.downloads.videoFiles);
	    if (this.downloads.videoFiles != null) {
		this.downloads.videoAdapter = new MediaListAdapter(this.downloads.context, FileListUtils.getFileNames(this.downloads.videoFiles), FileListUtils.getFormattedSizes(this.downloads.videoFiles), FileListUtils.createNullList(this.downloads.videoFiles));
		// The adapter is posted before any thumbnail is set, so rows appear first and fill in as
		// each AudioRefreshRunnable redraws videoList.
		this.downloads.runOnUiThread(new AudioListReadyRunnable(this));
		// Fill in each item's detail one by one, refreshing the list after each
		for (int i = 0; i < this.downloads.videoFiles.size(); i++) {
		    this.downloads.videoAdapter.setThumbnail(i, MediaTypeDetector.detect(((File) this.downloads.videoFiles.get(i)).getPath()));
		    this.downloads.runOnUiThread(new AudioRefreshRunnable(this));
		}
	    } else {
		this.downloads.showNoDownloads();
	    }
	}
	return null;
    }

    protected void onLoadFinished(Void result) {
	super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
	super.onPreExecute();
	this.downloads.progressView.show("Working Please Wait!!");
	this.downloads.isUpdating = true;
	this.downloads.showSection(this.downloads.videoSection);
	this.downloads.hideNoDownloads();
    }
}
