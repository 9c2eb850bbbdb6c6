/*
 * Applies the user's redirection setting when a page starts loading in a WebView that uses this
 * client, such as the popup made in MainChromeClient.onCreateWindow. Afterwards it stops that
 * popup and drops the activity's reference to it.
 */
package selnoza.com;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import selnoza.com.Miscleneous.Preferences;

class MainWebViewClient extends WebViewClient {
    final MainChromeClient parent;

    MainWebViewClient(MainChromeClient parent) {
        this.parent = parent;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // I_R_ALLOWED defaults to 3, and its values follow the option order in
        // Settings_Activity.showRedirectionDialog: 0 loads the URL in the current tab, 1 ignores
        // it, 2 asks the user, 3 opens a new tab.
        if (Preferences.readInt(MainActivity.context, Preferences.I_R_ALLOWED, 3) == 0) {
            if (url != null)
                MainActivity.currentWebView().loadUrl(url);
        } else if (Preferences.readInt(MainActivity.context, Preferences.I_R_ALLOWED, 3) == 1)
            ;
        else if (Preferences.readInt(MainActivity.context, Preferences.I_R_ALLOWED, 3) == 2) {
            // When the current tab has no URL yet, the method returns here, skipping both super
            // and the popup cleanup below.
            if (MainActivity.currentWebView().getUrl() == null)
                return;
            parent.activity.promptRedirect(url);
        } else if (Preferences.readInt(MainActivity.context, Preferences.I_R_ALLOWED, 3) == 3) {
            Toast.makeText(MainActivity.context, "New Tab Added", Toast.LENGTH_SHORT).show();
            parent.activity.openNewTab(url);
        }

        super.onPageStarted(view, url, favicon);

        // After its URL has been handed off, the popup is stopped and forgotten so it does not
        // keep loading on its own.
        if (parent.activity.webView != null)
            parent.activity.webView.stopLoading();

        parent.activity.webView = null;
    }
}
