package selnoza.com.config;

import android.os.Environment;

public class Constants {
	public static final String GLOBAL_DOWNLOAD_FOLDER_VIDEO = Environment.getExternalStorageDirectory().getPath() + "/Video Downloader/Videos/";
	public static final String GLOBAL_DOWNLOAD_FOLDER_AUDIO = Environment.getExternalStorageDirectory().getPath() + "/Video Downloader/Audios/";
}
