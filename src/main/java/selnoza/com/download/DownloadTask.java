/*
 * Runs one download on its own thread by building a FileDownloader and calling its blocking
 * download method. Because the constructor connects to the server, the downloader exists only
 * after run has started. Until then, pause and cancel do nothing. Status codes set here are pushed
 * into the downloader, whose polling loop turns them into database and notification text.
 */
package selnoza.com.download;

import android.content.Context;

import java.io.File;

import selnoza.com.listener.DownloadListener;
import selnoza.com.utils.UrlUtils;

public final class DownloadTask implements Runnable {
	private Context context;
	private DownloadListener listener;// 任务监听
	private int threadCount;
	/**
	 * Starts at 5. FileDownloader treats 2 as paused, 3 as cancelled and 4 as error, and run sets
	 * 6 when a download ends without being cancelled.
	 */
	private int status = 5;
	private FileDownloader downloader;
	private File directory;
	private String url;
	private String fileName;
	private String taskKey;

	public DownloadTask(Context context, String url, File directory,
			int threadCount, String fileName, DownloadListener listener) {
		this.context = context;
		this.url = url;
		this.directory = directory;
		this.listener = listener;
		this.threadCount = threadCount;
		this.fileName = fileName;
		// This URL-derived key tags every listener callback, notification and database row for the
		// task.
		this.taskKey = UrlUtils.toTaskId(url);
	}

	public String getFilePath() {
		return new StringBuilder(String.valueOf(directory.getPath())).append(
				"/").append(this.fileName).toString();
	}
	
	public void setStatus(int status)
	{
		this.status = status;
		if(downloader != null)
		{
			downloader.setStatus(status);
		}
	}

	/**
	 * Sets 2 before flagging cancel so the downloader's next poll reports the pause, and run then
	 * skips marking the task 6.
	 */
	public void pause() {
		if (downloader != null) {
			setStatus(2);
			downloader.cancel();
			listener.onPause(this.taskKey,getStatus());
		}
	}

	/**
	 * Setting terminated makes the poll loop throw. The catch in run then sees isTerminated and
	 * stays silent, because the error was already reported here.
	 */
	public void cancel() {
		if (downloader != null) {
			downloader.terminate();
			setStatus(3);
			listener.onError(this.taskKey,new Exception("Download Cancelled"));
		}
	}
	
	public int getStatus()
	{
		return status;
	}
	
	@Override
	public void run() {
		try {
			// The constructor connects and reads the size, so a server failure throws here with
			// downloader still null, and the error is reported.
			downloader = new FileDownloader(this,this.taskKey, context, url,
					directory, threadCount, fileName);
			downloader.download(listener);
			// A paused download returns normally but keeps its paused status.
			if (!downloader.isCancelled())
				setStatus(6);
		} catch (Exception e) {
			// a cancelled task has already reported its end
			if (downloader == null || !downloader.isTerminated()) {
				listener.onError(this.taskKey,e);
				setStatus(4);
			}
		}
	}
}
