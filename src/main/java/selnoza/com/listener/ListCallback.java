/*
 * Reports which list position the user picked.
 */
package selnoza.com.listener;

public interface ListCallback {
	void onItemSelected(int position);
}
