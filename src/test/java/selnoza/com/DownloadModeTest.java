/*
 * Drives MainActivity's download mode under Robolectric against a local HTTP server that serves a
 * video, an audio and an image file and counts every request in hits. The page engine is not run:
 * loadPage sets the tab's address and then feeds each resource address to the tab's WebViewClient
 * by hand. The tests then check the badge count, the media list dialog, the requests queued with
 * DownloadManager, and which media are kept or dropped as pages change. modeOn is the shared
 * starting point: it skips the first-time prompt, turns the mode on through the Options menu, and
 * waits until two media are listed.
 */
package selnoza.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static selnoza.com.MainActivityTest.click;
import static selnoza.com.MainActivityTest.idle;
import static selnoza.com.MainActivityTest.waitFor;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import selnoza.com.Miscleneous.Preferences;
import selnoza.com.config.Constants;
import selnoza.com.download.FileDownloader;

// Download mode, media spotting, the badge and the media list
@RunWith(RobolectricTestRunner.class)
public class DownloadModeTest {
	/**
	 * Created fresh for each test in setUp and stopped in tearDown.
	 */
	HttpServer server;
	/**
	 * Counts requests to any served path; a count of 0 shows that no media were checked, as when
	 * the mode is off.
	 */
	final AtomicInteger hits = new AtomicInteger();
	String base;
	MainActivity activity;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system choose a free port, which is read back below to build base.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Each resource has its own content type and size; the sizes reappear in the list rows
		// through FileDownloader.formatSize.
		serve("/media/clip.mp4", "video/mp4", 3000);
		serve("/media/song.mp3", "audio/mpeg", 1500);
		serve("/media/pic.png", "image/png", 100);
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/media/";
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	/**
	 * Each request counts a hit, then gets a 200 reply with the given Content-Type and exactly
	 * size zero bytes, so the declared length matches the body.
	 */
	void serve(String path, String type, int size) {
		server.createContext(path, ex -> {
			hits.incrementAndGet();
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(200, size);
			ex.getResponseBody().write(new byte[size]);
			ex.close();
		});
	}

	// the page opens in the current tab and the engine reports each resource it loads
	void loadPage(String page, String... files) {
		// Loading the page first makes it the tab's address, and the media rows later show an
		// origin taken from this page.
		MainActivity.currentWebView().loadUrl(page);
		// Each resource is reported through onLoadResource, as the engine would report each
		// resource the page fetches.
		WebViewClient client = shadowOf(MainActivity.currentWebView()).getWebViewClient();
		for (String f : files)
			client.onLoadResource(MainActivity.currentWebView(), base + f);
	}

	void clickBadge() {
		// The badge's layout opens the media list dialog; idle(0) runs the posted work so the
		// dialog exists before it is read.
		activity.findViewById(R.id.download_layout).performClick();
		idle(0);
	}

