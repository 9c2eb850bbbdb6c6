/*
 * Runnable that shows a long toast through the Sniffer's context; it must run on a thread with a
 * Looper.
 */
package selnoza.com.notify;

import android.widget.Toast;

class CannotDownloadToast implements Runnable {
	CannotDownloadToast(Sniffer main) {
		owner = main;
	}
	final Sniffer owner;
	@Override
	public void run() {
		Toast.makeText(owner.context, "This Software cannot Download Videos From Youtube", Toast.LENGTH_LONG).show();
	}
	
}
