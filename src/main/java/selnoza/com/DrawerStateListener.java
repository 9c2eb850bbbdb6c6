/*
 * Mirrors the navigation drawer's open state into the activity's drawerOpen flag. Only the
 * fully-opened and fully-closed callbacks change the flag; state changes and slide offsets are
 * ignored, so the flag does not change mid-swipe.
 */
package selnoza.com;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerStateListener implements DrawerLayout.DrawerListener {
    final MainActivity activity;

    DrawerStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerStateChanged(int state) {
    }

    // drawer opened
    @Override
    public void onDrawerOpened(View drawerView) {
        activity.drawerOpen = true;
    }

    @Override
    public void onDrawerSlide(View drawerView, float offset) {

    }

    // drawer closed
    @Override
    public void onDrawerClosed(View drawerView) {
        activity.drawerOpen = false;
    }
}
