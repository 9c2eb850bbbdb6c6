/*
 * When a page starts a file download, builds a Download_Service intent with command 0, the URL, a
 * guessed file name and a save folder, then starts the service.
 */
package selnoza.com;

import android.content.Intent;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import selnoza.com.Miscleneous.Preferences;
import selnoza.com.config.Constants;
import selnoza.com.notify.MediaUtils;

// A file download a page starts goes to Download_Service, into the audio or the video folder
class PageDownloadListener implements DownloadListener {
    final MainActivity activity;

    PageDownloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String name = URLUtil.guessFileName(url, contentDisposition, mimetype);
        Intent intent = new Intent(activity, Download_Service.class);
        intent.putExtra("COMMAND", 0);
        intent.putExtra("C_URL", url);
        // Only names of media type 1 (audio) go to the audio folder; video and every other type go
        // to the video folder. Each folder is the stored preference, or the default from Constants
        // when none is stored.
        if (MediaUtils.getMediaType(name) == 1)
            intent.putExtra("C_S_PATH", Preferences.readString(activity, Preferences.AUDIO_SAVE_PATH, Constants.GLOBAL_DOWNLOAD_FOLDER_AUDIO));
        else
            intent.putExtra("C_S_PATH", Preferences.readString(activity, Preferences.VIDEO_SAVE_PATH, Constants.GLOBAL_DOWNLOAD_FOLDER_VIDEO));
        intent.putExtra("C_F_NAME", name);
        activity.startService(intent);
    }
}
