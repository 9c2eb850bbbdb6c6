/*
 * Maps taps on the main menu list to activity actions by row index. The menu is toggled through
 * open_close_menu after every tap, including indexes outside 0 to 9.
 */
package selnoza.com;

import android.view.View;
import android.widget.AdapterView;

class MenuClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // Indexes must match the order of rows shown in the menu. Position 1 bookmarks the current
        // tab's URL and title as they are at tap time.
        if (position == 0)
            activity.load_home(null);
        else if (position == 1)
            activity.addBookmark(MainActivity.currentWebView().getUrl(), MainActivity.currentWebView().getTitle());
        else if (position == 2)
            activity.shareLink();
        else if (position == 3)
            activity.open_Downloads(null);
        else if (position == 4)
            activity.open_Settings(null);
        else if (position == 5)
            activity.open_device_selection(null);
        else if (position == 6)
            activity.go_forward(null);
        else if (position == 7)
            activity.go_backword(null);
        else if (position == 8)
            activity.openSetupWizard();
        else if (position == 9)
            activity.confirmExit();

        activity.open_close_menu(null);
    }
}
