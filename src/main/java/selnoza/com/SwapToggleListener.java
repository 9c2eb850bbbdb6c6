/*
 * Handles a choice in the layout swap dialog. It ticks the row, closes the dialog 700 ms later
 * through SwapToggleDelay, and compares the position with the stored SWAP_LAYOUT value, which
 * defaults to 0. Here position 0 means swapping off, and any other position means on.
 */
package selnoza.com;

import android.os.Handler;
import android.widget.Toast;

import selnoza.com.Miscleneous.FileListUtils;
import selnoza.com.Miscleneous.TouchCheckBox;
import selnoza.com.Miscleneous.Preferences;
import selnoza.com.dialog.ListDialogBuilder;
import selnoza.com.listener.ListCallback;

class SwapToggleListener implements ListCallback
{    
	private final ListDialogBuilder dialog;
	final Settings_Activity activity;
    
    SwapToggleListener(Settings_Activity activity, final ListDialogBuilder dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(final int position)
    {
        TouchCheckBox check = (TouchCheckBox) FileListUtils.getListItemView(position, dialog.getOptionListView()).findViewById(R.id.Toggler);
        dialog.getOptionListView().invalidateViews();
        new Handler().postDelayed(new SwapToggleDelay(this, dialog), 700);
        check.setChecked(true);
        
        // A repeated choice only shows a toast. Stored 0 with position 1 writes 1 and shows
        // "Swapping Turned ON", while stored 1 with position 2 differs from 1 and so rewrites 1
        // with the same toast.
        if (position == Preferences.readInt(activity.context, Preferences.SWAP_LAYOUT, 0))
        {
            if (position == 0)
            {
                Toast.makeText(activity.context, "Swapping is Already Off", Toast.LENGTH_SHORT).show();
            }
            else
            {
                Toast.makeText(activity.context, "Swapping is Already On", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
            if (position == 0)
            {
                Preferences.writeInt(activity.context, Preferences.SWAP_LAYOUT, 0);
                Toast.makeText(activity.context, "Swapping Turned OFF", Toast.LENGTH_SHORT).show();
            }
            else
            {
                Preferences.writeInt(activity.context, Preferences.SWAP_LAYOUT, 1);
                Toast.makeText(activity.context, "Swapping Turned ON", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
