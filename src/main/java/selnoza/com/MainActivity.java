/*
 * Runs a tabbed browser around a static list of WebViews, of which currentTab picks the one shown
 * in the webview_container frame. onCreate wires the address bar, tab drawer, menu and bookmark
 * lists to listener objects that call back into this activity's public methods, then applies saved
 * settings and opens the first tab. Settings, bookmarks and download mode live in Preferences and
 * BookmarkStore and are re-read by applySettings, which also runs on each new intent. Tab methods
 * move currentTab whenever webViews changes, because currentWebView and most button handlers read
 * it without checks.
 */
package selnoza.com;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import selnoza.com.Adapters.BookmarkAdapter;
import selnoza.com.Adapters.DeviceAdapter;
import selnoza.com.Adapters.SuggestionAdapter;
import selnoza.com.Adapters.TabsAdapter;
import selnoza.com.Miscleneous.DownloadListAdapter;
import selnoza.com.Miscleneous.MaterialTextField;
import selnoza.com.Miscleneous.Preferences;
import selnoza.com.Miscleneous.ThemeUtils;
import selnoza.com.Theming.ThemeDialog;
import selnoza.com.config.Constants;
import selnoza.com.dialog.AlertDialogBuilder;
import selnoza.com.dialog.CustomDialogBuilder;
import selnoza.com.dialog.ListDialogBuilder;
import selnoza.com.dialog.ThreeButtonDialogBuilder;
import selnoza.com.download.TaskResumer;
import selnoza.com.menu.MenuEntry;
import selnoza.com.notify.PlaybackQueue;
import selnoza.com.notify.Sniffer;
import selnoza.com.tasks.TaskStore;
import selnoza.com.utils.BookmarkStore;
import selnoza.com.utils.UrlUtils;

// The launcher: a tabbed browser with the address bar, the menu, bookmarks and the download badge
public class MainActivity extends Activity {
	/**
	 * Address loaded by every new tab, by load_home, and when the last tab is closed.
	 */
	static final String HOME = "http://home-page.example/start";
	/**
	 * Labels of the side menu_list in display order; MenuClickListener receives its clicks.
	 */
	static final String[] MENU_ITEMS = {"Home", "Add Bookmark", "Share Link", "Downloads", "Settings", "Device", "Forward", "Back", "Setup Wizard", "Exit"};
	/**
	 * Options pop-up entries: open_options gives each item its array position as order, and
	 * OptionsItemListener maps an item back to its entry through that order, so the position sets
	 * display order while the id (e.g. 12 for Download Mode at position 5) travels with it.
	 */
	static final MenuEntry[] OPTIONS = {new MenuEntry(0, "Home"), new MenuEntry(2, "Back"), new MenuEntry(1, "Forward"), new MenuEntry(8, "Add Bookmark"),
			new MenuEntry(3, "Share Link"), new MenuEntry(12, "Download Mode"), new MenuEntry(5, "Downloads"), new MenuEntry(4, "Settings"),
			new MenuEntry(6, "Device"), new MenuEntry(9, "Setup Wizard"), new MenuEntry(7, "Exit")};

	/**
	 * Assigned in onCreate to the activity most recently created.
	 */
	public static Context context;
	/**
	 * All open tabs in tab order; currentTab and the tag of a tab row's close button are positions
	 * in this list.
	 */
	public static List<WebView> webViews = new ArrayList<WebView>();
	/**
	 * User-agent strings indexed by the USER_AGENT preference, default 0; DeviceAdapter is given
	 * the same array.
	 */
	public static String[] userAgents = Settings_Activity.userAgents;
	/**
	 * Position of the shown tab in webViews; static, so currentWebView needs no instance.
	 */
	static int currentTab;

