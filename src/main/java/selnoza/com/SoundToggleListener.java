/*
 * Handles a choice in the notification sound dialog. It ticks the chosen row, schedules
 * SoundToggleDelay to close the dialog 700 ms later, and compares the position with the stored
 * NOTIFICATION_SOUND value, which defaults to 0. A matching choice only shows an "already" toast,
 * while a new choice writes the value and confirms it.
 */
package selnoza.com;

import android.os.Handler;
import android.widget.Toast;

import selnoza.com.Miscleneous.FileListUtils;
import selnoza.com.Miscleneous.TouchCheckBox;
import selnoza.com.Miscleneous.Preferences;
import selnoza.com.listener.ListCallback;

class SoundToggleListener implements ListCallback
{    
	private final selnoza.com.dialog.ListDialogBuilder dialog;
	final Settings_Activity activity;
    
    SoundToggleListener(Settings_Activity activity, final selnoza.com.dialog.ListDialogBuilder dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(final int position)
    {
        TouchCheckBox check = (TouchCheckBox) FileListUtils.getListItemView(position, dialog.getOptionListView()).findViewById(R.id.Toggler);
        dialog.getOptionListView().invalidateViews();
        new Handler().postDelayed(new SoundToggleDelay(this, dialog), 700);
        check.setChecked(true);

        // Position 0 means on, and any other position means off, stored as 1. For example, stored
        // 0 with position 1 writes 1 and shows the OFF toast. With a stored 1, position 2 still
        // counts as a change and rewrites 1.
        if (position == Preferences.readInt(activity.context, Preferences.NOTIFICATION_SOUND, 0))
        {
            if (position == 0)
            {
                Toast.makeText(activity.context, "Notification Sound is Already Turned ON", Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(activity.context, "Notification Sound is Already Turned OFF", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            if (position == 0)
            {
                Preferences.writeInt(activity.context, Preferences.NOTIFICATION_SOUND, 0);
                Toast.makeText(activity.context, "Notification Sound is Turned ON Successfully", Toast.LENGTH_SHORT).show();
            }
            else
            {
                Preferences.writeInt(activity.context, Preferences.NOTIFICATION_SOUND, 1);
                Toast.makeText(activity.context, "Notification Sound is Turned OFF Successfully", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
