package selnoza.com;

import android.view.View;

class DrawerStateListener implements android.support.v4.widget.ab {
    final MainActivity activity;

    DrawerStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int state) {
    }

    // drawer opened
    @Override
    public void a(View drawerView) {
        activity.drawerOpen = true;
    }

    @Override
    public void a(View drawerView, float offset) {

    }

    // drawer closed
    @Override
    public void b(View drawerView) {
        activity.drawerOpen = false;
    }
}
