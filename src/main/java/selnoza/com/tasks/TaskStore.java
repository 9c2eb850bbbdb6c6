package selnoza.com.tasks;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import selnoza.com.download.DownloadItem;
import selnoza.com.utils.BookmarkStore;

// Reads the downloads back as utils.DownloadDatabase keeps them
public class TaskStore {

	public static TaskInfo loadAll(Context context) {
		TaskInfo info = new TaskInfo();
		for (Object id : BookmarkStore.getList(context, "TASK_LIST", "TASK_LIST")) {
			info.ids.add((String) id);
			info.items.add(load(context, (String) id));
		}
		return info;
	}

	// The title is the file's name; the file name field holds the status text that DownloadAdapter shows
	public static DownloadItem load(Context context, String id) {
		ArrayList data = BookmarkStore.getList(context, id, "TASK_DATA");
		while (data.size() < 4) {
			data.add("");
		}
		File file = new File((String) data.get(3));
		DownloadItem item = new DownloadItem();
		item.setUrl((String) data.get(0));
		item.setProgress(data.get(1).equals("") ? 0 : Integer.parseInt((String) data.get(1)));
		item.setFileName((String) data.get(2));
		item.setTitle(file.getName());
		item.setSavePath(file.getParent());
		return item;
	}
}
