package selnoza.com.menu;

// One entry of the Options menu; MenuListener is handed its id
public class MenuEntry {
	public final int id;
	public final String title;

	/**
	 * id is the menu item id and is independent of the entry's position.
	 */
	public MenuEntry(int id, String title) {
		this.id = id;
		this.title = title;
	}
}
