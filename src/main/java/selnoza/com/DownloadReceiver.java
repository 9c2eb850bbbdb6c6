/*
 * Hands each broadcast it receives straight to its Our_Downloads owner's handleBroadcast, with no
 * filtering of its own.
 */
package selnoza.com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadReceiver extends BroadcastReceiver {

    final Our_Downloads downloads;

    DownloadReceiver(Our_Downloads our_Downloads) {
	this.downloads = our_Downloads;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
	this.downloads.handleBroadcast(intent);
    }
}
