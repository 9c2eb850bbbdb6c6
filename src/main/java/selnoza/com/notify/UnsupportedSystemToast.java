/*
 * Runnable that shows a long toast through the Sniffer's context; like any Toast, it must run on a
 * Looper thread.
 */
package selnoza.com.notify;

import android.widget.Toast;

class UnsupportedSystemToast implements Runnable {
	UnsupportedSystemToast(final Sniffer sniffer) {
		owner = sniffer;
	}
	final Sniffer owner;
	@Override
	public void run() {
		Toast.makeText(owner.context, "This Video System is Not Supported : Report Developer", Toast.LENGTH_LONG).show();
	}

}
