/*
 * Applies a choice from the device list dialog. The position is saved as the USER_AGENT preference
 * and the matching user agent string is set on the current web view. The chosen row's checkbox is
 * then ticked, and UserAgentDelay closes the dialog 700 ms later.
 */
package selnoza.com;

import android.os.Handler;

import selnoza.com.Miscleneous.FileListUtils;
import selnoza.com.Miscleneous.TouchCheckBox;
import selnoza.com.Miscleneous.Preferences;
import selnoza.com.dialog.ListDialogBuilder;
import selnoza.com.listener.ListCallback;

class DeviceSelectListener implements ListCallback
{
   private final ListDialogBuilder dialog;
   final MainActivity activity;
    
    DeviceSelectListener(MainActivity activity, final ListDialogBuilder dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(final int position)
    {
        Preferences.writeInt(MainActivity.context, Preferences.USER_AGENT, position);
		// The index is read back from preferences, defaulting to 0, rather than taken from
		// position directly, and it must lie within the userAgents array.
		MainActivity.currentWebView().getSettings().setUserAgentString(MainActivity.userAgents[Preferences.readInt(MainActivity.context, Preferences.USER_AGENT, 0)]);
		
        TouchCheckBox check = (TouchCheckBox) FileListUtils.getListItemView(position, dialog.getOptionListView()).findViewById(R.id.Toggler);
        dialog.getOptionListView().invalidateViews();
        // The Handler is bound to the calling thread's looper, and the 700 ms delay keeps the
        // ticked box on screen before the dialog is dismissed.
        new Handler().postDelayed(new UserAgentDelay(this, dialog), 700);
        check.setChecked(true);
    }
}
