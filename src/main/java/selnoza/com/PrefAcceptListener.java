package selnoza.com;

import selnoza.com.Miscleneous.Preferences;
import selnoza.com.e.ConfirmListener;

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
        Preferences.putBoolean(MainActivity.context, Preferences.KEY_ASK_DOWNLOAD_MODE, false);
        activity.toggleDownloadMode();
    }
}
