/*
 * Pairs download ids with their items in two parallel lists, which set and remove keep aligned.
 */
package selnoza.com.tasks;

import java.util.ArrayList;

import selnoza.com.download.DownloadItem;

// The listed downloads: ids and their items, in the same order
public class TaskInfo {
	ArrayList<String> ids = new ArrayList<String>();
	ArrayList<DownloadItem> items = new ArrayList<DownloadItem>();

	public DownloadItem getItem(int index) {
		return items.get(index);
	}

	public String getId(int index) {
		return ids.get(index);
	}

	public int indexOf(String id) {
		return ids.indexOf(id);
	}

	public void set(int index, String id, DownloadItem item) {
		ids.set(index, id);
		items.set(index, item);
	}

	public void remove(String id) {
		// The index must be found before the id is removed from ids. The id must also be listed,
		// since an index of -1 makes items.remove throw.
		items.remove(indexOf(id));
		ids.remove(id);
	}

	public int size() {
		return ids.size();
	}
}
