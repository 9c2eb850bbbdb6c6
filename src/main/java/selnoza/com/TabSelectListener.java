/*
 * Drawer list click handler that switches to the tapped tab and closes the drawer; tapping the tab
 * already shown does nothing, so the drawer then stays open.
 */
package selnoza.com;

import android.view.View;
import android.widget.AdapterView;

class TabSelectListener implements AdapterView.OnItemClickListener
{
    final MainActivity activity;
    
    TabSelectListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (MainActivity.currentTabIndex() != position)
        {
            activity.showTab(position);
            activity.drawerLayout.closeDrawer();
        }
    }
}
