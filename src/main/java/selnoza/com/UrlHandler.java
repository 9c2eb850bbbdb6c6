/*
 * Handler that reads a "url" string from each message's data bundle and, when one is present,
 * shows the wallpaper popup for it on the UI thread; messages without it are ignored.
 */
package selnoza.com;

import android.os.Handler;
import android.os.Message;

class UrlHandler extends Handler
{
    final MainActivity activity;
    
    UrlHandler(MainActivity activity)
    {
        this.activity = activity;
    }

    public void handleMessage(Message msg)
    {
        String url = (String) msg.getData().get("url");
        
        if (url != null)
        {
            activity.runOnUiThread(new WallpaperPopupRunnable(this, url));
        }
    }
}
