/*
 * Reports a click on a download's action control, with its type, or on its row.
 */
package selnoza.com.listeners;

public interface DownloadActionListener {
	void onActionClick(String id, int actionType);
	void onItemClick(String id, int progress);
}
