/*
 * Lists audio entries, pairing each title with a size string from a parallel list at the same
 * index. The caller owns both lists. removeItem and setTitle edit them in place without notifying,
 * so the caller must notify the adapter before the list redraws. Each getView call inflates a
 * fresh row instead of reusing convertView, and tints the music icon with the current theme color.
 */
package selnoza.com.Adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import selnoza.com.Miscleneous.ThemeUtils;
import selnoza.com.R;

public class AudioAdapter extends BaseAdapter{

	ArrayList titles = new ArrayList();
	ArrayList sizes = new ArrayList();
	Context context;
	/**
	 * Static, so each new adapter replaces the inflater that every instance uses.
	 */
	static LayoutInflater inflater;
	Drawable icon;
	
	public AudioAdapter(Context context, ArrayList titles, ArrayList sizes){
		this.context = context;
		
		this.titles = titles;
		this.sizes = sizes;
		this.context = context;
		
		icon = this.context.getResources().getDrawable(R.drawable.music_icon);
		icon.setColorFilter(ThemeUtils.getThemeColor(this.context), PorterDuff.Mode.SRC_IN);
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Removes the same index from both lists to keep them aligned, so sizes must not be null here.
	 */
	public void removeItem(int index){
		titles.remove(index);
		sizes.remove(index);
	}
	
	public void setTitle(int index, String title){
		titles.set(index, title);
	}
	
	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View myView = inflater.inflate(R.layout.downloads_items_view, parent,false);
		
		((TextView)myView.findViewById(R.id.view1)).setText((CharSequence)titles.get(position));
		
		// A null sizes list hides the size field on every row. Otherwise a value such as "5
		// MBPJDx" splits to show "5 MB".
		if(sizes != null){
			// only the part before the PJD separator is shown
			String[] splits = ((String)sizes.get(position)).split("PJD");
			((TextView)myView.findViewById(R.id.filesize_size)).setText(splits[0]);
			
		}else myView.findViewById(R.id.filesize_size).setVisibility(View.GONE);

		((ImageView)myView.findViewById(R.id.data_type_icon)).setImageResource(R.drawable.music_icon);
		
		((ImageView)myView.findViewById(R.id.data_type_icon)).setColorFilter(ThemeUtils.getThemeColor(context), PorterDuff.Mode.SRC_IN);
		
		return myView;
	}

}
