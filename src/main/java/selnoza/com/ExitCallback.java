/*
 * Confirm callback that ends the whole process with System.exit(0) when confirmed and does nothing
 * on cancel.
 */
package selnoza.com;

import selnoza.com.listener.ConfirmListener;

class ExitCallback implements ConfirmListener
{
    final MainActivity activity;
    
    ExitCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {
        System.exit(0);
    }

    @Override
    public void onCancel()
    {}
}