	MaterialTextField headingField;
	ProgressBar progressBar;
	String pageUrl, pageTitle;
	WebView webView;
	TabsAdapter tabsAdapter;
	BookmarkAdapter bookmarkAdapter;
	DrawerLayout drawerLayout;
	/**
	 * downloadModeOn mirrors the DOWNLOAD_MODE preference and is written by applySettings,
	 * toggleDownloadMode and updateDownloadState.
	 */
	boolean drawerOpen, ignoredFlag, downloadModeOn;
	InputMethodManager inputMethodManager;
	LayoutInflater layoutInflater;
	/**
	 * The long-press pop-up that popup_new_tab and save_image dismiss after acting.
	 */
	CustomDialogBuilder contextPopup;
	/**
	 * Detected media entries, shared with the Sniffer and read by the Download List dialog and
	 * onProgress.
	 */
	PlaybackQueue videoData;
	Sniffer downloadController;

	/**
	 * List.get throws IndexOutOfBoundsException when currentTab is outside webViews, for example
	 * while no tab is open.
	 */
	public static WebView currentWebView() {
		return webViews.get(currentTab);
	}

	public static int currentTabIndex() {
		return currentTab;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Both statics are reset on each creation, so tabs held by an earlier instance are
		// dropped, not reused.
		context = this;
		webViews = new ArrayList<WebView>();
		layoutInflater = getLayoutInflater();
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		headingField = (MaterialTextField) findViewById(R.id.heading_field);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.setDrawerListener(new DrawerStateListener(this));
		// tabsAdapter must exist before openNewTab below, since showTab notifies it.
		tabsAdapter = new TabsAdapter(this);
		ListView list = (ListView) findViewById(R.id.tabs_list);
		list.setAdapter(tabsAdapter);
		list.setOnItemClickListener(new TabSelectListener(this));
		list = (ListView) findViewById(R.id.menu_list);
		list.setAdapter(new ArrayAdapter<String>(this, R.layout.browser_bar_suggestion_item, MENU_ITEMS));
		list.setOnItemClickListener(new MenuClickListener(this));
		list = (ListView) findViewById(R.id.bookmark_list);
		list.setOnItemClickListener(new BookmarkClickListener(this));
		list.setOnItemLongClickListener(new BookmarkLongClickListener(this));
		AutoCompleteTextView input = headingField.inputView;
		input.setOnKeyListener(new SearchKeyListener(this, input));
		input.setOnEditorActionListener(new SearchEditorListener(this));
		input.setOnFocusChangeListener(new SearchFocusListener(this));
		// The suggestion adapter starts with an empty list.
		input.setAdapter(new SuggestionAdapter(this, R.layout.browser_bar_suggestion_item, new ArrayList()));
		input.setOnItemClickListener(new ListItemClickListener(this));
		// videoData is created first because the Sniffer receives it along with the badge views.
		videoData = new PlaybackQueue();
		downloadController = new Sniffer(this, (ImageView) findViewById(R.id.download_icon), (TextView) findViewById(R.id.download_count), findViewById(R.id.download_layout), videoData);
		// webViews is still empty here, so the user-agent loop in applySettings does nothing;
		// openNewTab sets the agent on the first tab itself.
		applySettings();
		openNewTab(HOME);
		// Set after openNewTab so these texts replace any heading showTab wrote for the first tab.
		setHeading("Video Downloader");
		setSubheading("Start Typing here");

		// FIRST_TIME defaults to true, so a fresh install opens the setup wizard.
		if (Preferences.readBoolean(this, Preferences.FIRST_TIME, true))
			openSetupWizard();
		if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			AlertDialogBuilder dialog = new AlertDialogBuilder(this);
			dialog.show("Video Downloader needs the storage permission to save your downloads.", "Later", "Allow", "Storage Permission", R.drawable.download, false);
			dialog.setListener(new StoragePermissionCallback(this));
		}
		// Tasks saved in TaskStore count as unfinished; with at least one, the user is told how
		// many and the download service is started with command 7.
		int unfinished = TaskStore.loadAll(this).size();
		if (unfinished > 0) {
			new TaskResumer(this).showUnfinishedDownloads(this, unfinished);
			startService(new Intent(this, Download_Service.class).putExtra("COMMAND", 7));
		}
	}

	// back from Settings or Downloads (singleTask): the same browser, with what Settings changed
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		applySettings();
	}

	// what Settings changes: tab side, bookmarks, download mode, theme colour, the tabs' user agent
	void applySettings() {
		((FrameLayout.LayoutParams) findViewById(R.id.tabs_pane).getLayoutParams()).gravity = Preferences.readInt(this, Preferences.SWAP_LAYOUT, 0) == 1 ? Gravity.RIGHT : Gravity.LEFT;
		// SWAP_LAYOUT 1 puts the tabs pane on the right, any other value on the left; the gravity
		// is changed on the existing params in place, so requestLayout is needed for it to show.
		findViewById(R.id.tabs_pane).requestLayout();
		loadBookmarks();
		downloadModeOn = Preferences.readBoolean(this, Preferences.DOWNLOAD_MODE, false);
		findViewById(R.id.download_layout).setVisibility(downloadModeOn ? View.VISIBLE : View.GONE);
		applyTheme(ThemeUtils.getThemeColor(this), false);
		// Open tabs get the newly chosen user agent; later tabs get it in openNewTab.
		for (WebView tab : webViews)
			tab.getSettings().setUserAgentString(userAgents[Preferences.readInt(this, Preferences.USER_AGENT, 0)]);
	}

	/**
	 * Creates a tab with JavaScript and pop-up windows enabled, appends it, starts loading url and
	 * shows it at the last position.
	 */
	public void openNewTab(String url) {
		WebView tab = new WebView(this);
		tab.getSettings().setJavaScriptEnabled(true);
		tab.getSettings().setSupportMultipleWindows(true);
		tab.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		tab.getSettings().setUserAgentString(userAgents[Preferences.readInt(this, Preferences.USER_AGENT, 0)]);
		tab.setWebChromeClient(new MainChromeClient(this));
		tab.setWebViewClient(new TabWebViewClient(this));
		tab.setDownloadListener(new PageDownloadListener(this));
		tab.setOnLongClickListener(new WebLongClickListener(this));
		webViews.add(tab);
		tab.loadUrl(url);
		showTab(webViews.size() - 1);
	}

	public void showTab(int i) {
		currentTab = i;
		FrameLayout container = (FrameLayout) findViewById(R.id.webview_container);
		// Emptying the frame first keeps exactly one WebView attached at a time.
		container.removeAllViews();
		container.addView(currentWebView());
		pageTitle = currentWebView().getTitle();
		pageUrl = currentWebView().getUrl();
		// With no URL yet, the previous heading texts stay.
		if (pageUrl != null) {
			setHeading(pageTitle != null ? pageTitle : pageUrl);
			setSubheading(pageUrl);
		}
		tabsAdapter.notifyDataSetChanged();
	}

	// the close button of a tab row (browser_item): its tag is the tab's position
	public void close_tab(View v) {
		// Later tabs shift down one place, so currentTab moves back when it was after the closed
		// tab or now points past the end. With four tabs: showing 2 and closing 1 shows 1, the
		// same page; showing 3 and closing 3 leaves three, and 3 equals the size, so 2 is shown;
		// showing 2 and closing 2 shows the tab that moved into slot 2. Closing the only tab opens
		// a new home tab.
		int i = (Integer) v.getTag();
		webViews.remove(i).destroy();
		if (webViews.isEmpty())
			openNewTab(HOME);
		else
			showTab(currentTab > i || currentTab == webViews.size() ? currentTab - 1 : currentTab);
	}

	public void new_tab(View v) {
		openNewTab(HOME);
		drawerLayout.closeDrawer();
	}

	public void open_tabs(View v) {
		tabsAdapter.notifyDataSetChanged();
		drawerLayout.openDrawer();
	}

	public void open_options(View v) {
		PopupMenu popup = new PopupMenu(this, v);
		for (int i = 0; i < OPTIONS.length; i++)
			popup.getMenu().add(0, OPTIONS[i].id, i, OPTIONS[i].title);
		popup.setOnMenuItemClickListener(new OptionsItemListener(OPTIONS, new MenuSelectionListener(this)));
		popup.show();
	}

	public void open_close_menu(View v) {
		View menu = findViewById(R.id.menu_panel);
		menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	// the address bar's text: an address (a dot and no spaces) loads as it is, words become a search
	public void search_Edittex(View v) {
		String text = headingField.inputView.getText().toString().trim();
		if (text.length() > 0) {
			if (text.contains(".") && !text.contains(" "))
				currentWebView().loadUrl(text.contains("://") ? text : "http://" + text);
			else
				currentWebView().loadUrl("https://www.google.com/search?q=" + Uri.encode(text));
		}
		// Runs even for empty text, so submitting always collapses an expanded field.
		if (headingField.isExpanded())
			headingField.handleClick();
	}

	public void load_home(View v) {
		currentWebView().loadUrl(HOME);
	}

	public void go_forward(View v) {
		if (currentWebView().canGoForward())
			currentWebView().goForward();
	}

	public void go_backword(View v) {
		if (currentWebView().canGoBack())
			currentWebView().goBack();
	}

	public void open_Downloads(View v) {
		startActivity(new Intent(this, Our_Downloads.class));
	}

	public void open_Settings(View v) {
		startActivity(new Intent(this, Settings_Activity.class));
	}

	public void openSetupWizard() {
		startActivity(new Intent(this, Wizard_Page.class));
	}

	public void open_device_selection(View v) {
		ListDialogBuilder dialog = new ListDialogBuilder();
		dialog.show(this, "Select Device", R.drawable.device_icon, new DeviceAdapter(this, Constants.DEVICE_NAMES, userAgents), false, false);
		dialog.setListener(new DeviceSelectListener(this, dialog));
	}

	public void show_theme_dialog(View v) {
		ThemeDialog dialog = new ThemeDialog(this);
		dialog.show("", "No", "Ok", "Select Color", R.drawable.theme_icon, true, false);
		dialog.getPositiveButton().setOnClickListener(new BookmarkClickListener(this, dialog));
	}

	public void shareLink() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, currentWebView().getTitle());
		intent.putExtra(Intent.EXTRA_TEXT, currentWebView().getUrl());
		startActivity(Intent.createChooser(intent, "Choose Share App"));
	}

	public void confirmExit() {
		AlertDialogBuilder dialog = new AlertDialogBuilder(this);
		dialog.show("Do you want to exit Video Downloader?", "No", "Exit", "Exit", R.drawable.ic_launcher, true);
		dialog.setListener(new ExitCallback(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes one layer at a time: the open drawer, then the visible menu panel, then the
		// tab's history, and only then asks before closing. Returning true consumes every Back
		// press, so the default handling never finishes the activity.
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		if (drawerOpen)
			drawerLayout.closeDrawer();
		else if (findViewById(R.id.menu_panel).getVisibility() == View.VISIBLE)
			open_close_menu(null);
		else if (currentWebView().canGoBack())
			currentWebView().goBack();
		else {
			AlertDialogBuilder dialog = new AlertDialogBuilder(this);
			dialog.show("Do you want to close the browser?", "No", "Yes", "Exit", R.drawable.ic_launcher, true);
			dialog.setListener(new FinishCallback(this));
		}
		return true;
	}

	// a pop-up window asks where to open
	public void promptRedirect(String url) {
		ThreeButtonDialogBuilder dialog = new ThreeButtonDialogBuilder(this);
		dialog.show("This page wants to open:<br>" + url, "Deny", "Same Page", "Redirection", R.drawable.redirections, true);
		dialog.setListener(new BookmarkUrlListener(this, url));
	}

	// bookmarks: titles, urls and favicon files in BookmarkStore
	void loadBookmarks() {
		// Titles, urls and icon paths are three index-aligned lists, entry i of each belonging to
		// bookmark i; paths.get(i) is read for each title, so the path list must be at least as
		// long. An empty or unreadable path gives a null icon, since BitmapFactory.decodeFile
		// returns null for what it cannot decode.
		ArrayList titles = BookmarkStore.getList(this, "BOOKMARK_HEADING", "BOOKMARK_HEADING");
		ArrayList paths = BookmarkStore.getList(this, "BOOKMARK_ICON_PATHS", "BOOKMARK_ICON_PATHS");
		ArrayList icons = new ArrayList();
		for (int i = 0; i < titles.size(); i++)
			icons.add(BitmapFactory.decodeFile((String) paths.get(i)));
		bookmarkAdapter = new BookmarkAdapter(this, titles, BookmarkStore.getList(this, "BOKMARK_SUBHEADING", "BOKMARK_SUBHEADING"), icons);
		((ListView) findViewById(R.id.bookmark_list)).setAdapter(bookmarkAdapter);
	}

	public void addBookmark(String url, String title) {
		String path = "";
		// The current tab's favicon is saved as a PNG named from UrlUtils.toTaskId(url); with no
		// favicon or a failed write the stored path stays empty and the bookmark has no icon.
		Bitmap icon = currentWebView().getFavicon();
		if (icon != null) {
			path = new File(getFilesDir(), UrlUtils.toTaskId(url) + ".png").getPath();
			try {
				FileOutputStream out = new FileOutputStream(path);
				icon.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
			} catch (Exception e) {
				path = "";
			}
		}
		// One entry is appended to each of the three lists, keeping them aligned, then the list
		// view is rebuilt.
		BookmarkStore.add(this, "BOOKMARK_HEADING", title, "BOOKMARK_HEADING");
		BookmarkStore.add(this, "BOKMARK_SUBHEADING", url, "BOKMARK_SUBHEADING");
		BookmarkStore.add(this, "BOOKMARK_ICON_PATHS", path, "BOOKMARK_ICON_PATHS");
		loadBookmarks();
		Toast.makeText(this, "Bookmark Added", Toast.LENGTH_SHORT).show();
	}

	public void removeBookmark(int i) {
		// Index i goes from all three lists so they stay aligned.
		BookmarkStore.removeAt(this, "BOOKMARK_HEADING", i, "BOOKMARK_HEADING");
		BookmarkStore.removeAt(this, "BOKMARK_SUBHEADING", i, "BOKMARK_SUBHEADING");
		BookmarkStore.removeAt(this, "BOOKMARK_ICON_PATHS", i, "BOOKMARK_ICON_PATHS");
	}

	// the pop-up of a long-pressed link or image (web_menu_popup): its root's tag is the address
	public void popup_new_tab(View v) {
		// The address is the tag on the button's parent, the pop-up's root.
		openNewTab((String) ((View) v.getParent()).getTag());
		contextPopup.dismiss();
	}

	public void save_image(View v) {
		String url = (String) ((View) v.getParent()).getTag();
		// Saved to the VIDEO_SAVE_PATH folder, or the default video folder, under a name guessed
		// from the URL.
		new DownloadStarter().start(this, url, Preferences.readString(this, Preferences.VIDEO_SAVE_PATH, Constants.GLOBAL_DOWNLOAD_FOLDER_VIDEO), URLUtil.guessFileName(url, null, null));
		contextPopup.dismiss();
	}

	// download mode: the badge opens the media list while it is on; otherwise it is turned on (asked once)
	public void downloadmodedialog(View v) {
		// With a null view and the mode on, the list dialog is skipped and the last branch turns
		// the mode off; with the mode off and DOWNLOAD_MODE_FIRST_TIME still true, the explanation
		// dialog replaces the toggle.
		if (downloadModeOn && v != null) {
			ListDialogBuilder dialog = new ListDialogBuilder();
			dialog.show(this, "Download List", R.drawable.download_icon, new DownloadListAdapter(this, videoData.getTitles(), videoData.getStatuses(), videoData.getLabels(), videoData.getKeys(), videoData.getIds(), videoData.getTypes()), true, true);
			dialog.setListener(new DownloadItemClickListener(this, dialog));
			dialog.getClearAllButton().setOnClickListener(new ClearListClickListener(this, dialog));
		} else if (!downloadModeOn && Preferences.readBoolean(this, Preferences.DOWNLOAD_MODE_FIRST_TIME, true)) {
			AlertDialogBuilder dialog = new AlertDialogBuilder(this);
			dialog.show("Download Mode spots the videos and audios the pages you visit play, and lists them for download.", "Turn On", "Turn On, Don't Ask Again", "Download Mode", R.drawable.download_mode, true);
			dialog.setListener(new PrefAcceptListener(this));
		} else
			toggleDownloadMode();
	}

	public void toggleDownloadMode() {
		// Saved so applySettings and updateDownloadState read the same value.
		downloadModeOn = !downloadModeOn;
		Preferences.writeBoolean(this, Preferences.DOWNLOAD_MODE, downloadModeOn);
		findViewById(R.id.download_layout).setVisibility(downloadModeOn ? View.VISIBLE : View.GONE);
		Toast.makeText(this, downloadModeOn ? "Download Mode On" : "Download Mode Off", Toast.LENGTH_SHORT).show();
	}

	public void updateDownloadState() {
		downloadModeOn = Preferences.readBoolean(this, Preferences.DOWNLOAD_MODE, false);
		// Handler() binds to the calling thread's looper, so DelayedRunnable runs there 500 ms
		// later.
		new Handler().postDelayed(new DelayedRunnable(this), 500);
	}

	public void onProgress(String url, int type) {
		// Keys and statuses are parallel lists; url must already be in keys, as indexOf gives -1
		// otherwise and set(-1) throws.
		videoData.getStatuses().set(videoData.getKeys().indexOf(url), "Downloading..");
	}

	public void setHeading(String text) {
		((TextView) findViewById(R.id.heading)).setText(text);
	}

	public void setSubheading(String text) {
		((TextView) findViewById(R.id.subheading)).setText(text);
	}

	public void setHeadingMargins(View view, int left, int top, int right, int bottom) {
		((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
		view.requestLayout();
	}

	public int dpToPx(float dp) {
		// At density 1.5, 10 dp gives 15 px and 10.3 dp gives 15.45, rounded to 15.
		return Math.round(dp * getResources().getDisplayMetrics().density);
	}

	public void applyTheme(int color, boolean fromFavicon) {
		findViewById(R.id.header).setBackgroundColor(color);
		findViewById(R.id.menu_header).setBackgroundColor(color);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			getWindow().setStatusBarColor(color);
	}

	// the average colour of a favicon's visible pixels
	public int averageColorForTheme(Bitmap bitmap) {
		// Long sums stay exact over many pixels. Any pixel with alpha above 0 counts fully.
		// Example: visible pixels (255,0,0) and (0,0,0) give (127,0,0) by integer division; an
		// icon with none visible gives the default theme colour.
		long r = 0, g = 0, b = 0, n = 0;
		for (int x = 0; x < bitmap.getWidth(); x++)
			for (int y = 0; y < bitmap.getHeight(); y++) {
				int c = bitmap.getPixel(x, y);
				if (Color.alpha(c) > 0) {
					r += Color.red(c);
					g += Color.green(c);
					b += Color.blue(c);
					n++;
				}
			}
		return n == 0 ? ThemeUtils.getDefaultColor(this) : Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
	}
}
