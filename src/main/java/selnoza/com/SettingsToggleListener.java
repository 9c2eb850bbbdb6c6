/*
 * Turns the dialog answer into the download mode: confirming calls setDownloadMode(true) and
 * cancelling calls setDownloadMode(false).
 */
package selnoza.com;

import selnoza.com.listener.ConfirmListener;

class SettingsToggleListener implements ConfirmListener {

    final Settings_Activity settings;

    SettingsToggleListener(Settings_Activity settings_Activity) {
	this.settings = settings_Activity;
    }

    @Override
    public void onConfirm() {
	this.settings.setDownloadMode(true);
    }

    @Override
    public void onCancel() {
	this.settings.setDownloadMode(false);
    }
}
