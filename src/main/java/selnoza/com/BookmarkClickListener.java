package selnoza.com;

import android.view.View;
import android.widget.AdapterView;

import selnoza.com.i.BookmarkStore;

class BookmarkClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    BookmarkClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
        if (!activity.ignoredFlag) {
            String url = (String) BookmarkStore.getList(MainActivity.context, "BOKMARK_SUBHEADING", "BOKMARK_SUBHEADING").get(which);
            MainActivity.currentWebView().loadUrl(url);
            activity.open_close_menu(null);
        }
        activity.ignoredFlag = false;
    }
}
