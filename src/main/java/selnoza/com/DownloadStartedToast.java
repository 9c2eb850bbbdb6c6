/*
 * Runnable that shows a short "Download Started" toast; DownloadStarter posts it with
 * runOnUiThread, so the toast is made on the UI thread even when start runs elsewhere.
 */
package selnoza.com;

import android.content.Context;
import android.widget.Toast;

class DownloadStartedToast implements Runnable
{
    private final Context context;
	final DownloadStarter outer;

    DownloadStartedToast(DownloadStarter outer, Context context)
    {
        this.outer = outer;
        this.context = context;
    }
    
        public void run()
        {
            Toast.makeText(context, "Download Started", Toast.LENGTH_SHORT).show();
        }
    }
