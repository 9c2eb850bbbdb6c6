/*
 * Runnable that dismisses the swap layout dialog; SwapToggleListener posts it 700 ms after a
 * choice, so the ticked row stays visible for a moment.
 */
package selnoza.com;

import selnoza.com.dialog.ListDialogBuilder;

class SwapToggleDelay implements Runnable
{
    private final ListDialogBuilder dialog;
    final SwapToggleListener outer;

    SwapToggleDelay(SwapToggleListener outer, ListDialogBuilder dialog)
    {
        this.outer = outer;
        this.dialog = dialog;
    }

    public void run()
    {
        dialog.dismiss();
    }
}
