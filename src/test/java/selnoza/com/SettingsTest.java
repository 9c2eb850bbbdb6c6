/*
 * Drives Settings_Activity through Robolectric by clicking rows of its settingsList, then checks
 * the stored Preferences, toasts, started activities and dialog state each row should produce. The
 * helpers choose and confirm both go through row, which clicks a position and returns the newest
 * dialog. Each test hard-codes row positions (0 user agent, 1 sound, 2 swapping, 3 download mode,
 * 4 redirections, 5 wizard, 6 clear defaults, 7 bookmarks, 9 theme, 11 video folder, 14 audio
 * reset, 16 about), so the tests hold only while the list keeps that order.
 */
package selnoza.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static selnoza.com.MainActivityTest.idle;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selnoza.com.Adapters.DeviceAdapter;
import selnoza.com.Miscleneous.Preferences;
import selnoza.com.Miscleneous.ThemeUtils;
import selnoza.com.Miscleneous.TouchCheckBox;
import selnoza.com.config.Constants;
import selnoza.com.download.TaskResumer;
import selnoza.com.utils.BookmarkStore;

// Every settings row, the theme colour dialog and automatic theming
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Gives each test fresh folders that JUnit deletes afterwards, so the folder picker sees a
	 * known tree.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	Settings_Activity settings;

	@Before
	public void start() {
		// A new activity is built, created, started and resumed before every test.
		settings = Robolectric.buildActivity(Settings_Activity.class).setup().get();
	}

	/**
	 * Clicks with a null view and passes the position as the id too. For rows that open no dialog,
	 * the returned value is an earlier dialog or null.
	 */
	Dialog row(int position) {
		settings.settingsList.performItemClick(null, position, position);
		idle(0);
		return ShadowDialog.getLatestDialog();
	}

	// Picks the option with this label in a row's option dialog
	void choose(int position, String label) {
		// Options are matched by label text, not by index, so reordering the option list does not
		// break the tests. A label that matches nothing clicks nothing, and the following pref
		// assertion then fails.
		ListView options = row(position).findViewById(R.id.OptionListView);
		for (int i = 0; i < options.getCount(); i++)
			if (label.equals(options.getAdapter().getItem(i))) options.performItemClick(null, i, i);
		idle(800);
	}

	void confirm(int position) {
		row(position).findViewById(R.id.PositiveButton).performClick();
	}

	/**
	 * The default of -1 lies outside every value the tests expect (0 to 5), so a key that was
	 * never written fails instead of passing by chance.
	 */
	int pref(String key) {
		return Preferences.readInt(settings, key, -1);
	}

	/**
	 * Down and up share one time and one point, so the view receives a tap with no movement in
	 * between.
	 */
	static void tap(View v, float x, float y) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void optionRowsStoreWhatTheirLabelsSay() {
		choose(0, "iPad");
		assertEquals(5, pref(Preferences.USER_AGENT));
		// A fresh adapter is built instead of reading the dialog's list, so the checked toggle at
		// position 5 has to come from state that outlives the clicked view.
		View iPad = new DeviceAdapter(settings, Constants.DEVICE_NAMES, Settings_Activity.userAgents).getView(5, null, settings.settingsList);
		assertTrue(((TouchCheckBox) iPad.findViewById(R.id.Toggler)).isChecked());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		choose(1, "Set Sound Off");
		assertEquals(1, pref(Preferences.NOTIFICATION_SOUND));
		// With sound off, TaskResumer offers no default sound at all; switching sound back on
		// restores one.
		assertNull(new TaskResumer(settings).getDefaultSoundUri(settings));
		choose(1, "Set Sound ON");
		assertNotNull(new TaskResumer(settings).getDefaultSoundUri(settings));

		choose(2, "Set Swapping ON");
		assertEquals(1, pref(Preferences.SWAP_LAYOUT));

		// MainWebViewClient: 0 same tab, 1 deny, 2 ask, 3 new tab
		String[] redirections = {"Redirect on Same Page", "Disable Redirections", "Ask me for Redirection", "Create New Tab"};
		// The modes are walked in order, so each pass must overwrite the value stored by the pass
		// before.
		for (int mode = 0; mode < 4; mode++) {
			choose(4, redirections[mode]);
			assertEquals(mode, pref(Preferences.I_R_ALLOWED));
		}
	}

	@Test
	public void confirmRowsAndStarts() {
		confirm(3);
		// Each readBoolean default is the opposite of the expected value, so a key the row failed
		// to write makes the assertion fail.
		assertTrue(Preferences.readBoolean(settings, Preferences.DOWNLOAD_MODE, false));
		row(3).findViewById(R.id.NegativeButton).performClick();
		assertFalse(Preferences.readBoolean(settings, Preferences.DOWNLOAD_MODE, true));
		assertEquals("Download Mode Turned OFF", ShadowToast.getTextOfLatestToast());

		for (String key : new String[]{"BOOKMARK_HEADING", "BOKMARK_SUBHEADING", "BOOKMARK_ICON_PATHS"})
			BookmarkStore.add(settings, key, "x", key);
		// Each of the three keys holds one entry before row 7 is confirmed, so a count of 0 shows
		// the row cleared it rather than it being empty from the start.
		confirm(7);
		for (String key : new String[]{"BOOKMARK_HEADING", "BOKMARK_SUBHEADING", "BOOKMARK_ICON_PATHS"})
			assertEquals(0, BookmarkStore.count(settings, key, key));

		// Row 6 shows no dialog, so only its toast is checked.
		row(6);
		assertEquals("Clears Default Succesfully", ShadowToast.getTextOfLatestToast());
		row(5);
		// getNextStartedActivity takes the intent off Robolectric's queue, so the check after row
		// 16 sees only that row's start.
		assertEquals(Wizard_Page.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		row(16);
		assertEquals(About.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void foldersArePickedAndReset() throws Exception {
		// newFolder makes tmp/a/b, and start is tmp/a, whose only subfolder is b.
		File start = tmp.newFolder("a", "b").getParentFile();
		Preferences.writeString(settings, Preferences.VIDEO_SAVE_PATH, start.getPath() + "/");
		ListView folders = row(11).findViewById(R.id.folder_list);
		// Position 1 of the picker's list holds b; position 0 is not asserted here.
		assertEquals("b", folders.getAdapter().getItem(1));
		folders.performItemClick(null, 1, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.folder_select).performClick();
		idle(0);
		// The chosen folder is stored with a trailing slash, the same form used for the starting
		// path.
		assertEquals(new File(start, "b").getPath() + "/", Preferences.readString(settings, Preferences.VIDEO_SAVE_PATH, null));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		Preferences.writeString(settings, Preferences.AUDIO_SAVE_PATH, start.getPath() + "/");
		// The audio path is set to the temporary folder first, so reading the Constants default
		// afterwards proves row 14 reset it.
		confirm(14);
		assertEquals(Constants.GLOBAL_DOWNLOAD_FOLDER_AUDIO, Preferences.readString(settings, Preferences.AUDIO_SAVE_PATH, null));
	}

	@Test
	public void themeDialogChoosesTheColour() {
		Dialog dialog = row(9);
		View picker = dialog.findViewById(R.id.shadeslider), shades = dialog.findViewById(R.id.opacityslider);
		assertEquals(ThemeUtils.getThemeColor(settings), ((selnoza.com.Theming.LobsterPicker) picker).getColor());
		// Laying out by hand gives the views sizes, so the tap coordinates below land where
		// intended: 100, 199 is the bottom centre of the 200 by 200 picker.
		picker.layout(0, 0, 200, 200);
		shades.layout(0, 0, 100, 20);
		tap(picker, 100, 199); // the ring at 90 degrees
		tap(shades, 1, 10); // the first shade
		Bitmap palette = BitmapFactory.decodeResource(settings.getResources(), R.drawable.palette);
		// The expected colour is the palette pixel in column 0 at 90/360 of its height, using
		// integer division; a palette 200 pixels high gives row 90 * 200 / 360 = 50.
		int expected = palette.getPixel(0, 90 * palette.getHeight() / 360);
		dialog.findViewById(R.id.PositiveButton).performClick();
		assertEquals(expected, ThemeUtils.getThemeColor(settings));
		// The menu background is recoloured at once, not only the stored theme colour.
		assertEquals(expected, ((ColorDrawable) settings.menuLayout.getBackground()).getColor());
	}

	@Test
	public void automaticThemingToggles() {
		// One click on the section turns automatic theming off, and after the wait the dialog is
		// closed.
		row(9).findViewById(R.id.hteming_checkbox_Section).performClick();
		assertFalse(ThemeUtils.isAutomaticTheming(settings));
		idle(800);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// Reopening the dialog shows the checkbox unchecked, matching the stored off state.
		TouchCheckBox box = row(9).findViewById(R.id.CheckBox1);
		assertFalse(box.isChecked());
		box.performClick();
		idle(1000);
		assertTrue(box.isChecked());
		// Clicking the box itself turns theming back on and confirms it with a toast.
		assertTrue(ThemeUtils.isAutomaticTheming(settings));
		assertEquals("Automatic Theming Turned On", ShadowToast.getTextOfLatestToast());
	}
}
