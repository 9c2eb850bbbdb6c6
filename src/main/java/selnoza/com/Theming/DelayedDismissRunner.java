/*
 * Posted by refreshAutoTheming to close the dialog after 700 ms; show must have run first.
 */
package selnoza.com.Theming;

class DelayedDismissRunner implements Runnable {

    final ThemeDialog themeDialog;

    DelayedDismissRunner(ThemeDialog themeDialog) {
        this.themeDialog = themeDialog;
    }

    @Override
    public void run() {
        themeDialog.dialog.dismiss();
    }
}
