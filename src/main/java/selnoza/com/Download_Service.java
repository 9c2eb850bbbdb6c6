/*
 * Runs as a started Android service that takes command intents, keyed by the integer COMMAND
 * extra, and turns them into download actions: start, pause, resume, status update, removal and
 * reset of stored tasks. Task state is kept in two places: a SparseArray of live DownloadTask
 * objects keyed by the hashCode of the task ID string, and persistent BookmarkStore entries under
 * "TASK_LIST" and "TASK_DATA". Each action that ends a task or changes its state sends a broadcast
 * on BROADCAST_ACTION so a listening screen can refresh. The context field is assigned only in
 * onStartCommand, so every handler depends on a start command having arrived first.
 */
package selnoza.com;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.SparseArray;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import selnoza.com.Miscleneous.Preferences;
import selnoza.com.download.DownloadTask;
import selnoza.com.tasks.TaskInfo;
import selnoza.com.tasks.TaskStore;
import selnoza.com.utils.BookmarkStore;
import selnoza.com.utils.UrlUtils;

public class Download_Service extends Service {
	/**
	 * Assigned in onStartCommand before any handler runs; handlers use it for toasts, preferences
	 * and BookmarkStore access.
	 */
	Context context;

	/**
	 * The same action string is used for outgoing broadcasts and by Our_Downloads when it
	 * registers its receiver.
	 */
	public static final String BROADCAST_ACTION = "com.downloadbros.downloadprogress";

