/*
 * Closes the user-agent options dialog when run. ToggleOptionListener posts it 700 ms after a
 * choice so the checked row is seen first.
 */
package selnoza.com;

import selnoza.com.dialog.ListDialogBuilder;

class ToggleDismissRunnable implements Runnable {

    final ToggleOptionListener optionListener;
    private final ListDialogBuilder dialog;

    ToggleDismissRunnable(ToggleOptionListener toggleOptionListener, ListDialogBuilder listDialogBuilder) {
	this.optionListener = toggleOptionListener;
	this.dialog = listDialogBuilder;
    }

    @Override
    public void run() {
	this.dialog.dismiss();
    }
}
