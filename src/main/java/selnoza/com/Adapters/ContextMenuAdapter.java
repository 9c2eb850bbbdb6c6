package selnoza.com.Adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import selnoza.com.R;

/** The rows of a long-press option dialog: one line of text per option. */
public class ContextMenuAdapter extends ArrayAdapter<String> {

	public ContextMenuAdapter(Context context, String[] items) {
		super(context, R.layout.context_menu_item, items);
	}
}
