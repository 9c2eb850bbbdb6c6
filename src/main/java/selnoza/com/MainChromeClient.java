/*
 * Drives the browser chrome from WebView events. Load progress updates the activity's progress
 * bar, heading and subheading. A popup-window request is served by a fresh WebView that uses
 * MainWebViewClient. A received favicon updates the heading icon and, with automatic theming on,
 * the app's theme color. All shared state lives in fields of the activity, and the current tab is
 * always read through MainActivity.currentWebView().
 */
package selnoza.com;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MainChromeClient extends WebChromeClient {
    final MainActivity activity;

    MainChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Below 6 percent the bar spins without a value. From 6 on it shows the real value, so 40
        // gives a 40 percent bar.
        if (newProgress < 6) {
            if (activity.progressBar != null) {
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.progressBar.setIndeterminate(true);
            }
        } else {
            if (activity.progressBar != null) {
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.progressBar.setIndeterminate(false);
                activity.progressBar.setProgress(newProgress);
            }
        }

        // This runs after the branch above, so at 98 to 100 the value is set first and then the
        // bar is hidden. It is reset to indeterminate so the next load starts spinning.
        if (newProgress > 97) {
            if (activity.progressBar != null) {
                activity.progressBar.setVisibility(View.INVISIBLE);
                activity.progressBar.setIndeterminate(true);
            }
        }

        // Placeholders keep pageUrl and pageTitle non-null before any page has reported them.
        if (activity.pageUrl == null)
            activity.pageUrl = "Start Typinng here";
        if (activity.pageTitle == null)
            activity.pageTitle = "Video Downloader";

        // Heading and subheading change only once the current tab reports both a URL and a title.
        if (MainActivity.currentWebView() != null && MainActivity.currentWebView().getUrl() != null && MainActivity.currentWebView().getTitle() != null) {
            if (activity.pageTitle != MainActivity.currentWebView().getTitle()) {
                activity.pageTitle = MainActivity.currentWebView().getTitle();
                if (activity.pageTitle == null)
                    activity.pageTitle = "";
                // An empty title shows "Loading..." rather than a blank heading.
                if (activity.pageTitle.length() > 0)
                    activity.setHeading(activity.pageTitle);
                else
                    activity.setHeading("Loading...");
            }
            if (activity.pageUrl != MainActivity.currentWebView().getUrl()) {
                activity.pageUrl = MainActivity.currentWebView().getUrl();
                if (activity.pageUrl.length() > 5) {
                    activity.setSubheading(activity.pageUrl);
                    activity.updateDownloadState();
                } else
                    activity.setSubheading("Unknown");
            }
        }
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
        // The popup gets its own WebView, kept in activity.webView.
        // MainWebViewClient.onPageStarted later stops it and clears the field.
        activity.webView = new WebView(MainActivity.context);
        activity.webView.setWebViewClient(new MainWebViewClient(this));
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(activity.webView);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onReceivedIcon(WebView view, final Bitmap bitmap) {
        super.onReceivedIcon(view, bitmap);
        // Tab rows are redrawn whenever any icon arrives.
        if (activity.tabsAdapter != null) {
            activity.tabsAdapter.notifyDataSetChanged();
            activity.tabsAdapter.notifyDataSetInvalidated();
        }

        // Prefixing two spaces keeps contains() from throwing on a null URL, because string
        // concatenation turns null into "null". The built-in start and error pages get the app's
        // own favicon instead of a site icon.
        if (("  " + MainActivity.currentWebView().getUrl()).contains("http://home-page.example/start") ||
                ("  " + MainActivity.currentWebView().getUrl()).contains("file:///android_asset/error_page.html"))
            activity.headingField.setFaviconResource(R.drawable.favicon);
        else if (bitmap != null) {
            if (selnoza.com.Miscleneous.ThemeUtils.isAutomaticTheming(MainActivity.context)) {
                // The theme is saved and reapplied only when the favicon's average color differs
                // from the stored theme color. Repeated icons of the same color therefore do not
                // re-theme the app.
                if (activity.averageColorForTheme(bitmap) != selnoza.com.Miscleneous.ThemeUtils.getThemeColor(MainActivity.context)) {
                    selnoza.com.Miscleneous.ThemeUtils.setThemeColor(MainActivity.context, activity.averageColorForTheme(bitmap));
                    activity.applyTheme(selnoza.com.Miscleneous.ThemeUtils.getThemeColor(MainActivity.context), true);
                }
            }
            activity.headingField.setFavicon(bitmap);
        } else
            activity.headingField.setFaviconResource(R.drawable.no_favicon);
    }
}
