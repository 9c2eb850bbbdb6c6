/*
 * Maps a tapped row of the settings list to its action by position. Actions include the device,
 * sound, swap, download mode, redirection, bookmark, theme and folder dialogs, the wizard and
 * about screens, and clearing this app's preferred-activity defaults. Positions 8, 10 and 15, and
 * any position above 16, do nothing.
 */
package selnoza.com;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class SettingsItemClickListener implements AdapterView.OnItemClickListener {

    final Settings_Activity settings;

    SettingsItemClickListener(Settings_Activity settings_Activity) {
	this.settings = settings_Activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
	if (position == 0) {
	    this.settings.showDeviceSelection();
	} else if (position == 1) {
	    this.settings.showSoundDialog();
	} else if (position == 5) {
	    this.settings.startActivity(new Intent(this.settings.context, Wizard_Page.class));
	} else if (position == 6) {
	    // Clears the defaults the system recorded for this package, so the next matching intent
	    // asks the user which app to use again.
	    this.settings.getPackageManager().clearPackagePreferredActivities(this.settings.getPackageName());
	    Toast.makeText(this.settings.context, "Clears Default Succesfully", Toast.LENGTH_SHORT).show();
	} else if (position == 7) {
	    this.settings.showClearBookmarksDialog();
	} else if (position == 9) {
	    this.settings.show_theme_Choose_Dialog();
	} else if (position == 11) {
	    // Rows 11 and 12 pass 0, and rows 13 and 14 pass 1, to the folder picker and the reset
	    // dialog.
	    this.settings.showFolderPicker(0);
	} else if (position == 12) {
	    this.settings.showResetFolderDialog(0);
	} else if (position == 13) {
	    this.settings.showFolderPicker(1);
	} else if (position == 14) {
	    this.settings.showResetFolderDialog(1);
	} else if (position == 16) {
	    this.settings.startActivity(new Intent(this.settings.context, About.class));
	} else if (position == 4) {
	    this.settings.showRedirectionDialog();
	}
	// Positions 2 and 3 are tested by separate ifs after the chain; since position holds one
	// value, still only one action runs.
	if (position == 2) {
	    this.settings.showSwapDialog();
	}
	if (position == 3) {
	    this.settings.showDownloadModeDialog();
	}
    }
}
