package selnoza.com;

import selnoza.com.interfaces.ConfirmListener;

class SettingsToggleListener implements ConfirmListener {

    final Settings_Activity settings;

    SettingsToggleListener(Settings_Activity settings_Activity) {
	this.settings = settings_Activity;
    }

    @Override
    public void onConfirmed() {
	this.settings.setDownloadMode(Boolean.valueOf(true));
    }

    @Override
    public void onDismissed() {
	this.settings.setDownloadMode(Boolean.valueOf(false));
    }
}
