/*
 * Turns download task callbacks into service broadcasts: progress, pause, start and error send
 * broadcastStart for the task id, while completion and progress status 6 send broadcastCancel.
 * Started tasks are kept in the service's SparseArray, and their files are announced to the media
 * scanner.
 */
package selnoza.com;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;

import selnoza.com.download.DownloadTask;
import selnoza.com.listener.DownloadListener;
import selnoza.com.utils.BookmarkStore;

class DownloadStatusListener implements DownloadListener
{
    final Download_Service service;
    
    DownloadStatusListener(Download_Service service)
    {
        this.service = service;
    }

    @Override
    public void onProgress(String id, int status)
    {
        Log.e("Download Progress Status : ", String.valueOf(status));
        if (status == 6)
        {
            service.broadcastCancel(id);
        }
        else
        {
            service.broadcastStart(id);
        }
    }

    @Override
    public void onComplete(String id, int status, String filePath)
    {
        service.broadcastCancel(id);
    }

    @Override
    public void onError(String id, Exception error)
    {
        ArrayList<String> data = BookmarkStore.getList(service.context, id, "TASK_DATA");
		
		// The counter kept at index 4 is raised on every failure
		int value = 0;
		if(data != null && 4 < data.size()) {
			// Integer.valueOf throws NumberFormatException if the stored counter is not a plain
			// integer. A missing list, or one with fewer than five entries, counts from 0, so a
			// first failure stores "1" and a stored "2" becomes "3".
			value = Integer.valueOf(data.get(4));
		}
		Context context = service.context;
		BookmarkStore.setField(context, id, 4, String.valueOf(value + 1), "TASK_DATA");
		// Field 1 is set to the literal "4" on every error, right after the counter is written.
		BookmarkStore.setField(context, id, 1, String.valueOf(4), "TASK_DATA");
        service.broadcastStart(id);
    }

    @Override
    public void onStart(DownloadTask task, String id, int status)
    {
        if (service.tasks == null)
        {
            service.tasks = new SparseArray<DownloadTask>();
        }

        // Keyed by id.hashCode(), so two ids with equal hash codes share one slot and the later
        // task replaces the earlier one.
        service.tasks.put(id.hashCode(), task);
        service.broadcastStart(id);
        
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            service.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            MediaScannerConnection.scanFile(service.context, new String[] {
                                                task.getFilePath()}, new String[] {"video/*"},null);
        }

    }

    @Override
    public void onPause(String id, int status)
    {
        service.broadcastStart(id);
    }
}
