/*
 * Decides what a long press on a page does, based on the WebView's hit test.
 */
package selnoza.com;

import android.view.View;
import android.webkit.WebView;

import selnoza.com.dialog.CustomDialogBuilder;

// A long-pressed image opens the pop-up with "save image"; a link has its address fetched by UrlHandler
class WebLongClickListener implements View.OnLongClickListener {
    final MainActivity activity;

    WebLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult result = ((WebView) v).getHitTestResult();
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            View view = activity.layoutInflater.inflate(R.layout.web_menu_popup, null);
            // The image's URL rides on the popup view as its tag, so the popup's buttons can read
            // it later.
            view.setTag(result.getExtra());
            activity.contextPopup = new CustomDialogBuilder(MainActivity.context);
            activity.contextPopup.show(view, activity.getResources().getString(R.string.wallpaper_instructions));
            return true;
        }
        if (result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            ((WebView) v).requestFocusNodeHref(new UrlHandler(activity).obtainMessage());
            return true;
        }
        // Returning false for other hits leaves the long press to the WebView's default handling.
        return false;
    }
}
