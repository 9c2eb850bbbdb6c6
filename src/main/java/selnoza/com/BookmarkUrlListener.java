/*
 * Reacts to a three-button prompt about one URL: neutral opens it in a new tab, positive loads it
 * in the current tab, and negative does nothing.
 */
package selnoza.com;

import selnoza.com.dialog.ThreeButtonListener;

class BookmarkUrlListener implements ThreeButtonListener {
    final MainActivity activity;
    private final String url;

    BookmarkUrlListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onNegativeClick() {

    }

    @Override
    public void onNeutralClick() {
        activity.openNewTab(url);
    }

    @Override
    public void onPositiveClick() {
        // Drops the popup WebView that MainChromeClient.onCreateWindow stores in this same field.
        activity.webView = null;
        MainActivity.currentWebView().loadUrl(url);
    }
}
