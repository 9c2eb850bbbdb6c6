/*
 * Handles a choice in the redirection options dialog. It checks the tapped row's Toggler,
 * schedules the dialog to close after 700 ms, and stores the option index as I_R_ALLOWED with a
 * toast that describes the mode. Indexes 0 to 3 mean allow, deny, ask and website-specified. Any
 * other index only checks the row and closes the dialog, with nothing stored.
 */
package selnoza.com;

import android.os.Handler;
import android.widget.Toast;

import selnoza.com.Miscleneous.FileListUtils;
import selnoza.com.Miscleneous.Preferences;
import selnoza.com.Miscleneous.TouchCheckBox;
import selnoza.com.dialog.ListDialogBuilder;
import selnoza.com.listener.ListCallback;

class RedirectionOptionListener implements ListCallback {

    final Settings_Activity settings;
    private final ListDialogBuilder dialog;

    RedirectionOptionListener(Settings_Activity settings_Activity, ListDialogBuilder listDialogBuilder) {
	this.settings = settings_Activity;
	this.dialog = listDialogBuilder;
    }

    @Override
    public void onItemSelected(int option) {
	// Takes the row view at the chosen index inside the dialog's list and finds its Toggler
	// checkbox.
	TouchCheckBox clickedOption = (TouchCheckBox) FileListUtils.getListItemView(option, this.dialog.getOptionListView()).findViewById(R.id.Toggler);
	this.dialog.getOptionListView().invalidateViews();
	// Close the dialog shortly after the choice is shown as checked
	new Handler().postDelayed(new RedirectDismissRunnable(this, this.dialog), 700);
	clickedOption.setChecked(true);
	// The stored value equals the option index; for example, picking the third row stores 2, which
	// the toast reports as asking the user.
	if (option == 0) {
	    Preferences.writeInt(this.settings.context, Preferences.I_R_ALLOWED, 0);
	    Toast.makeText(this.settings.context, "Redirections are allowed automatically from now.", Toast.LENGTH_SHORT).show();
	} else if (option == 1) {
	    Preferences.writeInt(this.settings.context, Preferences.I_R_ALLOWED, 1);
	    Toast.makeText(this.settings.context, "Redirections are denieds automatically from now.", Toast.LENGTH_SHORT).show();
	} else if (option == 2) {
	    Preferences.writeInt(this.settings.context, Preferences.I_R_ALLOWED, 2);
	    Toast.makeText(this.settings.context, "Users will be asked for Redirections.", Toast.LENGTH_SHORT).show();
	} else if (option == 3) {
	    Preferences.writeInt(this.settings.context, Preferences.I_R_ALLOWED, 3);
	    Toast.makeText(this.settings.context, "Redirections are Website Specified.", Toast.LENGTH_SHORT).show();
	}
    }
}
