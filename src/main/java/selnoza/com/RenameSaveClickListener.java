package selnoza.com;

import android.view.View;

import selnoza.com.Miscleneous.Preferences;
import selnoza.com.dialog.SearchDialogBuilder;
import selnoza.com.interfaces.AppConstants;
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
        if (outer.activity.videoData.getTypes().get(position) == PlaybackQueue.AUDIO_TYPE)
        {    
            FileDownloader downloader = new FileDownloader();
            outer.activity.onProgress(outer.activity.videoData.getKeys().get(position), PlaybackQueue.AUDIO_TYPE);
			downloader.startDownload(MainActivity.context, outer.activity.videoData.getKeys().get(position), Preferences.getPrefString(MainActivity.context, Preferences.AUDIO_FOLDER_KEY, AppConstants.GLOBAL_DOWNLOAD_FOLDER_AUDIO), dialog.getInputText(),outer.activity.videoData.getExtensions().get(position), 1);
        }
        else
        {
            outer.activity.onProgress(outer.activity.videoData.getKeys().get(position), PlaybackQueue.VIDEO_TYPE);
            FileDownloader downloader = new FileDownloader();
            downloader.startDownload(MainActivity.context, outer.activity.videoData.getKeys().get(position), Preferences.getPrefString(MainActivity.context, Preferences.VIDEO_FOLDER_KEY, AppConstants.GLOBAL_DOWNLOAD_FOLDER_VIDEO), dialog.getInputText(),outer.activity.videoData.getExtensions().get(position), 0);
        }
    }
}
