/*
 * Receives the picked menu entry along with its position and id.
 */
package selnoza.com.menu;

public interface MenuListener {
	void onMenuItemSelected(MenuEntry entry, int position, int id);
}
