/*
 * Shows the browser's open tabs by reading MainActivity.webViews directly, so the count and every
 * row follow that shared list at draw time, and getItem holds nothing. Rows are recycled through
 * TabViewHolder. Views are looked up once per inflation, then every field is rebound on each call,
 * which is why each branch sets both of its cases. The tab at MainActivity.currentTabIndex gets a
 * tinted background.
 */
package selnoza.com.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selnoza.com.MainActivity;
import selnoza.com.R;

public class TabsAdapter extends BaseAdapter{

	LayoutInflater inflater;
	Context context;
	
	public TabsAdapter(Context context){
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
	}
	
	@Override
	public int getCount() {
		return MainActivity.webViews.size();
	}

	@Override
	public Object getItem(int location) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TabViewHolder holder;
		
		if(convertView == null){
			convertView = inflater.inflate(R.layout.browser_item, null);
			holder = new TabViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tab_text);
			 holder.closeButton = (ImageView) convertView.findViewById(R.id.close_tb_button);
			 holder.icon = (ImageView) convertView.findViewById(R.id.menu_item_icon);
			 holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
			 // The close-button tint is set once per inflated row, since it does not vary between
			 // tabs.
			 holder.closeButton.setColorFilter(Color.parseColor("#606365"), PorterDuff.Mode.SRC_IN);
			 convertView.setTag(holder);
		}else{
			holder = (TabViewHolder)convertView.getTag();
		}

		// The tag carries the row position, so code reading it can tell which tab the button
		// belongs to.
		holder.closeButton.setTag(position);
		holder.closeButton.setVisibility(View.VISIBLE);
		holder.icon.setVisibility(View.VISIBLE);
		
		// The placeholder address gets a fixed name instead of its page title.
		if(MainActivity.webViews.get(position).getUrl()!=null && MainActivity.webViews.get(position).getUrl().compareTo("http://video-downloader.example/") == 0)
			holder.title.setText("Video Downloader");
		else
			holder.title.setText(MainActivity.webViews.get(position).getTitle());
		
		
		Bitmap tempBit = MainActivity.webViews.get(position).getFavicon();
		if (tempBit == null) {
			holder.icon.setImageResource(R.drawable.no_favicon);
		} else {
			holder.icon.setImageBitmap(tempBit);
		}
		
		// A missing or empty title shows "...".
		if(holder.title.getText() == null || holder.title.getText().toString().equals("")) 
			holder.title.setText("...");
		
		holder.closeButton.setVisibility(View.VISIBLE);
		
		// Both branches set a color, so a recycled row never keeps the current-tab tint.
		if(position == MainActivity.currentTabIndex())
			holder.container.setBackgroundColor(Color.parseColor("#20000000"));
		else holder.container.setBackgroundColor(Color.TRANSPARENT);
		return convertView;
	}

}
