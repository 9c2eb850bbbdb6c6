/*
 * Drives a screen that switches between two layouts: a downloading view listing stored tasks
 * through DownloadAdapter, and a completed view with separate video and audio lists. The incoming
 * intent picks the starting layout, and each switch calls setContentView again and re-fetches
 * every view reference. Only the downloading view registers a receiver for Download_Service
 * broadcasts, and leaving it or destroying the activity unregisters that receiver. The visible
 * section is taken from the audio list's visibility, and the theme color is reapplied to the
 * header, the radio bar and, on newer platforms, the status bar.
 */
package selnoza.com;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import selnoza.com.Adapters.AudioAdapter;
import selnoza.com.Adapters.DownloadAdapter;
import selnoza.com.Adapters.MediaListAdapter;
import selnoza.com.Miscleneous.Preferences;
import selnoza.com.Miscleneous.ThemeUtils;
import selnoza.com.config.Constants;
import selnoza.com.dialog.ListDialogBuilder;
import selnoza.com.dialog.WaitDialogBuilder;
import selnoza.com.download.DownloadItem;
import selnoza.com.utils.AdHelper;
import selnoza.com.utils.BookmarkStore;
import selnoza.com.utils.UrlUtils;

@SuppressLint("ShowToast")
@SuppressWarnings({"deprecation"})
public class Our_Downloads extends Activity {
	// Compared against currentSection(), which returns this value or videoSection.
	int audioSection = 0;
	int selectedSection = 0;
	String[] menuItems = new String[]{"Play", "Rename", "Share", "Delete"};
	int defaultSection = 1;
	Context context;
	RelativeLayout headerLayout;
	int videoSection = 1;
	LinearLayout radioListLayout;
	TextView noDownloadsText;
	ListDialogBuilder optionsDialog;
	WaitDialogBuilder progressView;
	ArrayList videoFiles;
	ArrayList audioFiles;
	// UI Elements
	ListView videoList;
	ListView audioList;
	Button videosButton;
	Button musicButton;
	Button noDownloadsButton;
	MediaListAdapter videoAdapter;
	AudioAdapter audioAdapter;
	int selectedPosition;
	boolean longPressed = false;
	// Records which layout is showing; showCompleted and applyThemeColor check it because each
	// layout holds different views.
	boolean inDownloadingView = false;
	BroadcastReceiver downloadReceiver;
	// Checked before a section switch starts a load task; while true, only a toast is shown.
	boolean isUpdating = false;
	// Downloading Items UI
	ListView downloadList;
	DownloadAdapter downloadAdapter;

	// Keeps the parent directory and the last four characters of the old path as the extension,
	// for example "/sdcard/v/a.mp4" with " clip " becomes "/sdcard/v/clip.mp4". Returns renameTo's
	// result, false on failure; a path without "/" or shorter than four characters makes substring
	// throw.
	boolean renameFile(String value, File file) {
		File renamedFile = new File(file.getPath().substring(0,
				file.getPath().lastIndexOf("/")), String.valueOf(value.trim())
				+ file.getPath().substring(file.getPath().length() - 4));
		return file.renameTo(renamedFile);
	}

	// Computes the same target path as renameFile without renaming anything.
	final File buildRenamedFile(String value, File file) {
		return new File(file.getPath().substring(0,
				file.getPath().lastIndexOf("/")), String.valueOf(value.trim())
				+ file.getPath().substring(file.getPath().length() - 4));
	}

	// Buttons
	@SuppressWarnings("deprecation")
	public void SHOW_AUDIOS(View view) {

		// Acts only while the video list is showing, and then starts a VideoLoadTask unless an
		// update is in progress.
		if (currentSection() == videoSection) {
			if (isUpdating) {
				Toast.makeText(context, "Updating List Please Wait!!",
						Toast.LENGTH_SHORT).show();
			} else {
				new VideoLoadTask(this).execute();

			}
		}

	}

	public void SHOW_COMPLETED(View view) {
		this.showCompleted();
	}

	public void SHOW_DOWNLOADING(View view) {
		this.showDownloading();
	}

	public void SHOW_VIDEOS(View view) {

		// Acts only while the audio list is showing; showCompleted calls this with a null view
		// after inflating its layout.
		if (currentSection() == audioSection) {
			if (isUpdating) {
				Toast.makeText(context, "Updating List Please Wait!!",
						Toast.LENGTH_SHORT).show();
			} else {
				new AudioLoadTask(this).execute();

			}
		}

	}

	public int getIntExtra(Intent intent, String key, int value) {
		return intent.getIntExtra(key, value);
	}

