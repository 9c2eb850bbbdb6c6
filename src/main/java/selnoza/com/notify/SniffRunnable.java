/*
 * Runs on its own thread for each resource a page loads and decides, from the page address, how to
 * list it. YouTube pages only get a toast. Dailymotion video pages are parsed into one entry per
 * stream. Anything else is listed only if its MIME type is audio or video. Entries go into the
 * Sniffer's shared PlaybackQueue under a lock, and badge and status updates are posted to the UI
 * thread.
 */
package selnoza.com.notify;

import android.app.Activity;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.net.HttpURLConnection;
import java.net.URL;

import selnoza.com.download.FileDownloader;
import selnoza.com.video.VideoInfo;
import selnoza.com.video.VideoParser;

// Checks one resource a page loaded; audio and video go to the download list
class SniffRunnable implements Runnable {
	final Sniffer owner;
	final String url;
	final String pageUrl;
	final Activity activity;

	SniffRunnable(Sniffer sniffer, String url, String pageUrl) {
		owner = sniffer;
		this.url = url;
		this.pageUrl = pageUrl;
		activity = (Activity) sniffer.context;
	}

	@Override
	public void run() {
		// Any exception ends the check silently, so a bad URL or a failed request simply lists
		// nothing.
		try {
			if (pageUrl.contains("youtube.com")) {
				activity.runOnUiThread(new CannotDownloadToast(owner));
			} else if (pageUrl.contains("dailymotion.com") && pageUrl.contains("/video/")) {
				// The video id is the last path segment up to its first underscore; for example,
				// "x7abc_clip" gives "x7abc".
				VideoInfo info = new VideoParser(owner.context).parseVideo(Uri.parse(pageUrl).getLastPathSegment().split("_")[0], null);
				if (info == null) {
					activity.runOnUiThread(new UnsupportedSystemToast(owner));
					return;
				}
				// The parser's urls, types and qualities lists are read at the same index.
				for (int i = 0; i < info.getUrls().size(); i++)
					add((String) info.getUrls().get(i), (String) info.getTypes().get(i), info.getTitle() + " " + ((String) info.getQualities().get(i)).replace("Quality : ", ""));
			} else {
				String name = Uri.parse(url).getLastPathSegment();
				// The resolver's result is cut at the first "JOJOMOJO", and the part before it is
				// taken as the MIME type. The title drops the last extension, so "clip.mp4"
				// becomes "clip".
				add(url, new MimeTypeResolver().resolveMimeType(url).split("JOJOMOJO")[0], name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
			}
		} catch (Exception e) {
		}
	}

	// Adds a media entry (mime "video/..." or "audio/...") with its size
	void add(String key, String mime, String title) throws Exception {
		// Only video/ and audio/ types are listed; anything else returns before any network
		// request is made.
		int type = mime.startsWith("video/") ? PlaybackQueue.VIDEO_TYPE : mime.startsWith("audio/") ? PlaybackQueue.AUDIO_TYPE : -1;
		if (type < 0)
			return;
		// The size is fetched before taking the lock, so a slow server does not hold up other
		// sniff threads.
		HttpURLConnection connection = (HttpURLConnection) new URL(key).openConnection();
		long length = connection.getContentLengthLong();
		connection.disconnect();
		// The duplicate check and the add share one lock, so two threads that see the same URL add
		// it only once.
		synchronized (owner.downloads) {
			if (owner.downloads.getKeys().contains(key))
				return;
			owner.downloads.addEntry(key, title, extension(mime), type, pageUrl);
			// A length of zero or less, meaning an unknown size, leaves the status unchanged;
			// otherwise the formatted size is written as status 0.
			if (length > 0)
				owner.downloads.getStatuses().set(0, FileDownloader.formatSize(length));
		}
		activity.runOnUiThread(new BounceBadgeAnimator(owner));
		activity.runOnUiThread(new StatusRunnable(this));
	}

	// The file extension of a MIME type: its subtype where the app's table gives that type for it, else Android's
	static String extension(String mime) {
		// Parameters such as "; codecs=..." are dropped first.
		mime = mime.split(";")[0];
		String subtype = "." + mime.substring(mime.indexOf('/') + 1), extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
		// For "video/mp4", the subtype ".mp4" is kept when the app's table maps it back to
		// "video/mp4"; otherwise Android's extension is used, if it has one.
		return mime.equals(new MimeTypeResolver().mimeTypeFromExtension(subtype)) || extension == null ? subtype : "." + extension;
	}
}
