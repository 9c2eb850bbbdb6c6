/*
 * While download mode is on, reports each loaded resource to the download controller; it also
 * intercepts links that are not http, https or file.
 */
package selnoza.com;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import selnoza.com.dialog.AlertDialogBuilder;

// The tabs' WebViewClient: feeds loaded resources to the Sniffer in download mode; links to other apps ask first
class TabWebViewClient extends WebViewClient {
    final MainActivity activity;

    TabWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        if (activity.downloadModeOn)
            activity.downloadController.check(url, view.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load these schemes itself.
        if (url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:"))
            return false;
        AlertDialogBuilder dialog = new AlertDialogBuilder(MainActivity.context);
        // Any other scheme is held back: returning true stops the load, and ExternalUrlOpener gets
        // the URL to act on the dialog's answer.
        dialog.show("This link opens another app:<br>" + url, "Cancel", "Open", "Leave Browser", R.drawable.ic_launcher, true);
        dialog.setListener(new ExternalUrlOpener(activity, url));
        return true;
    }
}
