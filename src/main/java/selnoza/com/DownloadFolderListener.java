/*
 * Resets a download folder preference once the user confirms. Type 0 writes the default video
 * folder from Constants to VIDEO_SAVE_PATH, and any other type writes the default audio folder to
 * AUDIO_SAVE_PATH. A long toast then shows the path that was stored.
 */
package selnoza.com;

import android.widget.Toast;

import selnoza.com.Miscleneous.Preferences;
import selnoza.com.listener.ConfirmListener;
import selnoza.com.config.Constants;

class DownloadFolderListener implements ConfirmListener {

    final Settings_Activity settings;
    /**
     * Set by the creator and fixed for this listener's lifetime.
     */
    private final int type;

    DownloadFolderListener(Settings_Activity settings_Activity, int type) {
	this.settings = settings_Activity;
	this.type = type;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
	// Type 0 is the video folder, anything else the audio folder
	if (this.type == 0) {
	    Preferences.writeString(this.settings.context, Preferences.VIDEO_SAVE_PATH, Constants.GLOBAL_DOWNLOAD_FOLDER_VIDEO);
	    Toast.makeText(this.settings.context, "Downloaded Videos will be stored at : " + Constants.GLOBAL_DOWNLOAD_FOLDER_VIDEO, Toast.LENGTH_LONG).show();
	    // Returning here keeps the audio path from also being written.
	    return;
	}
	Preferences.writeString(this.settings.context, Preferences.AUDIO_SAVE_PATH, Constants.GLOBAL_DOWNLOAD_FOLDER_AUDIO);
	Toast.makeText(this.settings.context, "Downloaded Audios will be stored at : " + Constants.GLOBAL_DOWNLOAD_FOLDER_AUDIO, Toast.LENGTH_LONG).show();
    }
}
