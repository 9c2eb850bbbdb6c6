/*
 * Tests MainActivity under Robolectric: startup, the address bar, tabs, history navigation,
 * bookmarks, pop-up windows, device and theme choices, the return from Settings, page downloads
 * and long-press menus. The page engine is not run: tests call the tab's WebViewClient and
 * WebChromeClient callbacks by hand and read what the tab's shadow was last told to load. The
 * static helpers idle, waitFor and click are also used by the other test classes. start stores
 * FIRST_TIME as false so that the wizard stays shut, and it keeps the controller for later
 * lifecycle calls.
 */
package selnoza.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import selnoza.com.Adapters.SuggestionAdapter;
import selnoza.com.Miscleneous.Preferences;
import selnoza.com.utils.BookmarkStore;

// The browser
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;

	/**
	 * Storing FIRST_TIME as false keeps the wizard from opening; the controller is kept for
	 * newIntent.
	 */
	MainActivity start() {
		Preferences.writeBoolean(RuntimeEnvironment.getApplication(), Preferences.FIRST_TIME, false);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		return activity;
	}

	// The tests' shared helpers: run the main looper's due work (after ms of clock), wait for a condition, click in a dialog
	static void idle(long ms) {
		// The paused main looper runs only work that is due; idleFor moves its clock forward by ms
		// first.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Polls every 20 ms, running the main looper each time so results posted from background
	 * threads land, and fails once 20 seconds of real time pass.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			idle(0);
			if (done.getAsBoolean()) return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	String loaded() {
		return shadowOf(MainActivity.currentWebView()).getLastLoadedUrl();
	}

	Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	static void click(Dialog dialog, int id) {
		// Runs posted work after the click so the dialog's effect can be checked at once.
		dialog.findViewById(id).performClick();
		idle(0);
	}

	void clickItem(int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		// Passes a real row view, as a tap on the list would.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		idle(0);
	}

	void option(int id) {
		activity.findViewById(R.id.Options).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		// performIdentifierAction returns false when no item has that id, which fails the test.
		assertTrue(popup.getMenu().performIdentifierAction(id, 0));
		idle(0);
	}

	WebChromeClient chrome() {
		return shadowOf(MainActivity.currentWebView()).getWebChromeClient();
	}

	@Test
	public void startOpensWizardAsksPermissionAndAnnouncesUnfinished() {
		Context app = RuntimeEnvironment.getApplication();
		// An unfinished download listed in TASK_LIST makes startup send service command 7 and post
		// one notification.
		BookmarkStore.add(app, "TASK_LIST", "task1", "TASK_LIST");
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// With no stored flags, the first start opens the wizard.
		assertEquals(Wizard_Page.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		Intent service = shadowOf(activity).getNextStartedService();
		assertEquals(7, service.getIntExtra("COMMAND", -1));
		assertEquals(1, shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).size());
		// Positive in the startup dialog leads to the storage permission request.
		click(dialog(), R.id.PositiveButton);
		assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		// The permission request is also recorded as a started activity; taking it here leaves the
		// queue empty.
		shadowOf(activity).getNextStartedActivity(); // the permission request itself
		assertEquals(View.VISIBLE, activity.findViewById(R.id.heading_field).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.Options).getVisibility());
		assertTrue(activity.findViewById(R.id.webview_container).isShown());

		// a second start: no wizard, no announcement
		BookmarkStore.clear(app, "TASK_LIST", "TASK_LIST");
		start();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(shadowOf(activity).getNextStartedService());
	}

	void type(String text) throws Exception {
		// Clicking the heading row expands the field, focuses the input and hides MyMenu until
		// Enter is pressed.
		AutoCompleteTextView input = activity.headingField.inputView;
		activity.findViewById(R.id.heading_row).performClick();
		assertTrue(input.hasFocus());
		assertEquals(View.GONE, activity.findViewById(R.id.MyMenu).getVisibility());
		// Passing false stops the field from filtering and showing suggestions for this text.
		input.setText(text, false);
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		// Enter loads the text and collapses the field; waitFor covers any posted work.
		waitFor(() -> !activity.headingField.isExpanded());
	}

	@Test
	public void addressBarLoadsAddressesAndSearchesWords() throws Exception {
		start();
		assertEquals(MainActivity.HOME, loaded());
		assertTrue(activity.headingField.inputView.getAdapter() instanceof SuggestionAdapter);
		type("example.com/page");
		assertEquals("http://example.com/page", loaded());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.MyMenu).getVisibility());
		type("funny cat videos");
		assertEquals("https://www.google.com/search?q=funny%20cat%20videos", loaded());

		WebView tab = MainActivity.currentWebView();
		// Progress below 100 shows the bar and copies the tab's url and title into the header.
		chrome().onProgressChanged(tab, 40);
		ProgressBar bar = activity.progressBar;
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(40, bar.getProgress());
		assertEquals(tab.getUrl(), ((TextView) activity.findViewById(R.id.subheading)).getText().toString());
		assertEquals(tab.getTitle(), ((TextView) activity.findViewById(R.id.heading)).getText().toString());
		// At 100 the bar is hidden as INVISIBLE rather than GONE.
		chrome().onProgressChanged(tab, 100);
		assertEquals(View.INVISIBLE, bar.getVisibility());

		// a red favicon with automatic theming on: the header turns red
		Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		icon.eraseColor(Color.RED);
		// The icon is a single solid colour, so the header takes exactly Color.RED.
		chrome().onReceivedIcon(tab, icon);
		assertEquals(Color.RED, ((android.graphics.drawable.ColorDrawable) activity.findViewById(R.id.header).getBackground()).getColor());
	}

	@Test
	public void tabsOpenSwitchAndClose() {
		start();
		// MyMenu2 opens the tab drawer; new_tab adds a tab, makes it current, loads HOME and
		// closes the drawer.
		activity.findViewById(R.id.MyMenu2).performClick();
		assertTrue(activity.drawerOpen);
		ListView tabs = (ListView) activity.findViewById(R.id.tabs_list);
		activity.new_tab(null);
		assertEquals(2, tabs.getAdapter().getCount());
		assertEquals(1, MainActivity.currentTabIndex());
		assertFalse(activity.drawerOpen);
		assertEquals(MainActivity.HOME, ((TextView) activity.findViewById(R.id.heading)).getText().toString());
		// The second tab gets its own address so that it can be told apart after the first tab is
		// closed.
		MainActivity.currentWebView().loadUrl("http://second.example/");

		activity.findViewById(R.id.MyMenu2).performClick();
		// Row 0 of the drawer returns to the first tab, which still shows HOME.
		clickItem(R.id.tabs_list, 0);
		assertEquals(0, MainActivity.currentTabIndex());
		assertFalse(activity.drawerOpen);
		assertEquals(MainActivity.HOME, loaded());

		// close the first tab from its row: the second one is left, and shown
		View row = tabs.getAdapter().getView(0, null, tabs);
		// Closing the current tab switches to the remaining one and puts its WebView into the
		// container.
		row.findViewById(R.id.close_tb_button).performClick();
		assertEquals(1, MainActivity.webViews.size());
		assertEquals("http://second.example/", loaded());
		assertSame(MainActivity.currentWebView(), ((android.view.ViewGroup) activity.findViewById(R.id.webview_container)).getChildAt(0));
	}

	@Test
	public void navigationFromMenuListAndOptions() {
		start();
		WebView tab = MainActivity.currentWebView();
		// The history ends on b.example as the current entry, so back leads to a.example.
		for (String url : new String[]{MainActivity.HOME, "http://a.example/", "http://b.example/"})
			shadowOf(tab).pushEntryToHistory(url); // the engine's record of the pages shown
		activity.open_close_menu(null);
		// Menu row 7 goes back and row 6 forward; options 2 and 1 do the same, and option 0 and
		// menu row 0 go home.
		clickItem(R.id.menu_list, 7);
		assertEquals("http://a.example/", tab.getUrl());
		// Choosing from the menu list closes the menu panel.
		assertEquals(View.GONE, activity.findViewById(R.id.menu_panel).getVisibility());
		clickItem(R.id.menu_list, 6);
		assertEquals("http://b.example/", tab.getUrl());
		option(2);
		assertEquals("http://a.example/", tab.getUrl());
		option(1);
		assertEquals("http://b.example/", tab.getUrl());
		option(0);
		assertEquals(MainActivity.HOME, loaded());
		clickItem(R.id.menu_list, 0);
		assertEquals(MainActivity.HOME, loaded());

		// Option 3 and menu row 2 both share through a chooser; the shared text is the current
		// address.
		option(3);
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.HOME, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		clickItem(R.id.menu_list, 2);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

		// exit asks first, from both; "No" keeps the app
		option(7);
		assertTrue(dialog().isShowing());
		click(dialog(), R.id.NegativeButton);
		// Menu row 9 exits too, after the same question.
		clickItem(R.id.menu_list, 9);
		assertTrue(dialog().isShowing());
		click(dialog(), R.id.NegativeButton);
		assertFalse(activity.isFinishing());

		// back with nowhere to go back to asks, then finishes
		start();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(dialog(), R.id.PositiveButton);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bookmarksAddOpenShareAndRemove() {
		start();
		MainActivity.currentWebView().loadUrl("http://saved.example/");
		// Menu row 1 bookmarks the current page; its address shows as the row's subheading.
		clickItem(R.id.menu_list, 1);
		ListView list = (ListView) activity.findViewById(R.id.bookmark_list);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("http://saved.example/", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.menu_item_subheading)).getText().toString());

		MainActivity.currentWebView().loadUrl("http://other.example/");
		activity.open_close_menu(null);
		// Tapping the bookmark in the reopened menu loads it in the current tab.
		clickItem(R.id.bookmark_list, 0);
		assertEquals("http://saved.example/", loaded());

		// Between them the three long-press options open the bookmark in a new tab, share it and
		// remove it.
		for (int option = 0; option < 3; option++) {
			list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
			ListView options = (ListView) dialog().findViewById(R.id.OptionListView);
			options.performItemClick(null, option, 0);
			idle(0);
			clickItem(R.id.bookmark_list, 0); // the click that follows a long press is not an open
		}
		assertEquals(2, MainActivity.webViews.size());
		assertEquals("http://saved.example/", shadowOf(MainActivity.webViews.get(1)).getLastLoadedUrl());
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals("http://saved.example/", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(0, list.getAdapter().getCount());
		// Removal also clears the stored list, not only the adapter.
		assertEquals(0, BookmarkStore.count(activity, "BOKMARK_SUBHEADING", "BOKMARK_SUBHEADING"));
	}

	// the engine's part of a pop-up window: it hands the new window over and starts loading in it
	void popup(String url) {
		// onCreateWindow receives a transport wrapped in a Message on the main looper, and the
		// activity must put its new WebView into it.
		WebView tab = MainActivity.currentWebView();
		WebView.WebViewTransport transport = tab.new WebViewTransport();
		chrome().onCreateWindow(tab, false, true, Message.obtain(new Handler(Looper.getMainLooper()), 0, transport));
		// activity.webView holds the pop-up's view while the pop-up's address is still unknown.
		assertSame(activity.webView, transport.getWebView());
		// onPageStarted on the pop-up's view gives the address, which the redirection setting then
		// places.
		shadowOf(transport.getWebView()).getWebViewClient().onPageStarted(transport.getWebView(), url, null);
		idle(0);
	}

	@Test
	public void popupsFollowTheRedirectionSetting() {
		start();
		MainActivity.currentWebView().loadUrl("http://page.example/");
		// Setting 3 opens the pop-up in a new tab and then clears activity.webView.
		Preferences.writeInt(activity, Preferences.I_R_ALLOWED, 3);
		popup("http://new-tab.example/");
		assertEquals(2, MainActivity.webViews.size());
		assertEquals("http://new-tab.example/", loaded());
		assertNull(activity.webView);
		// Setting 0 loads the pop-up in the current tab.
		Preferences.writeInt(activity, Preferences.I_R_ALLOWED, 0);
		popup("http://same.example/");
		assertEquals("http://same.example/", loaded());
		// Setting 1 refuses it: the address and the tab count stay as they were.
		Preferences.writeInt(activity, Preferences.I_R_ALLOWED, 1);
		popup("http://denied.example/");
		assertEquals("http://same.example/", loaded());
		assertEquals(2, MainActivity.webViews.size());
		// Setting 2 asks: Nuetral opens a new tab, and Positive loads the address in the tab
		// shown.
		Preferences.writeInt(activity, Preferences.I_R_ALLOWED, 2);
		popup("http://asked.example/");
		click(dialog(), R.id.Nuetral);
		assertEquals(3, MainActivity.webViews.size());
		assertEquals("http://asked.example/", loaded());
		popup("http://asked2.example/");
		click(dialog(), R.id.PositiveButton);
		assertEquals("http://asked2.example/", loaded());

		// a link to another app asks before leaving
		WebViewClient client = shadowOf(MainActivity.currentWebView()).getWebViewClient();
		// Web addresses stay in the WebView; another scheme is held until the user agrees, then
		// started as an intent.
		assertFalse(client.shouldOverrideUrlLoading(MainActivity.currentWebView(), "https://web.example/"));
		assertTrue(client.shouldOverrideUrlLoading(MainActivity.currentWebView(), "market://details?id=app"));
		assertNull(shadowOf(activity).getNextStartedActivity());
		click(dialog(), R.id.PositiveButton);
		assertEquals("market://details?id=app", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void deviceAndThemeChoicesApply() {
		start();
		// Menu row 5 picks the device; item 2 applies userAgents[2], which new tabs also get.
		clickItem(R.id.menu_list, 5);
		((ListView) dialog().findViewById(R.id.OptionListView)).performItemClick(null, 2, 0);
		assertEquals(Settings_Activity.userAgents[2], MainActivity.currentWebView().getSettings().getUserAgentString());
		activity.new_tab(null);
		assertEquals(Settings_Activity.userAgents[2], MainActivity.currentWebView().getSettings().getUserAgentString());

		// a favicon's colour, not in the palette: Ok without a pick keeps it
		selnoza.com.Miscleneous.ThemeUtils.setThemeColor(activity, 0xFFC62828);
		// menu_header opens the colour dialog.
		activity.findViewById(R.id.menu_header).performClick();
		click(dialog(), R.id.PositiveButton);
		assertEquals(0xFFC62828, selnoza.com.Miscleneous.ThemeUtils.getThemeColor(activity));
		assertEquals(0xFFC62828, ((android.graphics.drawable.ColorDrawable) activity.findViewById(R.id.header).getBackground()).getColor());
	}

	// Settings' back returns to the same browser (singleTask), which shows what Settings changed
	@Test
	public void backFromSettingsKeepsTheTabsAndShowsTheChanges() throws Exception {
		start();
		activity.new_tab(null);
		// Menu row 4 opens Settings; its started intent builds a real Settings_Activity.
		clickItem(R.id.menu_list, 4);
		Settings_Activity settings = Robolectric.buildActivity(Settings_Activity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		int[][] choices = {{2, 1}, {0, 5}}; // tab side: "Set Swapping ON"; device: iPad
		for (int[] choice : choices) {
			// Each choice clicks a settings row, then an option in that row's dialog; idle(800)
			// lets delayed work run.
			settings.settingsList.performItemClick(null, choice[0], choice[0]);
			((ListView) dialog().findViewById(R.id.OptionListView)).performItemClick(null, choice[1], choice[1]);
			idle(800);
		}
		settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back in Settings starts MainActivity again; singleTask turns that into a newIntent on
		// the existing instance, which the controller performs here.
		Intent back = shadowOf(settings).getNextStartedActivity();
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, activity.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
		controller.newIntent(back);
		assertEquals(2, MainActivity.webViews.size());
		// Both changes reach the kept instance: the tabs pane moves to the right and the first tab
		// gets the new user agent.
		assertEquals(Gravity.RIGHT, ((FrameLayout.LayoutParams) activity.findViewById(R.id.tabs_pane).getLayoutParams()).gravity);
		assertEquals(Settings_Activity.userAgents[5], MainActivity.webViews.get(0).getSettings().getUserAgentString());
	}

	@Test
	public void pageDownloadGoesToTheService() {
		start();
		// An audio download from a page is sent to the service with COMMAND 0, a name taken from
		// the address's last segment, and the audio folder.
		shadowOf(MainActivity.currentWebView()).getDownloadListener().onDownloadStart("http://files.example/get/song.mp3", "ua", null, "audio/mpeg", 100);
		Intent intent = shadowOf(activity).getNextStartedService();
		assertEquals(0, intent.getIntExtra("COMMAND", -1));
		assertEquals("http://files.example/get/song.mp3", intent.getStringExtra("C_URL"));
		assertEquals("song.mp3", intent.getStringExtra("C_F_NAME"));
		assertEquals(selnoza.com.config.Constants.GLOBAL_DOWNLOAD_FOLDER_AUDIO, intent.getStringExtra("C_S_PATH"));
	}

	// the engine's answer to requestFocusNodeHref: the link's address
	@Implements(WebView.class)
	public static class LinkWebView extends ShadowWebView {
		@Implementation
		protected void requestFocusNodeHref(Message msg) {
			// Answers requestFocusNodeHref by putting the hit test's extra under "url" and sending
			// the message.
			msg.getData().putString("url", getHitTestResult().getExtra());
			msg.sendToTarget();
		}
	}

	@Test
	@Config(shadows = LinkWebView.class)
	public void longPressOpensThePopupForLinksAndImages() {
		start();
		WebView tab = MainActivity.currentWebView();
		// For a link the popup hides saveimage, and open_new_tab loads the link in a new tab.
		shadowOf(tab).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://link.example/"));
		assertTrue(shadowOf(tab).getOnLongClickListener().onLongClick(tab));
		idle(0);
		assertEquals(View.GONE, dialog().findViewById(R.id.saveimage).getVisibility());
		click(dialog(), R.id.open_new_tab);
		assertEquals(2, MainActivity.webViews.size());
		assertEquals("http://link.example/", loaded());

		// For an image, saveimage queues one DownloadManager request and shows a toast.
		shadowOf(MainActivity.currentWebView()).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "http://img.example/cat.png"));
		assertTrue(shadowOf(MainActivity.currentWebView()).getOnLongClickListener().onLongClick(MainActivity.currentWebView()));
		idle(0);
		click(dialog(), R.id.saveimage);
		assertEquals(1, shadowOf((android.app.DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
		assertEquals("Download Started", ShadowToast.getTextOfLatestToast());
	}
}
