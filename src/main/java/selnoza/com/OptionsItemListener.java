package selnoza.com;

import android.view.MenuItem;
import android.widget.PopupMenu;

import selnoza.com.menu.MenuEntry;
import selnoza.com.menu.MenuListener;

// Hands the chosen Options menu item on as its MenuEntry (the item's order is its position)
class OptionsItemListener implements PopupMenu.OnMenuItemClickListener {
    private final MenuEntry[] entries;
    private final MenuListener listener;

    OptionsItemListener(MenuEntry[] entries, MenuListener listener) {
        this.entries = entries;
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MenuEntry entry = entries[item.getOrder()];
        listener.onMenuItemSelected(entry, item.getOrder(), entry.id);
        return true;
    }
}
