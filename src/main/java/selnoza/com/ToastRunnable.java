/*
 * Holds a context and a message and shows them as a short toast when run. Toasts need a thread
 * with a looper, so this is meant to be posted to one such as the UI thread.
 */
package selnoza.com;

import android.content.Context;
import android.widget.Toast;

class ToastRunnable implements Runnable {

    final FileDownloader downloader;
    private final Context context;
    private final String message;

    ToastRunnable(FileDownloader fileDownloader, Context context, String message) {
	this.downloader = fileDownloader;
	this.context = context;
	this.message = message;
    }

    @Override
    public void run() {
	Toast.makeText(this.context, this.message, Toast.LENGTH_SHORT).show();
    }
}