	// the Options menu's "Download Mode" entry turns download mode on or off
	void menuDownloadMode() {
		activity.findViewById(R.id.Options).performClick();
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		// The item with id 12 is looked up in the popup's menu and passed straight to the menu's
		// click listener.
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(12));
		idle(0);
	}

	TextView badge() {
		return (TextView) activity.findViewById(R.id.download_count);
	}

	void modeOn() throws Exception {
		// With the first-time flag already false, no prompt appears, so a single menu click turns
		// the mode on.
		Preferences.writeBoolean(activity, Preferences.DOWNLOAD_MODE_FIRST_TIME, false);
		menuDownloadMode();
		loadPage("http://media.example.com/page.html", "clip.mp4");
		// Waiting here fixes the order in which media are added: the clip comes before the song,
		// and the list then shows the song first.
		waitFor(() -> activity.videoData.getCount() == 1);
		loadPage("http://media.example.com/page.html", "song.mp3", "pic.png");
		// The image is requested too, yet the badge reads 2, so only the video and the audio are
		// listed.
		waitFor(() -> hits.get() == 5 && "2".equals(badge().getText().toString()));
	}

	ListView openList() {
		clickBadge();
		// The list lives in the newest dialog, the one that clickBadge opened.
		return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.OptionListView);
	}

	@Test
	public void downloadModeAsksOnceAndOffStopsChecks() throws Exception {
		// The first toggle, with the flag unset, shows the prompt; answering No still turns the
		// mode on, and the next toggle turns it off.
		menuDownloadMode();
		click(ShadowDialog.getLatestDialog(), R.id.NegativeButton);
		assertTrue(activity.downloadModeOn);
		menuDownloadMode();
		assertFalse(activity.downloadModeOn);
		loadPage("http://media.example.com/page.html", "clip.mp4");
		// A fixed real-time wait gives any check the tab might start time to reach the server;
		// zero hits means none ran while the mode was off.
		Thread.sleep(300);
		assertEquals(0, hits.get());

		menuDownloadMode(); // asked again: "don't ask again" this time
		Dialog ask = ShadowDialog.getLatestDialog();
		// Positive turns the mode on and stores false under the first-time flag.
		click(ask, R.id.PositiveButton);
		assertTrue(activity.downloadModeOn);
		assertFalse(Preferences.readBoolean(activity, Preferences.DOWNLOAD_MODE_FIRST_TIME, true));
		// Turning the mode off and on again opens no new dialog: the newest dialog is still the
		// one answered above.
		menuDownloadMode();
		menuDownloadMode();
		assertTrue(activity.downloadModeOn);
		assertSame(ask, ShadowDialog.getLatestDialog());
	}

	@Test
	public void pageMediaFillBadgeAndList() throws Exception {
		modeOn();
		assertEquals(View.VISIBLE, badge().getVisibility());
		// Two rows, newest first; each row's name, type and size fields are joined with | and
		// compared as one string.
		ListView list = openList();
		assertEquals(2, list.getAdapter().getCount());
		String rows = "";
		for (int i = 0; i < 2; i++) {
			View row = list.getAdapter().getView(i, null, list);
			for (int id : new int[] {R.id.view1, R.id.file_type, R.id.file_size})
				rows += ((TextView) row.findViewById(id)).getText() + "|";
		}
		// Names lose their extension and the origin is prefixed; the type pairs the upper-case
		// extension with its kind; the size is the served byte count, formatted.
		assertEquals("From:example.com\nsong|MP3(Audio)|" + FileDownloader.formatSize(1500)
				+ "|From:example.com\nclip|MP4(Video)|" + FileDownloader.formatSize(3000) + "|", rows);
	}

	@Test
	public void downloadPlayAndClear() throws Exception {
		// A custom video folder is stored before the mode starts, so the video download goes there
		// while the audio keeps its default folder.
		File videos = new File(activity.getFilesDir(), "vids");
		Preferences.writeString(activity, Preferences.VIDEO_SAVE_PATH, videos.getPath());
		modeOn();
		download(1, "my clip"); // video: the chosen folder
		download(0, "tune"); // audio: the default folder
		DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		// Request 0 is the video, saved under the name typed in the dialog plus the file's own
		// extension, and fetched from its page address.
		assertEquals(2, shadowOf(dm).getRequestCount());
		assertEquals(new File(videos, "my clip.mp4").getPath(), shadowOf(shadowOf(dm).getRequest(0)).getDestination().getPath());
		assertEquals(base + "clip.mp4", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
		assertEquals(new File(Constants.GLOBAL_DOWNLOAD_FOLDER_AUDIO, "tune.mp3").getPath(), shadowOf(shadowOf(dm).getRequest(1)).getDestination().getPath());
		assertEquals("Downloading..", activity.videoData.getStatuses().get(1));

		ListView list = openList();
		// After Play_Layout is clicked, an item click starts an ACTION_VIEW intent for the media's
		// address instead of a download.
		click(ShadowDialog.getLatestDialog(), R.id.Play_Layout);
		list.performItemClick(null, 1, 0);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(base + "clip.mp4", view.getDataString());

		openList();
		// Clear all empties the data, hides the badge as INVISIBLE rather than GONE, and shows a
		// toast.
		click(ShadowDialog.getLatestDialog(), R.id.clear_all);
		assertEquals(0, activity.videoData.getCount());
		assertEquals(View.INVISIBLE, badge().getVisibility());
		assertEquals("Download List Cleared", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Clicking a row asks for a name in the dialog's Description field; Positive queues the
	 * download under that name.
	 */
	void download(int row, String name) {
		openList().performItemClick(null, row, 0);
		Dialog ask = ShadowDialog.getLatestDialog();
		((EditText) ask.findViewById(R.id.Description)).setText(name);
		click(ask, R.id.PositiveButton);
	}

	@Test
	public void pageChangeDropsMediaOfOlderPages() throws Exception {
		Preferences.writeBoolean(activity, Preferences.DOWNLOAD_MODE_FIRST_TIME, false);
		menuDownloadMode();
		// The query string keeps each page's clip address distinct, and each load waits until its
		// clip is listed.
		for (String page : new String[] {"a", "b", "c", "d"}) {
			int n = activity.videoData.getCount() + 1;
			loadPage("http://" + page + ".example.com/", "clip.mp4?" + page);
			waitFor(() -> activity.videoData.getCount() == n);
		}
		// Reporting the load as finished (progress 100) and running a second of looper time trims
		// the list to three, dropping the first page's clip.
		shadowOf(MainActivity.currentWebView()).getWebChromeClient().onProgressChanged(MainActivity.currentWebView(), 100);
		idle(1000);
		assertEquals(3, activity.videoData.getCount());
		assertFalse(activity.videoData.getKeys().contains(base + "clip.mp4?a"));
		assertEquals("3", badge().getText().toString());
	}

	@Test
	public void youtubePagesAreRefused() throws Exception {
		Preferences.writeBoolean(activity, Preferences.DOWNLOAD_MODE_FIRST_TIME, false);
		menuDownloadMode();
		// A page on the refused site produces a toast and no media check: the clip is never
		// requested and nothing is listed.
		loadPage("https://www.youtube.com/watch?v=abc", "clip.mp4");
		waitFor(() -> "This Software cannot Download Videos From Youtube".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, hits.get());
		assertEquals(0, activity.videoData.getCount());
	}
}
