package selnoza.com.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import selnoza.com.R;

/** The rows of a long-press option dialog: one line of text per option. */
public class ContextMenuAdapter extends BaseAdapter {

	String[] items;
	LayoutInflater inflater;

	public ContextMenuAdapter(Context context, String[] items) {
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) (convertView != null ? convertView : inflater.inflate(R.layout.context_menu_item, parent, false));
		row.setText(items[position]);
		return row;
	}
}
