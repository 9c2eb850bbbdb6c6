/*
 * Turns three parallel arrays into settings rows, each showing the name, detail and icon at its
 * position. Header rows keep only the name, tinted with the theme colour. The row count comes from
 * names, so details and icons must be at least as long.
 */
package selnoza.com.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import selnoza.com.Miscleneous.ThemeUtils;
import selnoza.com.R;

/** Rows of the settings list; rows 8, 10 and 15 are section headers in the theme colour. */
public class SettingsAdapter extends BaseAdapter {

	Context context;
	String[] names, details;
	int[] icons;
	LayoutInflater inflater;

	public SettingsAdapter(Context context, String[] names, String[] details, int[] icons) {
		this.context = context;
		this.names = names;
		this.details = details;
		this.icons = icons;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, so header styling never carries over to an ordinary
		// row.
		View row = inflater.inflate(R.layout.settings_item, parent, false);
		TextView name = (TextView) row.findViewById(R.id.setting_name);
		TextView detail = (TextView) row.findViewById(R.id.setting_detail);
		ImageView icon = (ImageView) row.findViewById(R.id.setting_icon);
		name.setText(names[position]);
		detail.setText(details[position]);
		// These header positions are fixed here and must match the empty details and zero icons at
		// the same places in Constants' settings arrays.
		if (position == 8 || position == 10 || position == 15) {
			name.setTextColor(ThemeUtils.getThemeColor(context));
			detail.setVisibility(View.GONE);
			icon.setVisibility(View.GONE);
		} else icon.setImageResource(icons[position]);
		return row;
	}
}
