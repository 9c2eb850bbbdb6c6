/*
 * Handles a tap by clearing the activity's download list through its download controller, then
 * shows a short confirmation toast and closes the dialog it was built with.
 */
package selnoza.com;

import android.view.View;
import android.widget.Toast;

import selnoza.com.dialog.ListDialogBuilder;

class ClearListClickListener implements View.OnClickListener
{
    private final ListDialogBuilder dialog;
    final MainActivity activity;
    
    ClearListClickListener(MainActivity activity, ListDialogBuilder dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v)
    {
        // The controller field is read at tap time, so the activity must have set it before the
        // button can be tapped.
        activity.downloadController.clearList();

        Toast.makeText(MainActivity.context, "Download List Cleared", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
