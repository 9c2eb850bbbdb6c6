/*
 * Acts on a confirm dialog for one URL. Confirming hands the URL to whichever app handles an
 * ACTION_VIEW intent, and cancelling does nothing.
 */
package selnoza.com;

import android.content.Intent;
import android.net.Uri;

import selnoza.com.listener.ConfirmListener;

class ExternalUrlOpener implements ConfirmListener {
    final MainActivity activity;
    private final String url;

    ExternalUrlOpener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
