/*
 * Runnable that dismisses the sound setting dialog; SoundToggleListener posts it 700 ms after a
 * choice, so the ticked row stays visible for a moment.
 */
package selnoza.com;

class SoundToggleDelay implements Runnable
{
    private final selnoza.com.dialog.ListDialogBuilder dialog;
    final SoundToggleListener outer;

    SoundToggleDelay(SoundToggleListener outer, selnoza.com.dialog.ListDialogBuilder dialog)
    {
        this.outer = outer;
        this.dialog = dialog;
    }

    public void run()
    {
        dialog.dismiss();
    }
}
