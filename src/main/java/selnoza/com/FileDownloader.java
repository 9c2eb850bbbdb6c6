/*
 * Queues a file download with the system DownloadManager into a chosen folder. When that folder
 * cannot be created, it falls back to the default video or audio folder from Constants. Toasts are
 * posted to the UI thread along the way.
 */
package selnoza.com;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import java.io.File;

import selnoza.com.config.Constants;

public class FileDownloader {

	/**
	 * The context must be a MainActivity; the cast throws for any other context.
	 */
	public void showToast(Context context, final String msg) {
		((MainActivity) context).runOnUiThread(new ToastRunnable(this,context, msg));
	}

	DownloadManager downloadManager;
	int maxRetries = 1;

	public void startDownload(Context context, final String singleDownloadLink, String folderPath,
			String fileName, String fileExtension, int downloadType // 0 for
																	// video,
																	// 1 for
																	// audio
	) {

		// The extension is appended as given, so the dot belongs in fileExtension: "clip" plus
		// ".mp4" gives "clip.mp4".
		fileName = fileName + fileExtension;
		File folder = new File(folderPath);
		folder.mkdirs();
		// mkdirs also returns false when the folder already exists, so existence is checked
		// separately. A folder that is still missing here could not be created.
		if (new File(folderPath).exists()) {
			showToast(context, "Starting Download");
		} else {

			// downloadType 0 falls back to the video folder; any other value falls back to the
			// audio folder.
			if (downloadType == 0) {
				folderPath = Constants.GLOBAL_DOWNLOAD_FOLDER_VIDEO;
				showToast(context,"Download Path Not Found!\nDownloading Video on Internal Memory");
			} else {
				folderPath = Constants.GLOBAL_DOWNLOAD_FOLDER_AUDIO;
				showToast(context,"Download Path Not Found!\nDownloading Audio on Internal Memory");
			}
		}

		File folder1 = new File(folderPath);
		folder1.mkdirs();

		File destFile = new File(folderPath + "/" + fileName);
		downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(singleDownloadLink));
		request.setDescription("Downloading:" + fileName);
		request.setTitle(fileName);
		// The destination is a file URI built from the folder and name joined with a slash.
		request.setDestinationUri(Uri.fromFile(destFile));

		downloadManager.enqueue(request);
		
        ((MainActivity) context).runOnUiThread(new ToastRunnable(this,context, "Download Started"));
	}

}