	/**
	 * Keyed by taskID.hashCode(), the same int used as the notification ID, so two IDs with equal
	 * hash codes would share one slot. Each handler creates the array lazily.
	 */
	SparseArray tasks;
	/**
	 * Replaced by every startDownload call, so it refers only to the most recently created task.
	 */
	DownloadTask downloadTask;

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// Returns false both when there is no active network and when one exists but is not
		// connected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public int getIntExtra(Intent intent, String key, int value) {
		return intent.getIntExtra(key, value);
	}

	public String getStringExtra(Intent intent, String key) {
		return intent.getStringExtra(key);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients can only start this service, not bind to it.
		return null;
	}

	/**
	 * Scans every stored task and, for those whose progress is 7 or 8, writes "5" into field 1 of
	 * their TASK_DATA entry, the same field startTask uses for status.
	 */
	public void retryPendingTasks() {
		TaskInfo taskStore = TaskStore.loadAll(context);
		for (int i = 0; i < taskStore.size(); i++) {
			if (taskStore.getItem(i).getProgress() == 7
					|| taskStore.getItem(i).getProgress() == 8) {
				BookmarkStore.setField(context, taskStore.getId(i),
						1,
						String.valueOf(5),
						"TASK_DATA");
			}
		}
	}

	/**
	 * Removes a task by the C_T_ID extra; the toast and the cancel broadcast happen whether or not
	 * the ID was found anywhere.
	 */
	public void removeTask(Intent intent) {
		String taskID = getStringExtra(intent, "C_T_ID");
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		if (tasks == null) {
			tasks = new SparseArray();
		}
		// indexOfKey tells a key mapped to null apart from a missing key; a null entry falls
		// through to deleting the stored records.
		if (tasks.indexOfKey(taskID.hashCode()) != -1) {
			DownloadTask task = (DownloadTask) tasks.get(taskID.hashCode());

			if (task != null) {
				task.cancel();
			} else {
				BookmarkStore.removeData(context, taskID);
				// The index is looked up after removeData, and the list entry is removed by that
				// position.
				BookmarkStore.removeAt(context, "TASK_LIST",
						BookmarkStore.indexOf(context, "TASK_LIST",
								taskID, "TASK_LIST"),
						"TASK_LIST");
			}

			tasks.remove(taskID.hashCode());
			// Notifications are keyed by the same hashCode as the task map, so this clears the
			// task's notification.
			notificationManager.cancel(taskID.hashCode());
		} else if (BookmarkStore.indexOf(context, "TASK_LIST", taskID,
				"TASK_LIST") > -1) {
			BookmarkStore.removeData(context, taskID);
			BookmarkStore.removeAt(context, "TASK_LIST",
					BookmarkStore.indexOf(context, "TASK_LIST", taskID,
							"TASK_LIST"), "TASK_LIST");
			notificationManager.cancel(taskID.hashCode());
		}
		Toast.makeText(context, "Download Removed Successfully",
				Toast.LENGTH_SHORT).show();
		broadcastCancel(taskID);
	}

	/**
	 * COMMAND 0 is handled by Our_Downloads.handleBroadcast, which passes the ID to
	 * removeFromAdapter.
	 */
	public void broadcastStart(String downloadID) {
		Intent intent = new Intent(BROADCAST_ACTION);
		intent.putExtra("COMMAND", 0);
		intent.putExtra("C_T_ID", downloadID);
		sendBroadcast(intent);
	}

	/**
	 * Without a connection only a toast appears; the stored status stays unchanged and no
	 * broadcast is sent.
	 */
	public void startTask(String taskID, int status) {
		if (isNetworkAvailable()) {
			BookmarkStore.setField(context, taskID,
					1, String.valueOf(status),
					"TASK_DATA");
			broadcastStart(taskID);
		} else {
			Toast.makeText(context, "Internet not Detected!!",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The new status comes from C_STATUS, defaulting to 5. Statuses 0, 1, 2 and 5 cancel the live
	 * task, 7 and 8 only show a toast, and any other value does nothing further. With no live task
	 * the same intent is passed to startDownload, which needs a C_URL extra.
	 */
	public void updateTaskStatus(Intent intent) {
		String downloadID = getStringExtra(intent, "C_T_ID");

		if (tasks == null) {
			tasks = new SparseArray();
		}
		DownloadTask task = (DownloadTask) tasks.get(downloadID.hashCode());

		if (task != null) {
			task.setStatus(getIntExtra(intent,
					"C_STATUS", 5));
			if (task.getStatus() == 1
					|| task.getStatus() == 0
					|| task.getStatus() == 5
					|| task.getStatus() == 2) {
				task.cancel();
			} else if (task.getStatus() == 7) {
				Toast.makeText(context,"Task is Resuming..Please Wait!",
						Toast.LENGTH_SHORT).show();
			} else if (task.getStatus() == 8) {
				Toast.makeText(context,"Task is Retrying..Please Wait!",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			startDownload(intent);
			Toast.makeText(context,
					"Download Task not Found\nDownloading Again",
					Toast.LENGTH_SHORT).show();
		}

	}

	public void broadcastCancel(String downloadID) {
		Intent intent = new Intent(BROADCAST_ACTION);
		intent.putExtra("COMMAND", 5);
		intent.putExtra("C_T_ID", downloadID);
		sendBroadcast(intent);
	}

	/**
	 * Pauses only when the new status is 0 or 1; for example, an intent without C_STATUS yields 5,
	 * so the task keeps running.
	 */
	public void pauseTask(Intent intent) {
		String downloadID = getStringExtra(intent, "C_T_ID");
		if (tasks == null) {
			tasks = new SparseArray();
		}
		DownloadTask task = (DownloadTask) tasks.get(downloadID.hashCode());
		if (task != null) {
			task.setStatus(getIntExtra(intent,
					"C_STATUS", 5));
			if (task.getStatus() == 1
					|| task.getStatus() == 0)
				task.pause();
		} else {
			startDownload(intent);
			Toast.makeText(context,
					"Download Task not Found\nDownloading Again",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * For statuses 2 to 5 this calls startDownload, which builds a new DownloadTask from the
	 * intent extras rather than reusing the existing object.
	 */
	public void resumeTask(Intent intent) {
		String taskID = getStringExtra(intent, "C_T_ID");
		if (tasks == null) {
			tasks = new SparseArray();
		}
		DownloadTask task = (DownloadTask) tasks.get(taskID.hashCode());
		if (task != null) {
			task.setStatus(getIntExtra(intent,
					"C_STATUS", 5));
			if (task.getStatus() == 5
					|| task.getStatus() == 2
					|| task.getStatus() == 3
					|| task.getStatus() == 4
					|| task.getStatus() == 5) {
				startDownload(intent);
			} else
				Toast.makeText(context,
						"Task Status: " + task.getStatus(), Toast.LENGTH_SHORT)
						.show();
		} else {
			startDownload(intent);
			Toast.makeText(context,
					"Download Resumed Successfully", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * The thread count comes from preferences, defaulting to 3. Element 4 of the URL's TASK_DATA
	 * list is read as a fail count and must be a decimal string, or Integer.valueOf throws. A
	 * count of 3 or 4 shows the single-thread toast and 5 or more shows the dead-URL toast, yet
	 * the download starts either way with the same THREADS_NO.
	 */
	public void startDownload(Intent intent) {
		int THREADS_NO = Preferences.readInt(context,
				Preferences.THREAD_COUNTS_KEY, 3);
		if (getStringExtra(intent, "C_URL") == null) {
			Toast.makeText(
					context,
					"Cannot Start Downloading\nPlease Try Again.",
					Toast.LENGTH_SHORT).show();

		} else {
			ArrayList reservedList = BookmarkStore.getList(context,
					UrlUtils.toTaskId(getStringExtra(intent, "C_URL")),
					"TASK_DATA");
			int failCount = 0;
			if (reservedList != null
					&& 4 < reservedList.size()) {
				failCount = Integer.valueOf((String) reservedList
						.get(4));
			}
			if (failCount > 2 && failCount <= 4) {
				Toast.makeText(context,
						"Looks like the Multihreading is not supported.\nTrying Single Thread Mode.",
						Toast.LENGTH_SHORT).show();
			} else if (failCount > 4) {
				Toast.makeText(context,
						"Looks like the Url is Dead!!\nTrying Again",
						Toast.LENGTH_SHORT).show();
			}
			downloadTask = new DownloadTask(this,
					getStringExtra(intent, "C_URL"),
					new File(getStringExtra(intent, "C_S_PATH")),
					THREADS_NO,
					getStringExtra(intent, "C_F_NAME"),
					new DownloadStatusListener(this));
			// The task runs on its own thread, and no reference to that Thread is kept.
			new Thread(downloadTask).start();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Set here because every handler below reads the field.
		context = this;
		// START_STICKY restarts can deliver a null intent, which is skipped.
		if (intent != null) {
			// 0: new download, 1: pause, 2: resume, 3: update status, 6: delete, 7: reset interrupted tasks
			int command = intent.getIntExtra("COMMAND", -1);
			if (command == 0) {
				// Duplicates are detected by the task ID derived from the URL, so the same URL is
				// not queued twice.
				if (BookmarkStore.contains(
						context,
						"TASK_LIST",
						UrlUtils.toTaskId(getStringExtra(intent,
								"C_URL")), "TASK_LIST")) {
					Toast.makeText(context, "Already in the Downloads List!",
							Toast.LENGTH_SHORT).show();
				} else {
					// A count above 3, meaning four or more listed tasks, only shows a warning;
					// the download still starts.
					if (BookmarkStore.count(context,
							"TASK_LIST",
							"TASK_LIST") > 3) {
						Toast.makeText(
								context,
								"Running more than 4 Active Downloads at a time Can Cause Instability.",
								Toast.LENGTH_LONG).show();
					}
					startDownload(intent);
				}
			} else if (command == 1) {
				// For pause the stored status is set to 7 before pauseTask runs; for resume,
				// below, resumeTask runs first and the status is written afterwards.
				startTask(getStringExtra(intent, "C_T_ID"),
						7);
				pauseTask(intent);
			} else if (command == 2) {
				resumeTask(intent);
				startTask(getStringExtra(intent, "C_T_ID"),
						7);
			} else if (command == 3) {
				updateTaskStatus(intent);
			} else if (command == 6) {
				removeTask(intent);
			} else if (command == 7) {
				retryPendingTasks();
			}
		}
		// Asks the system to recreate the service after it is killed, which is why a null intent
		// is handled above.
		return START_STICKY;
	}
}
