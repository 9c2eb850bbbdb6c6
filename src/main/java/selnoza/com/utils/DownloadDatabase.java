package selnoza.com.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

// A download is its id in TASK_LIST and its fields in TASK_DATA (key = id):
// 0 url, 1 status code, 2 status text, 3 file path, 4 failure count, 5.. bytes done by thread 1, 2, ...
public class DownloadDatabase {
	Context context;

	public DownloadDatabase(Context context) {
		this.context = context;
	}

	public Map getBlockProgress(String url) {
		Map blocks = new HashMap();
		ArrayList data = BookmarkStore.getList(context, UrlUtils.toTaskId(url), "TASK_DATA");
		for (int i = 5; i < data.size(); i++) {
			blocks.put(i - 4, Integer.valueOf((String) data.get(i)));
		}
		return blocks;
	}

	// Only a saved task's blocks: a thread still writing after removeTask must leave nothing behind
	public void updateBlock(String url, int id, int progress) {
		String tag = UrlUtils.toTaskId(url);
		synchronized (BookmarkStore.class) {
			if (BookmarkStore.count(context, tag, "TASK_DATA") > id + 4) {
				BookmarkStore.setField(context, tag, id + 4, String.valueOf(progress), "TASK_DATA");
			}
		}
	}

	public void saveTask(Context context, String tag, String url, Map blockProgress, int status, String filePath, String text) {
		ArrayList data = new ArrayList(Arrays.asList(url, String.valueOf(status), text, filePath, "0"));
		for (int i = 1; i <= blockProgress.size(); i++) {
			data.add(String.valueOf(blockProgress.get(i)));
		}
		BookmarkStore.setList(context, tag, data, "TASK_DATA");
		BookmarkStore.add(context, "TASK_LIST", tag, "TASK_LIST");
	}

	public void updateStatus(Context context, String tag, int status, String text) {
		BookmarkStore.setField(context, tag, 1, String.valueOf(status), "TASK_DATA");
		BookmarkStore.setField(context, tag, 2, text, "TASK_DATA");
	}

	public void removeTask(Context context, String tag, String url) {
		BookmarkStore.removeData(context, tag);
		BookmarkStore.removeAt(context, "TASK_LIST", BookmarkStore.indexOf(context, "TASK_LIST", tag, "TASK_LIST"), "TASK_LIST");
	}
}
