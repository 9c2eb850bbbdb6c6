/*
 * Click handler for the checkbox row; each click calls ThemeDialog.toggleAutoTheming, the same
 * action the action button triggers.
 */
package selnoza.com.Theming;

import android.view.View;

class AutoThemeToggleListener implements View.OnClickListener {

    final ThemeDialog themeDialog;

    AutoThemeToggleListener(ThemeDialog themeDialog) {
        this.themeDialog = themeDialog;
    }

    @Override
    public void onClick(View v) {

        themeDialog.toggleAutoTheming();
    }
}
