package selnoza.com;

import android.view.View;

import selnoza.com.Miscleneous.ThemeUtils;
import selnoza.com.Theming.ThemeDialog;

class BookmarkClickListener implements View.OnClickListener
{
	final MainActivity activity;
	private final ThemeDialog dialog;
	
	BookmarkClickListener(MainActivity activity, ThemeDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	
	public void onClick(View v)
	{
		ThemeUtils.saveThemeColor(MainActivity.context, dialog.getSelectedColor());
        activity.applyTheme(dialog.getSelectedColor(), false);
        dialog.dismiss();
	}
}
