/*
 * Shows bookmarks as rows of title, URL and favicon, read from three parallel lists that the
 * caller owns. removeItem drops one index from all three to keep them aligned. The row count
 * follows titles, but getView checks bounds against urls and icons separately. A shorter urls list
 * makes the trailing rows show a fixed name and a placeholder address, and a shorter icons list
 * falls back to a default icon.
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

public class BookmarkAdapter extends BaseAdapter{

	
	Context context;
	LayoutInflater inflater;
	ArrayList titles, urls, icons;
	
	public BookmarkAdapter(Context context, ArrayList titles, ArrayList urls, ArrayList icons){
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.titles = titles;
		this.icons = icons;
		this.urls = urls;
		this.context = context;
	}

	public void removeItem(int index){
		
			titles.remove(index);
			urls.remove(index);
			icons.remove(index);
		
	}
	
	public String getUrl(int index){
		return (String) urls.get(index);
	}
	
	public String getTitle(int index){
		return (String) titles.get(index);
	}
	
	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public Object getItem(int arg0) {
		return titles.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View vi = inflater.inflate(R.layout.bookmark_item_view, null);
		TextView heading = (TextView) vi.findViewById(R.id.menu_item_heading);
		TextView subheading = (TextView) vi.findViewById(R.id.menu_item_subheading);
		ImageView icon = (ImageView) vi.findViewById(R.id.menu_item_icon);
		
				
		// Bounds come from urls, not titles: with 3 titles and 2 urls, row 2 shows the fixed name.
		if(position < urls.size())
			heading.setText((CharSequence)titles.get(position));
		else heading.setText("Video Downloader");
		
		if(position < urls.size())
			subheading.setText((CharSequence)urls.get(position));
		else subheading.setText("http://video-downloader.example/");
		
		// Icons may be fewer than titles, and each stored entry must be a Bitmap.
		if(position < icons.size()){
			
			Bitmap thumb = (Bitmap)icons.get(position);
			icon.setImageBitmap(thumb);
			
		}else{
			icon.setImageResource(R.drawable.no_favicon);
		}
		

		return vi;
	}
	
}
