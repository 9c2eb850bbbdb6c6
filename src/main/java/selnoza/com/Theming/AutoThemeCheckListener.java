/*
 * Checkbox listener that stores the inverse of the new state in ThemeDialog.unchecked, then calls
 * refreshAutoTheming only while checkListening is true.
 */
package selnoza.com.Theming;

import android.view.View;

import selnoza.com.Miscleneous.CheckChangeListener;

class AutoThemeCheckListener implements CheckChangeListener {

    final ThemeDialog themeDialog;

    AutoThemeCheckListener(ThemeDialog themeDialog) {
        this.themeDialog = themeDialog;
    }

    @Override
    public void onCheckedChanged(View checkbox, boolean isChecked) {
        if (isChecked)
            themeDialog.unchecked = false;
        else
            themeDialog.unchecked = true;

        // toggleAutoTheming sets checkListening to false before it changes the box.
        if (themeDialog.checkListening)
            themeDialog.refreshAutoTheming();
    }
}
