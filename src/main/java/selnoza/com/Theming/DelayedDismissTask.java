/*
 * Posted by toggleAutoTheming to close the dialog after 700 ms; show must have run first.
 */
package selnoza.com.Theming;

class DelayedDismissTask implements Runnable {
    final ThemeDialog themeDialog;

    DelayedDismissTask(ThemeDialog themeDialog) {
        this.themeDialog = themeDialog;
    }

    @Override
    public void run() {

        themeDialog.dialog.dismiss();
    }
}
