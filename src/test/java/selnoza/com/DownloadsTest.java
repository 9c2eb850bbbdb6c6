/*
 * Runs Download_Service against a local HTTP server that serves SIZE fixed pseudo-random bytes,
 * honours Range headers with a delay per chunk, and can be made to fail or cut replies short. The
 * download tests open the Our_Downloads downloading view and send a start command straight to the
 * service. Each command the screen's buttons send is then handed to the same service instance by
 * deliver. The tests compare the saved file with the served bytes and check which ranges the
 * server saw. The other tests put small files into the download folders to drive the completed
 * view's listing, switching, playing, renaming, sharing and deleting; setUp empties both folders
 * first.
 */
package selnoza.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static selnoza.com.MainActivityTest.idle;
import static selnoza.com.MainActivityTest.waitFor;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import selnoza.com.Miscleneous.FileListUtils;
import selnoza.com.config.Constants;
import selnoza.com.download.DownloadTask;
import selnoza.com.utils.DownloadDatabase;
import selnoza.com.utils.UrlUtils;

// Download_Service's threaded downloads and the Downloads screen
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
	/**
	 * 300000 bytes; the ranges checked below (0-99999, 100000-199999) show the file is fetched in
	 * 100000-byte blocks.
	 */
	static final int SIZE = 300000;
	/**
	 * Filled from a fixed seed in setUp, so the saved file can be compared byte for byte.
	 */
	final byte[] data = new byte[SIZE];
	/**
	 * Every Range header received, added from the server's worker threads, hence the synchronized
	 * list.
	 */
	final List<String> ranges = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * Milliseconds slept after each 1024-byte chunk of a ranged reply; 40 leaves time to pause in
	 * the middle of a block, and 0 lets a download finish fast. Volatile because server threads
	 * read what the test thread writes.
	 */
	volatile int delay = 40;
	/**
	 * fail answers every ranged request with 500; cut makes a ranged reply throw once it is past
	 * half its range.
	 */
	volatile boolean fail, cut;
	HttpServer server;
	String url;
	Context app;
	ServiceController<Download_Service> service;
	Our_Downloads screen;

	@Before
	public void setUp() throws Exception {
		// Seed 7 gives the same content on every run.
		new Random(7).nextBytes(data);
		app = RuntimeEnvironment.getApplication();
		// Files left by another test would show in the completed lists, so both folders are
		// emptied.
		for (String dir : new String[] {Constants.GLOBAL_DOWNLOAD_FOLDER_VIDEO, Constants.GLOBAL_DOWNLOAD_FOLDER_AUDIO}) {
			File[] files = new File(dir).listFiles();
			for (int i = 0; files != null && i < files.length; i++) files[i].delete();
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A thread pool lets the blocks' requests be served at the same time rather than one after
		// another.
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", ex -> {
			String range = ex.getRequestHeaders().getFirst("Range");
			// A request without Range gets the whole body with 200; a ranged one gets its slice
			// with 206.
			int from = 0, to = SIZE - 1;
			if (range != null) {
				// Recorded before the fail check, so failed attempts are listed too.
				ranges.add(range);
				if (fail) {
					ex.sendResponseHeaders(500, -1);
					ex.close();
					return;
				}
				// Parses bytes=FROM-TO; substring(6) drops "bytes=", so bytes=100000-199999 gives
				// 100000 and 199999.
				from = Integer.parseInt(range.substring(6).split("-")[0]);
				to = Integer.parseInt(range.split("-")[1]);
			}
			// The declared length is the slice size, for example 100000 for bytes=0-99999, so a
			// cut reply ends short of what it announced.
			ex.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
			try (OutputStream out = ex.getResponseBody()) {
				for (int i = from; i <= to; i += 1024) {
					// In a 100000-byte block this throws after about 50000 bytes, and the reply
					// stops early.
					if (cut && i - from > (to - from) / 2) throw new IOException("connection closed part-way");
					out.write(data, i, Math.min(1024, to + 1 - i));
					out.flush();
					// Only ranged replies are slowed; a whole-file reply is sent at full speed.
					if (range != null) Thread.sleep(delay);
				}
			} catch (InterruptedException e) {
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4";
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	// The downloading view of the Downloads screen, then a page download sent to the service
	void startDownload() {
		// C_COMMAND 1 opens the screen on its downloading view.
		screen = Robolectric.buildActivity(Our_Downloads.class, new Intent().putExtra("C_COMMAND", 1)).setup().get();
		// COMMAND 0 with an address, folder and file name starts a download, the same extras
		// MainActivity sends for a page download.
		Intent intent = new Intent(app, Download_Service.class).putExtra("COMMAND", 0).putExtra("C_URL", url)
				.putExtra("C_S_PATH", Constants.GLOBAL_DOWNLOAD_FOLDER_VIDEO).putExtra("C_F_NAME", "clip.mp4");
		// startCommand(0, 1) calls onStartCommand with start id 1; later commands reuse this
		// instance through deliver.
		service = Robolectric.buildService(Download_Service.class, intent).create().startCommand(0, 1);
	}

	View row() {
		return FileListUtils.getListItemView(0, screen.downloadList);
	}

	String rowText() {
		// Returns an empty string when the list has no rows, so polling it does not fail after the
		// row is gone.
		return screen.downloadAdapter.getCount() == 0 ? "" : ((TextView) row().findViewById(R.id.text2)).getText().toString();
	}

	// A click on the row's view, and the service receiving the command the click sent
	void click(int viewId) {
		row().findViewById(viewId).performClick();
		deliver();
	}

	void deliver() {
		// Robolectric records started services without running them, so the screen's intent is
		// taken and passed to the running service by hand.
		Intent command = shadowOf(screen).getNextStartedService();
		assertEquals(Download_Service.class.getName(), command.getComponent().getClassName());
		service.get().onStartCommand(command, 0, 2);
	}

	int doneBytes() {
		int done = 0;
		// Sums the bytes stored for each block under the url's task id in DownloadDatabase.
		for (Object n : new DownloadDatabase(app).getBlockProgress(url).values()) done += (Integer) n;
		return done;
	}

	@Test
	public void downloadsInThreadsShowsProgressPausesAndResumes() throws Exception {
		startDownload();
		// A percent sign in the status text shows that progress has reached the screen.
		waitFor(() -> rowText().contains("%"));
		assertEquals("clip.mp4", ((TextView) row().findViewById(R.id.text1)).getText().toString());
		assertEquals(View.VISIBLE, row().findViewById(R.id.progressBar1).getVisibility());

		// The row's right-hand button pauses a running download, and a second click resumes it.
		click(R.id.right);
		waitFor(() -> rowText().contains("Paused"));
		// The stored byte count must not move while paused; 600 ms spans many 40 ms chunk delays.
		int done = doneBytes();
		Thread.sleep(600);
		assertEquals(done, doneBytes());
		assertTrue(done > 0 && done < SIZE);
		// The notification id is the hashCode of the url's task id.
		Notification note = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(UrlUtils.toTaskId(url).hashCode());
		assertEquals(100, note.extras.getInt(Notification.EXTRA_PROGRESS_MAX));

		// With no delay, the resumed blocks finish quickly.
		delay = 0;
		click(R.id.right);
		File file = new File(Constants.GLOBAL_DOWNLOAD_FOLDER_VIDEO, "clip.mp4");
		// A finished download leaves the downloading list.
		waitFor(() -> screen.downloadAdapter.getCount() == 0);
		assertArrayEquals(data, Files.readAllBytes(file.toPath()));
		// Blocks that start fresh ask for whole block ranges, so the first two block ranges
		// appear.
		assertTrue(ranges.contains("bytes=0-99999") && ranges.contains("bytes=100000-199999"));
		// the resumed blocks continued where the pause left them
		assertTrue(ranges.stream().anyMatch(r -> Integer.parseInt(r.substring(6).split("-")[0]) % 100000 != 0));
		assertTrue(screen.getTasks().isEmpty());
	}

	@Test
	public void failedDownloadRetriesAndIsRemoved() throws Exception {
		// Every ranged request fails, so the row reaches action type 4.
		fail = true;
		startDownload();
		waitFor(() -> screen.downloadAdapter.getCount() == 1 && screen.downloadAdapter.getActionType(0) == 4);

		fail = false;
		// The same button on the failed row retries, and the row shows type 1 once it runs again.
		click(R.id.right);
		waitFor(() -> screen.downloadAdapter.getActionType(0) == 1);

		// The service keys its tasks by the hashCode of the task id; the task is kept to read its
		// status after removal.
		DownloadTask task = (DownloadTask) service.get().tasks.get(UrlUtils.toTaskId(url).hashCode());
		// Clicking the row asks to remove it; Positive sends the command that deliver passes on.
		row().findViewById(R.id.LinearLayout01).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.PositiveButton).performClick();
		deliver();
		waitFor(() -> screen.downloadAdapter.getCount() == 0);
		// A real wait plus idle gives any block thread still running time to report; the row must
		// stay gone afterwards.
		Thread.sleep(1200);
		idle(0);
		assertTrue(screen.getTasks().isEmpty());
		assertEquals(0, screen.downloadAdapter.getCount());
		assertEquals(3, task.getStatus()); // removed stays cancelled
	}

	// A block whose connection ends short of its range fails; Retry completes the file
	@Test
	public void blockEndingEarlyFailsAndRetryCompletesTheFile() throws Exception {
		// Each ranged reply stops past its half, so every block falls short and the download
		// fails.
		cut = true;
		delay = 0;
		startDownload();
		waitFor(() -> screen.downloadAdapter.getCount() == 1 && screen.downloadAdapter.getActionType(0) == 4);
		// With cut off, Retry must still produce a file equal to the served bytes.
		cut = false;
		click(R.id.right);
		waitFor(() -> screen.downloadAdapter.getCount() == 0);
		assertArrayEquals(data, Files.readAllBytes(new File(Constants.GLOBAL_DOWNLOAD_FOLDER_VIDEO, "clip.mp4").toPath()));
	}

	/**
	 * Writes a ten-byte file with a set modification time, which decides its place in the
	 * completed list.
	 */
	File write(String dir, String name, long time) throws Exception {
		new File(dir).mkdirs();
		File file = new File(dir, name);
		Files.write(file.toPath(), new byte[10]);
		file.setLastModified(time);
		return file;
	}

	// A long press on a completed file and one of its options
	void option(int index) {
		// Long-presses row 0 of the video list, then picks option index in the dialog that opens.
		screen.videoList.getOnItemLongClickListener().onItemLongClick(screen.videoList, null, 0, 0);
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.OptionListView)).performItemClick(null, index, 0);
	}

	@Test
	public void completedViewListsSwitchesPlaysRenamesSharesAndDeletes() throws Exception {
		// Modification times of 1000000 and 2000000 ms: the newer file must be listed first.
		String videos = Constants.GLOBAL_DOWNLOAD_FOLDER_VIDEO;
		write(videos, "old.mp4", 1000000L);
		File recent = write(videos, "new.mp4", 2000000L);
		write(Constants.GLOBAL_DOWNLOAD_FOLDER_AUDIO, "song.mp3", 1000000L);
		// Without C_COMMAND the screen opens on its completed view and lists files in the
		// background, and isUpdating tracks that.
		screen = Robolectric.buildActivity(Our_Downloads.class).setup().get();
		waitFor(() -> !screen.isUpdating);
		assertEquals("new.mp4", screen.videoList.getAdapter().getItem(0));
		assertEquals("old.mp4", screen.videoList.getAdapter().getItem(1));

		// As the visibility checks show, VIDEOS_SECTION brings up the audio list and MUSIC_SECTION
		// the video list.
		screen.findViewById(R.id.VIDEOS_SECTION).performClick();
		waitFor(() -> !screen.isUpdating);
		assertEquals(View.VISIBLE, screen.audioList.getVisibility());
		assertEquals("song.mp3", screen.audioList.getAdapter().getItem(0));
		screen.findViewById(R.id.MUSIC_SECTION).performClick();
		waitFor(() -> !screen.isUpdating);
		assertEquals(View.VISIBLE, screen.videoList.getVisibility());

		// Tapping a file starts ACTION_VIEW with that file's Uri.
		screen.videoList.performItemClick(null, 0, 0);
		Intent play = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals(Uri.fromFile(recent), play.getData());

		// Option 1 renames and keeps the extension, so "renamed" becomes renamed.mp4, still first
		// in the list.
		option(1);
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.Description)).setText("renamed");
		ShadowDialog.getLatestDialog().findViewById(R.id.PositiveButton).performClick();
		File renamed = new File(videos, "renamed.mp4");
		assertTrue(renamed.exists() && !recent.exists());
		assertEquals("renamed.mp4", screen.videoList.getAdapter().getItem(0));

		// Option 2 shares through a chooser whose EXTRA_INTENT is an ACTION_SEND carrying the
		// file's Uri.
		option(2);
		Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(Uri.fromFile(renamed), share.getParcelableExtra(Intent.EXTRA_STREAM));

		// Option 3 deletes after confirmation, leaving one row.
		option(3);
		ShadowDialog.getLatestDialog().findViewById(R.id.PositiveButton).performClick();
		assertFalse(renamed.exists());
		assertEquals(1, screen.videoList.getAdapter().getCount());
		for (int click = 0; click < 2; click++) // the first click is the end of the long press
			screen.videoList.performItemClick(null, 0, 0); // the row left plays its own file
		assertEquals(Uri.fromFile(new File(videos, "old.mp4")), shadowOf(screen).getNextStartedActivity().getData());
	}

	// The downloading view listens for progress once, and not once it is left
	@Test
	public void downloadingViewKeepsOneProgressReceiver() {
		// Calling SHOW_DOWNLOADING while already on that view must keep the count at one, and
		// SHOW_COMPLETED brings it to zero.
		ActivityController<Our_Downloads> controller = Robolectric.buildActivity(Our_Downloads.class, new Intent().putExtra("C_COMMAND", 1)).setup();
		controller.get().SHOW_DOWNLOADING(null);
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
		controller.get().SHOW_COMPLETED(null);
		assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
		controller.destroy();
	}

	@Test
	public void emptyFolderShowsNoDownloads() throws Exception {
		// With both folders emptied in setUp, the completed view shows the no-downloads button
		// once listing ends.
		screen = Robolectric.buildActivity(Our_Downloads.class).setup().get();
		waitFor(() -> !screen.isUpdating);
		assertEquals(View.VISIBLE, screen.noDownloadsButton.getVisibility());
	}
}
