/*
 * Handles a choice in the user-agent options dialog. It stores the option index as USER_AGENT,
 * checks the tapped row's Toggler checkbox and closes the dialog after 700 ms.
 */
package selnoza.com;

import android.os.Handler;

import selnoza.com.Miscleneous.FileListUtils;
import selnoza.com.Miscleneous.Preferences;
import selnoza.com.Miscleneous.TouchCheckBox;
import selnoza.com.dialog.ListDialogBuilder;
import selnoza.com.listener.ListCallback;

class ToggleOptionListener implements ListCallback {

    final Settings_Activity settings;
    private final ListDialogBuilder dialog;

    ToggleOptionListener(Settings_Activity settings_Activity, ListDialogBuilder listDialogBuilder) {
	this.settings = settings_Activity;
	this.dialog = listDialogBuilder;
    }

    @Override
    public void onItemSelected(int option) {
	// The preference is written before any view lookup, so the choice is saved even if the lookup
	// fails.
	Preferences.writeInt(this.settings.context, Preferences.USER_AGENT, option);
	TouchCheckBox clickedOption = (TouchCheckBox) FileListUtils.getListItemView(option, this.dialog.getOptionListView()).findViewById(R.id.Toggler);
	this.dialog.getOptionListView().invalidateViews();
	// Close the dialog shortly after the choice is shown as checked
	new Handler().postDelayed(new ToggleDismissRunnable(this, this.dialog), 700);
	clickedOption.setChecked(true);
    }
}
