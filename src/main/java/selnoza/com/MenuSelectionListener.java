/*
 * Maps a menu entry id to one activity action: home, forward, back, share, settings, downloads,
 * device selection, exit confirmation, bookmarking the current page, setup wizard, or the download
 * mode dialog. The ids are distinct, so the order of the checks does not matter, and any other id,
 * such as 10 or 11, does nothing.
 */
package selnoza.com;

import selnoza.com.menu.MenuEntry;
import selnoza.com.menu.MenuListener;

class MenuSelectionListener implements MenuListener
{
    final MainActivity activity;
    
    MenuSelectionListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onMenuItemSelected(MenuEntry entry, int position, int id)
    {
        if (id == 0)
        {
            activity.load_home(null);
        }
        else if (id == 8)
        {
            // Bookmarks the url and title that the current web view has at the moment of
            // selection.
            activity.addBookmark(MainActivity.currentWebView().getUrl(), MainActivity.currentWebView().getTitle());
        }
		else if (id == 1)
        {
            activity.go_forward(null);
        }
        else if (id == 2)
        {
            activity.go_backword(null);
        }
        else if (id == 3)
        {
            activity.shareLink();
        }
        else if (id == 4)
        {
            activity.open_Settings(null);
        }
		else if (id == 5)
		{
			activity.open_Downloads(null);
		}
		else if (id == 9) {
			activity.openSetupWizard();
		}
		else if (id == 6)
        {
            activity.open_device_selection(null);
        }
        else if (id == 7)
        {
            activity.confirmExit();
        }
        else if (id == 12)
        {
			activity.downloadmodedialog(null);
        }
        
    }
}
