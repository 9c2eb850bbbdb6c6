/*
 * Confirm callback that finishes only the held activity when confirmed, leaving the process
 * running, and does nothing on cancel.
 */
package selnoza.com;

import selnoza.com.listener.ConfirmListener;

class FinishCallback implements ConfirmListener
{    
    final MainActivity activity;
    
    FinishCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {
        activity.finish();
    }

    @Override
    public void onCancel()
    {}
}
