/*
 * On click, saves the color picked in the theme dialog through ThemeUtils, applies the same color
 * to the settings screen right away, and then closes the dialog.
 */
package selnoza.com;

import android.view.View;

import selnoza.com.Miscleneous.ThemeUtils;
import selnoza.com.Theming.ThemeDialog;

class ThemeSelectListener implements View.OnClickListener {

    final Settings_Activity settings;
    private final ThemeDialog themeDialog;

    ThemeSelectListener(Settings_Activity settings_Activity, ThemeDialog themeDialog) {
	this.settings = settings_Activity;
	this.themeDialog = themeDialog;
    }

    @Override
    public void onClick(View v) {
	ThemeUtils.setThemeColor(this.settings.context, this.themeDialog.getSelectedColor());
	this.settings.applyThemeColor(this.themeDialog.getSelectedColor());
	this.themeDialog.dismiss();
    }
}
