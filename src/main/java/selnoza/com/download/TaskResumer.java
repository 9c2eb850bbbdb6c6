/*
 * Builds and posts a download's status-bar notifications through one reused
 * NotificationCompat.Builder, so the title and icon set by showStart carry into later progress,
 * status and playable updates. Per-task calls use tag.hashCode() as the notification id, so each
 * replaces the task's previous notification. Where a sound is set, it follows the
 * NOTIFICATION_SOUND preference.
 */
package selnoza.com.download;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import selnoza.com.Miscleneous.Preferences;
import selnoza.com.Our_Downloads;
import selnoza.com.R;

public class TaskResumer {
	int offset = 0;
	NotificationCompat.Builder builder;
	NotificationManager manager;
	String progressText;

	public TaskResumer(Context context) {
		ensureInitialized(context);
	}

	/**
	 * Each is created only once, so the builder keeps earlier settings across calls.
	 */
	public void ensureInitialized(Context context) {
		if (manager == null) {
			manager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		if (builder == null) {
			builder = new NotificationCompat.Builder(context);
		}
	}

	public void showUnfinishedDownloads(Context context, int number) {
		this.ensureInitialized(context);
		builder.setContentTitle("Unfinished Downloads Found.")
				.setContentText("You have " + number + " Unfinished Downloads.").setOngoing(false)
				.setAutoCancel(true);
		Intent myIntent = new Intent(context, Our_Downloads.class);
		myIntent.putExtra("C_COMMAND", 1);
		// The request code and notification id share one fixed hash, so repeated calls update a
		// single summary notification instead of stacking new ones.
		PendingIntent intent = PendingIntent.getActivity(context,
				"XYISTHEBESTPROGRAMMERINTHEWORLD".hashCode(), myIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setSmallIcon(R.drawable.download);
		builder.setSound(getDefaultSoundUri(context));
		builder.setContentIntent(intent);
		manager.notify("XYISTHEBESTPROGRAMMERINTHEWORLD".hashCode(),
				builder.build());
	}

	/**
	 * Parses the percent back out of FileDownloader's text. For "Progress | 42.50% | ...", the "%"
	 * becomes a space, the slice between the first two "|" trims to "42.50", and that rounds to 43
	 * on the bar.
	 */
	public void showProgress(Context context, String tag, String text) {
		ensureInitialized(context);
		if (text.contains("Paused |") || text.contains("Progress |")) {
			progressText = text.replace("%", " ");
			offset = progressText.indexOf("|") + 1;
			progressText = progressText.substring(offset,
					progressText.indexOf("|", offset)).trim();
			builder.setProgress(100, Math.round(Float.valueOf(progressText)), false);
			progressText = null;
			offset = 0;
		} else {
			// Any other text shows a full bar.
			builder.setProgress(100, 100, false);
		}
		// Only progress text makes the notification ongoing, so it can't be swiped away; paused
		// and other text can be dismissed.
		if (text.contains("Progress")) {
			builder.setOngoing(true).setAutoCancel(false);
		} else {
			builder.setOngoing(false).setAutoCancel(true);
		}
		builder.setContentText(text).setSound(null);
		manager.notify(tag.hashCode(), builder.build());
	}

	/**
	 * Preference 0, also the default when unset, picks the system notification sound; any other
	 * value returns null, which means silent.
	 */
	public Uri getDefaultSoundUri(Context context) {
		int val = Preferences.readInt(context, Preferences.NOTIFICATION_SOUND,
				0);
		return (val == 0) ? RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) : null;
	}

	public void showPlayable(Context context, String tag, String filePath) {
		ensureInitialized(context);
		builder.setContentText("Click to Play").setProgress(0, 0, false);
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri
				.parse(String.valueOf(filePath)));
		intent.setDataAndType(Uri.parse(String.valueOf(filePath)), "video/*");
		builder.setContentIntent(
				PendingIntent.getActivity(context, tag.hashCode(), intent,
						PendingIntent.FLAG_UPDATE_CURRENT)).setOngoing(false).setAutoCancel(true)
				.setSound(getDefaultSoundUri(context));
		manager.notify(tag.hashCode(), builder.build());
	}

	public void showStart(Context context, String tag, String name, int type) {
		ensureInitialized(context);
		builder.setContentTitle(name).setContentText("Starting Download..")
				.setProgress(100, 0, true).setOngoing(false).setAutoCancel(true);
		Intent intent = new Intent(context, Our_Downloads.class);
		intent.putExtra("C_COMMAND", 1);
		builder.setContentIntent(PendingIntent.getActivity(context, tag.hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT));
		// Codes from MediaUtils.getMediaType pick the video, audio or generic icon; any other
		// value keeps the icon last set on the shared builder.
		if (type == 0) {
			builder.setSmallIcon(R.drawable.video_icon);
		} else if (type == 1) {
			builder.setSmallIcon(R.drawable.audio_icon);
		} else if (type == 2) {
			builder.setSmallIcon(R.drawable.download);
		}
		builder.setSound(null);
		manager.notify(tag.hashCode(), builder.build());
	}

	public void showStatus(Context context, String tag, String text) {
		ensureInitialized(context);
		builder.setContentText(text).setProgress(0, 0, false);
		Intent intent = new Intent(context, Our_Downloads.class);
		// A unique action per call makes this intent differ from earlier ones, so the system
		// creates a new PendingIntent instead of matching an older one.
		intent.setAction(Long.toString(System.currentTimeMillis()));
		builder.setContentIntent(PendingIntent.getActivity(context, tag.hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT)).setOngoing(false).setAutoCancel(true)
				.setSound(getErrorSoundUri(context));
		manager.notify(tag.hashCode(), builder.build());
	}

	/**
	 * Uses the same preference rule as getDefaultSoundUri, but points at the app's raw "error"
	 * resource.
	 */
	public Uri getErrorSoundUri(Context context) {
		Uri uri = null;
		int sound = Preferences.readInt(context, Preferences.NOTIFICATION_SOUND, 0);
		if (sound == 0)
			uri = Uri.parse((new StringBuilder(
					"android.resource://")).append(
					context.getPackageName()).append("/raw/error")
					.toString());
		return uri;
	}
}
