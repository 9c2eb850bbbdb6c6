/*
 * Handles two kinds of taps for the main activity. A tap on a bookmark row loads that bookmark's
 * stored URL in the current web view and toggles the menu. A button click saves and applies the
 * color picked in a theme dialog. The row path works with BookmarkLongClickListener through the
 * activity's ignoredFlag.
 */
package selnoza.com;

import android.view.View;
import android.widget.AdapterView;

import selnoza.com.Miscleneous.ThemeUtils;
import selnoza.com.Theming.ThemeDialog;
import selnoza.com.utils.BookmarkStore;

class BookmarkClickListener implements AdapterView.OnItemClickListener, View.OnClickListener {
    final MainActivity activity;
	private ThemeDialog dialog;

    BookmarkClickListener(MainActivity activity) {
        this.activity = activity;
    }

	BookmarkClickListener(MainActivity activity, ThemeDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
        // A long press sets ignoredFlag just before this tap may arrive, so that one tap is
        // skipped. The flag is then cleared below so the next ordinary tap goes through.
        if (!activity.ignoredFlag) {
            String url = (String) BookmarkStore.getList(MainActivity.context, "BOKMARK_SUBHEADING", "BOKMARK_SUBHEADING").get(which);
            MainActivity.currentWebView().loadUrl(url);
            activity.open_close_menu(null);
        }
        activity.ignoredFlag = false;
    }

	public void onClick(View v)
	{
		// Needs the two-argument constructor, since the one-argument one leaves dialog null. The
		// color is saved before it is applied, so it persists.
		ThemeUtils.setThemeColor(MainActivity.context, dialog.getSelectedColor());
        activity.applyTheme(dialog.getSelectedColor(), false);
        dialog.dismiss();
	}
}
