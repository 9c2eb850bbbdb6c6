/*
 * Lists media entries from three caller-owned parallel lists: titles, size strings and thumbnails.
 * removeItem keeps them aligned, and setThumbnail and setTitle replace one index in place without
 * notifying. Each getView call inflates a new row. A null sizes list hides the size field and a
 * null thumbnails list hides the image, so those two lists may be null, but titles may not.
 */
package selnoza.com.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import selnoza.com.R;

public class MediaListAdapter extends BaseAdapter{

	ArrayList titles = new ArrayList();
	ArrayList sizes = new ArrayList();
	ArrayList thumbnails = new ArrayList();
	Context context;
	static LayoutInflater inflater;
	
	public MediaListAdapter(Context context, ArrayList titles, ArrayList sizes, ArrayList thumbnails){
		this.context = context;
		
		this.titles = titles;
		this.sizes = sizes;
		this.thumbnails = thumbnails;
		this.context = context;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void removeItem(int index){
		titles.remove(index);
		sizes.remove(index);
		thumbnails.remove(index);
	}
	
	public void setThumbnail(int index, Bitmap thumbnail){
		thumbnails.set(index, thumbnail);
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
		
		// For example, "20 MBPJDq" shows "20 MB".
		if(sizes != null){
			// only the part before the PJD separator is shown
			String[] splits = ((String)sizes.get(position)).split("PJD");
			((TextView)myView.findViewById(R.id.filesize_size)).setText(splits[0]);
			
		}else myView.findViewById(R.id.filesize_size).setVisibility(View.GONE);
		
		// A null list hides the icon on every row. A null entry shows the download icon as a
		// background instead of an image.
		if(thumbnails == null)
			myView.findViewById(R.id.data_type_icon).setVisibility(View.GONE);
		else{
			if(thumbnails.get(position) != null)
				((ImageView)myView.findViewById(R.id.data_type_icon)).setImageBitmap((Bitmap)thumbnails.get(position));
			else{
				((ImageView)myView.findViewById(R.id.data_type_icon)).setBackgroundResource(R.drawable.download_icon);
			}
		}
		
		return myView;
	}

}
