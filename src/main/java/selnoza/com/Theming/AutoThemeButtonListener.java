/*
 * Click handler that passes every click straight to ThemeDialog.toggleAutoTheming; ThemeDialog
 * attaches it to the action button.
 */
package selnoza.com.Theming;

import android.view.View;

class AutoThemeButtonListener implements View.OnClickListener {

    final ThemeDialog themeDialog;

    AutoThemeButtonListener(ThemeDialog themeDialog) {
        this.themeDialog = themeDialog;
    }

    @Override
    public void onClick(View v) {
        themeDialog.toggleAutoTheming();
    }
}
