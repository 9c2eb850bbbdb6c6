/*
 * Fixed values shared across the app: the default save folders and the parallel arrays behind the
 * settings list.
 */
package selnoza.com.config;

import android.os.Environment;

import selnoza.com.R;

public class Constants {
	/**
	 * Built once when the class loads, from the external storage root; the trailing slash is part
	 * of the value.
	 */
	public static final String GLOBAL_DOWNLOAD_FOLDER_VIDEO = Environment.getExternalStorageDirectory().getPath() + "/Video Downloader/Videos/";
	public static final String GLOBAL_DOWNLOAD_FOLDER_AUDIO = Environment.getExternalStorageDirectory().getPath() + "/Video Downloader/Audios/";
	// One name per Settings_Activity.userAgents entry
	public static final String[] DEVICE_NAMES = {"Default", "iPhone", "Opera Mini", "Windows Phone", "Firefox Desktop", "iPad", "Android Tablet", "Old iPhone", "Chrome Desktop"};
	// Settings rows; 8, 10 and 15 are section headers
	public static final String[] SETTING_NAMES = {"Device", "Notification Sound", "Swap Tabs", "Download Mode", "Redirections", "Setup Wizard", "Clear Defaults", "Clear Bookmarks",
		"Appearance", "Theme Color", "Download Folders", "Video Folder", "Reset Video Folder", "Audio Folder", "Reset Audio Folder", "Information", "About"};
	/**
	 * Matches SETTING_NAMES index for index; the empty strings sit at the header rows 8, 10 and
	 * 15.
	 */
	public static final String[] SETTING_DETAILS = {"Browse as another device", "Sound when a download ends", "Tabs on the left or right", "Spot videos and audios on pages",
		"What to do when a page opens a new window", "Show the setup wizard again", "Clear the default app choices", "Delete all bookmarks",
		"", "Choose the app's color", "", "Where videos are saved", "Save videos in the default folder", "Where audios are saved", "Save audios in the default folder", "", "About this app"};
	/**
	 * Also has 17 entries matching SETTING_NAMES; the zeros sit at the header rows, whose icon
	 * SettingsAdapter hides instead of loading.
	 */
	public static final int[] SETTING_ICONS = {R.drawable.device_icon, R.drawable.notification_sound, R.drawable.swap_layout, R.drawable.download_mode, R.drawable.redirections,
		R.drawable.next_icon, R.drawable.options_icon, R.drawable.delete_download, 0, R.drawable.theme_icon, 0, R.drawable.video_icon, R.drawable.download_icon,
		R.drawable.audio_icon, R.drawable.music_icon, 0, R.drawable.about_icon};
}