	// The task ID is derived from the URL with the same UrlUtils.toTaskId the service uses, so
	// both sides key the same task, and C_STATUS carries the item's progress as the status the
	// service applies. No COMMAND extra is set, and onStartCommand ignores intents without one, so
	// callers must add it.
	public Intent createServiceIntent(DownloadItem item) {
		Intent intent = new Intent(this, Download_Service.class);
		intent.putExtra("C_T_ID", UrlUtils.toTaskId(item.getUrl()));
		intent.putExtra("C_URL", item.getUrl());
		intent.putExtra("C_F_NAME", item.getTitle());
		intent.putExtra("C_STATUS", item.getProgress());
		intent.putExtra("C_TYPE", 0);
		intent.putExtra("C_S_PATH", item.getSavePath());
		return intent;
	}

	public String getStringExtra(Intent intent, String key) {
		return intent.getStringExtra(key);
	}

	public void onEmptyCheck() {

	}

	// Attaches click and long-click listeners to whichever list matches the section; any section
	// other than videoSection is treated as audio.
	public void bindListListeners(int section) {
		if (section == videoSection) {
			videoList.setOnItemClickListener(new VideoItemClickListener(this));

			videoList
					.setOnItemLongClickListener(new VideoItemLongClickListener(
							this));

		} else {

			audioList.setOnItemClickListener(new AudioItemClickListener(this));
			audioList
					.setOnItemLongClickListener(new AudioItemLongClickListener(
							this));
		}
	}

	public void handleIntent(Intent intent) {
		// A C_COMMAND of 1 opens the downloading view; any other value, including a missing extra,
		// opens the completed view.
		int command = intent.getIntExtra("C_COMMAND",
				0);
		if (command == 1) {
			showDownloading();
		} else {
			showCompleted();
			onEmptyCheck();
		}
	}

	// Called for broadcast command 0; the adapter reloads its data for that ID before the list is
	// redrawn.
	public void removeFromAdapter(String taskID) {
		downloadAdapter.refreshDownloads(taskID);
		downloadAdapter.notifyDataSetChanged();
	}

	public void setEmptyVisible(boolean status) {
		if (status) {
			noDownloadsText.setVisibility(View.VISIBLE);
		} else {
			noDownloadsText.setVisibility(View.GONE);
		}
	}

	// Replaces the whole layout, so every view reference used here is looked up again before use.
	// The empty label is shown when the stored task list is empty and is not hidden here. Any
	// earlier receiver is unregistered first, so only one is registered at a time.
	public void showDownloading() {
		context = this;
		inDownloadingView = true;
		setContentView(R.layout.downloading);
		noDownloadsText = (TextView) findViewById(R.id.no_downloading_task);
		headerLayout = (RelativeLayout) findViewById(R.id.HeadLine);
		radioListLayout = (LinearLayout) findViewById(R.id.Radio_list_Items);
		ensureFolders();
		downloadList = (ListView) findViewById(R.id.listView1);
		context = this;
		if (this.getTasks().size() < 1) {
			setEmptyVisible(true);
		}
		// Registering Broadcast Receiver
		if (downloadReceiver != null) {
			unregisterReceiver(downloadReceiver);
		}
		downloadReceiver = new DownloadReceiver(this);
		registerReceiver(downloadReceiver, new IntentFilter(
				Download_Service.BROADCAST_ACTION));
		applyThemeColor(ThemeUtils.getThemeColor(context));
		setupAdapter();

	}

	public void showSection(int section) {
		if (section == videoSection) {
			// Show video section
			videosButton.setVisibility(View.VISIBLE);
			musicButton.setVisibility(View.GONE);
			audioList.setVisibility(View.GONE);
			videoList.setVisibility(View.VISIBLE);
		} else {
			// Show audio section
			videosButton.setVisibility(View.GONE);
			musicButton.setVisibility(View.VISIBLE);
			audioList.setVisibility(View.VISIBLE);
			videoList.setVisibility(View.GONE);
		}
	}

	// A missing COMMAND gives -1 and is ignored; 0 goes to removeFromAdapter, 5 to refreshItem,
	// and other values are ignored.
	public void handleBroadcast(Intent intent) {
		int cmd = getIntExtra(intent, "COMMAND", -1);
		if (cmd != -1) {
			if (cmd == 0) {
				String tID = getStringExtra(intent, "C_T_ID");
				removeFromAdapter(tID);
			} else if (cmd == 5) {
				String tID = getStringExtra(intent, "C_T_ID");
				refreshItem(tID);
			}

		}
	}

	public void refreshItem(String taskID) {
		downloadAdapter.removeDownload(taskID);
		downloadList.invalidateViews();
	}

