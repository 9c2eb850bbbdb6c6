/*
 * Runnable that dismisses the device selection dialog; DeviceSelectListener posts it 700 ms after
 * a choice, so the tick stays visible for a moment.
 */
package selnoza.com;

class UserAgentDelay implements Runnable
{
    private final selnoza.com.dialog.ListDialogBuilder dialog;
    final DeviceSelectListener outer;

    UserAgentDelay(DeviceSelectListener outer,selnoza.com.dialog.ListDialogBuilder dialog)
    {
        this.outer = outer;
        this.dialog = dialog;
    }

    public void run()
    {
        dialog.dismiss();
    }
}
