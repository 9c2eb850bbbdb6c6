/*
 * Closes the redirection options dialog when run. RedirectionOptionListener posts it with a delay
 * so the checked choice stays visible briefly.
 */
package selnoza.com;

import selnoza.com.dialog.ListDialogBuilder;

class RedirectDismissRunnable implements Runnable {

    final RedirectionOptionListener optionListener;
    private final ListDialogBuilder dialog;

    RedirectDismissRunnable(RedirectionOptionListener redirectionOptionListener, ListDialogBuilder listDialogBuilder) {
	this.optionListener = redirectionOptionListener;
	this.dialog = listDialogBuilder;
    }

    @Override
    public void run() {
	this.dialog.dismiss();
    }
}
