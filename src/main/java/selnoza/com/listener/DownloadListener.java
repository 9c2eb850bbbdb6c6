/*
 * A download's events, each keyed by its id: start with its task, pause, error, progress, and
 * completion with the file path.
 */
package selnoza.com.listener;

import selnoza.com.download.DownloadTask;

public interface DownloadListener {
	void onStart(DownloadTask task, String id, int status);
	void onPause(String id, int status);
	void onError(String id, Exception error);
	void onProgress(String id, int status);
	void onComplete(String id, int status, String filePath);
}
