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
    public void onMenuItemSelected(MenuEntry entry, int position, int extra)
    {
        // extra holds the id of the chosen menu entry
        if (extra == 0)
        {
            activity.load_home(null);
        }
        else if (extra == 8)
        {
            activity.addBookmark(MainActivity.currentWebView().getUrl(), MainActivity.currentWebView().getTitle());
        }
		else if (extra == 1)
        {
            activity.go_forward(null);
        }
        else if (extra == 2)
        {
            activity.go_backword(null);
        }
        else if (extra == 3)
        {
            activity.shareLink();
        }
        else if (extra == 4)
        {
            activity.open_Settings(null);
        }
		else if (extra == 5)
		{
			activity.open_Downloads(null);
		}
		else if (extra == 9) {
			activity.openSetupWizard();
		}
		else if (extra == 6)
        {
            activity.open_device_selection(null);
        }
        else if (extra == 7)
        {
            activity.confirmExit();
        }
        else if (extra == 12)
        {
			activity.downloadmodedialog(null);
        }
        
    }
}
