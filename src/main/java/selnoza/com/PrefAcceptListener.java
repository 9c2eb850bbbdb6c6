/*
 * Handles the first-use notice for download mode. Both buttons toggle download mode, but only
 * confirming writes DOWNLOAD_MODE_FIRST_TIME as false.
 */
package selnoza.com;

import selnoza.com.Miscleneous.Preferences;
import selnoza.com.listener.ConfirmListener;

class PrefAcceptListener implements ConfirmListener {
    final MainActivity activity;

    PrefAcceptListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.toggleDownloadMode();
    }

    @Override
    public void onConfirm() {
        Preferences.writeBoolean(MainActivity.context, Preferences.DOWNLOAD_MODE_FIRST_TIME, false);
        activity.toggleDownloadMode();
    }
}
