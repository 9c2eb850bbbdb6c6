/*
 * Builds and shows the web_menu_popup layout for a url, with its saveimage entry hidden and the
 * url stored as the root view's tag.
 */
package selnoza.com;

import android.view.View;
import android.widget.LinearLayout;

class WallpaperPopupRunnable implements Runnable
{
    private final String url;
    final UrlHandler outer;
    
    WallpaperPopupRunnable(UrlHandler outer, String url)
    {
        this.outer = outer;
        this.url = url;
    }

    public void run()
    {
        LinearLayout view = (LinearLayout) outer.activity.layoutInflater.inflate(R.layout.web_menu_popup, null);
        view.findViewById(R.id.saveimage).setVisibility(View.GONE);
        view.setTag(url);
        // Each run replaces the activity's contextPopup with a new dialog, so the field always
        // refers to the latest popup.
        outer.activity.contextPopup = new selnoza.com.dialog.CustomDialogBuilder(MainActivity.context);
        outer.activity.contextPopup.show(view, outer.activity.getResources().getString(R.string.wallpaper_instructions));
    }
}
