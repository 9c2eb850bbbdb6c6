/*
 * Negative-button handler, set when show gets cancelable true; it closes through
 * ThemeDialog.dismiss, which does nothing when no dialog exists.
 */
package selnoza.com.Theming;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final ThemeDialog themeDialog;

    DismissClickListener(ThemeDialog themeDialog) {
        this.themeDialog = themeDialog;
    }

    @Override
    public void onClick(View v) {

        themeDialog.dismiss();

    }
}
