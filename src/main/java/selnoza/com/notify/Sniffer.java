/*
 * Owns the shared download list and the badge views. check starts one SniffRunnable thread per
 * resource, and refresh and clearList set the badge from the list's count.
 */
package selnoza.com.notify;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

// Spots the media a page loads and keeps the download badge
public class Sniffer {
	Context context;
	ImageView icon;
	TextView label;
	View container;
	PlaybackQueue downloads;
	boolean busy;
	ValueAnimator pulseAnimator;

	public Sniffer(Context context, ImageView icon, TextView label, View container, PlaybackQueue downloads) {
		this.context = context;
		this.icon = icon;
		this.label = label;
		this.container = container;
		this.downloads = downloads;
	}

	public void check(String resourceUrl, String pageUrl) {
		new Thread(new SniffRunnable(this, resourceUrl, pageUrl)).start();
	}

	public void refresh() {
		downloads.pruneStaleEntries();
		// An empty list after pruning shows the ready badge; any remaining entry shows the active
		// one.
		if (downloads.getCount() == 0) showReady();
		else showActive();
	}

	public void clearList() {
		downloads.clear();
		showReady();
	}

	/**
	 * The change is posted through runOnUiThread so it can be called from any thread; for this,
	 * the context must be an Activity.
	 */
	public void showReady() {
		((Activity) context).runOnUiThread(new BadgeResetTask(this));
	}

	public void showActive() {
		((Activity) context).runOnUiThread(new CountBadgeAnimator(this));
	}
}
