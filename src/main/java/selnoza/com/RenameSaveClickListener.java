/*
 * Save handler of the rename dialog. It closes the dialog, reports progress to the activity and
 * starts a FileDownloader for the entry at the stored position, using the typed name and the
 * entry's extension. Audio entries go to the saved audio folder and all other entries to the saved
 * video folder.
 */
package selnoza.com;

import android.view.View;

import selnoza.com.Miscleneous.Preferences;
import selnoza.com.dialog.SearchDialogBuilder;
import selnoza.com.config.Constants;
import selnoza.com.notify.PlaybackQueue;

class RenameSaveClickListener implements View.OnClickListener
{
    private final SearchDialogBuilder dialog;
    private final int position;
    final DownloadItemClickListener outer;
    
    RenameSaveClickListener(DownloadItemClickListener outer, SearchDialogBuilder dialog, int position)
    {
        this.outer = outer;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        //start download
        if ((Integer) outer.activity.videoData.getTypes().get(position) == PlaybackQueue.AUDIO_TYPE)
        {    
            // Reached only for PlaybackQueue.AUDIO_TYPE; any other type, not only video, falls
            // through to the video branch.
            FileDownloader downloader = new FileDownloader();
            outer.activity.onProgress((String) outer.activity.videoData.getKeys().get(position), PlaybackQueue.AUDIO_TYPE);
			// The folder comes from the AUDIO_SAVE_PATH preference, falling back to
			// Constants.GLOBAL_DOWNLOAD_FOLDER_AUDIO; the last argument is 1 here and 0 in the
			// video branch.
			downloader.startDownload(MainActivity.context, (String) outer.activity.videoData.getKeys().get(position), Preferences.readString(MainActivity.context, Preferences.AUDIO_SAVE_PATH, Constants.GLOBAL_DOWNLOAD_FOLDER_AUDIO), dialog.getInputText(),(String) outer.activity.videoData.getExtensions().get(position), 1);
        }
        else
        {
            outer.activity.onProgress((String) outer.activity.videoData.getKeys().get(position), PlaybackQueue.VIDEO_TYPE);
            FileDownloader downloader = new FileDownloader();
            downloader.startDownload(MainActivity.context, (String) outer.activity.videoData.getKeys().get(position), Preferences.readString(MainActivity.context, Preferences.VIDEO_SAVE_PATH, Constants.GLOBAL_DOWNLOAD_FOLDER_VIDEO), dialog.getInputText(),(String) outer.activity.videoData.getExtensions().get(position), 0);
        }
    }
}
