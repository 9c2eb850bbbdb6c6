/*
 * Hands a single download to the system DownloadManager. It makes sure the target folder exists,
 * points the request at download_path/file_name, enqueues it and then shows a confirmation toast
 * on the UI thread.
 */
package selnoza.com;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import java.io.File;

public class DownloadStarter {
   int visibility = 1;
   DownloadManager downloadManager;

   public DownloadStarter() {
      super();
   }

   /**
    * context must be a MainActivity, because it is cast for runOnUiThread after the request is
    * enqueued.
    */
   public void start(Context context, String url,String download_path,String file_name) {
   
   // mkdirs also creates any missing parent folders, and its result is ignored, so an existing
   // folder is fine.
   new File(download_path).mkdirs();
         File file = new File(download_path+"/"+file_name);
   		downloadManager=(DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
   		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
   		request.setDescription("Downloading:"+file_name);
   		request.setTitle(file_name);
   		request.setDestinationUri(Uri.fromFile(file));
   		downloadManager.enqueue(request);
		      
		      ((MainActivity)context).runOnUiThread(new DownloadStartedToast(this, context));
      
   }
}