	// Reads the folder from preferences, using the Constants folder when none is saved; any ID
	// other than audioSection gives the video folder.
	public String getSectionFolder(int sectionID) {

		if (sectionID == audioSection) {
			return Preferences.readString(context,
					Preferences.AUDIO_SAVE_PATH,
					Constants.GLOBAL_DOWNLOAD_FOLDER_AUDIO);
		} else {
			return Preferences.readString(context,
					Preferences.VIDEO_SAVE_PATH,
					Constants.GLOBAL_DOWNLOAD_FOLDER_VIDEO);
		}
	}

	// A new adapter and listener are created on every entry into the downloading view.
	public void setupAdapter() {
		downloadAdapter = new DownloadAdapter(context);
		downloadList.setAdapter(downloadAdapter);
		downloadAdapter.setListener(new DownloadService(this));
	}

	public ArrayList getTasks() {
		return BookmarkStore.getList(context, "TASK_LIST",
				"TASK_LIST");
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public void applyThemeColor(int color) {
		// The downloading layout never looks up noDownloadsButton, so it is only colored in the
		// completed view.
		if (!inDownloadingView) {
			noDownloadsButton.setBackgroundColor(color);
		}
		headerLayout = (RelativeLayout) findViewById(R.id.HeadLine);
		radioListLayout = (LinearLayout) findViewById(R.id.Radio_list_Items);
		headerLayout.setBackgroundColor(color);
		radioListLayout.setBackgroundColor(color);

		// Status-bar coloring requires API 21 or later, so older devices keep their default bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(color);
		}

	}

	public void showCompleted() {

		context = this;
		// The receiver is unregistered only when leaving the downloading view and is nulled so
		// that onDestroy does not unregister it again.
		if (downloadReceiver != null && inDownloadingView) {
			unregisterReceiver(downloadReceiver);
			downloadReceiver = null;
		}
		inDownloadingView = false;
		setContentView(R.layout.activity_downloads_activity);
		progressView = new WaitDialogBuilder(context);
		ensureFolders();
		audioList = (ListView) findViewById(R.id.Audio_listView);
		videoList = (ListView) findViewById(R.id.Video_listView);
		videosButton = (Button) findViewById(R.id.VIDEOS_SECTION);
		musicButton = (Button) findViewById(R.id.MUSIC_SECTION);
		noDownloadsButton = (Button) findViewById(R.id.No_Downloads);
		headerLayout = (RelativeLayout) findViewById(R.id.HeadLine);
		radioListLayout = (LinearLayout) findViewById(R.id.Radio_list_Items);

		applyThemeColor(ThemeUtils.getThemeColor(context));
		// Runs against the freshly inflated lists, so which list is visible, and whether anything
		// loads, depends on the layout's default visibilities.
		SHOW_VIDEOS(null);
	}

	public int currentSection() {
		// Any visibility other than VISIBLE for the audio list, including GONE or INVISIBLE,
		// counts as the video section.
		if (audioList.getVisibility() == View.VISIBLE) {
			return audioSection;
		} else {
			return videoSection;
		}
	}

	public void showNoDownloads() {
		noDownloadsButton.setVisibility(View.VISIBLE);
		noDownloadsButton.bringToFront();
	}

	public void go_back(View view) {
		Intent intent = new Intent(this, MainActivity.class);
		// MainActivity receives this marker as the intent's EXTRA_TEXT.
		intent.putExtra(Intent.EXTRA_TEXT, "FROMPJ");
		startActivity(intent);
		finish();
	}

	public void hideNoDownloads() {
		noDownloadsButton.setVisibility(View.GONE);
		noDownloadsButton.bringToFront();
	}

	// mkdirs results are ignored; folders that already exist are left as they are.
	public void ensureFolders() {

		File vFolder = new File(getSectionFolder(videoSection));
		File aFolder = new File(getSectionFolder(audioSection));
		vFolder.mkdirs();
		aFolder.mkdirs();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The downloading layout is inflated first so the banner view can be found for AdHelper;
		// handleIntent then replaces the layout.
		setContentView(R.layout.downloading);

		AdHelper.initialize(this.getApplicationContext());
		AdHelper.loadBanner(this.getApplicationContext(),
				this.findViewById(R.id.adView));

		handleIntent(this.getIntent());
		// Runs after handleIntent, so context has already been assigned by showDownloading or
		// showCompleted.
		applyThemeColor(ThemeUtils.getThemeColor(context));

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Covers the case where the activity is destroyed while the downloading view still holds a
		// registered receiver.
		if (downloadReceiver != null) {
			unregisterReceiver(downloadReceiver);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isBackPressed = false;
		// Back always returns to MainActivity and finishes this activity; other keys return false
		// and are not consumed here.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			go_back(null);
			isBackPressed = true;
		}
		return isBackPressed;
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reuses the launch routing, so a new intent can switch the visible layout.
		handleIntent(intent);
	}

}
