/*
 * Turns parallel lists of titles, sizes, file types, paths, sources and media types into rows of a
 * download list. The lists are matched by row position, and the row count comes from titles, so
 * every list that getView reads must be at least as long as titles. Each row shows the source's
 * domain in the theme color above the title, then the size and file type, and a video or music
 * icon tinted with the theme color. Sizes can be replaced in place through setSizeAt.
 */
package selnoza.com.Miscleneous;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import selnoza.com.R;
import selnoza.com.notify.PlaybackQueue;

public class DownloadListAdapter extends BaseAdapter
{	
	Context context;
	LayoutInflater inflater = null;
	ArrayList types=new ArrayList();
	ArrayList sources=new ArrayList();
	ArrayList paths=new ArrayList();
	ArrayList titles=new ArrayList();
	ArrayList sizes=new ArrayList();
	ArrayList fileTypes=new ArrayList();
	
	/**
	 * Keeps references to the caller's lists, so later changes the caller makes to them show up in
	 * the rows.
	 */
	public DownloadListAdapter(Context context,ArrayList titles,ArrayList sizes,ArrayList fileTypes,ArrayList paths,ArrayList sources,ArrayList types) 
	{
		this.context = context;
		this.titles = titles;
		this.sizes = sizes;
		this.fileTypes = fileTypes;
		
		this.sources = sources;
		this.types =types;
		
		this.context=context;
		this.paths = paths;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public int getSizeCount()
	{
		return sizes.size();
	}
	
	public String getSizeAt(int position)
	{
		return (String) sizes.get(position);
	}
	
	/**
	 * Positions at or past the end of sizes are skipped.
	 */
	public void setSizeAt(int position,String size)
	{
        if(sizes.size()>position)
        {
			sizes.set(position,size);
        }
	}
	
	public ArrayList getPaths()
	{
		return paths;
	}
	
	@Override
	public int getCount() 
	{
		return titles.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return 0;
	}

	@Override
	public View getView(int itemIndex, View convertView, ViewGroup parent) 
	{
		// Inflates a new row on every call and never reuses convertView.
		View vi=inflater.inflate(R.layout.downloadable_adapter_view, parent,false);
		TextView heading = (TextView) vi.findViewById(R.id.view1);
		heading.setText((Html.fromHtml("<font color="+ ThemeUtils.getThemeColor(context) +">From:" + FileListUtils.getDomain((String) sources.get(itemIndex))+"</font><br>"+(String)titles.get(itemIndex))));	
		
		TextView fileSize = (TextView) vi.findViewById(R.id.file_size);
		fileSize.setText((CharSequence)sizes.get(itemIndex));	
			
		TextView fileType = (TextView)vi.findViewById(R.id.file_type);
		fileType.setText((CharSequence)fileTypes.get(itemIndex));
		
		ImageView typeIcon = (ImageView) vi.findViewById(R.id.data_type_icon);
		
		// The types list holds Integer values, and any value other than the video type gets the
		// music icon.
		int curType = (Integer)types.get(itemIndex);
		if(curType==PlaybackQueue.VIDEO_TYPE)
		{
			typeIcon.setImageResource(R.drawable.video_icon);
			typeIcon.setColorFilter(ThemeUtils.getThemeColor(context), PorterDuff.Mode.SRC_IN);
		}
		else
		{
			typeIcon.setImageResource(R.drawable.music_icon);
			typeIcon.setColorFilter(ThemeUtils.getThemeColor(context), PorterDuff.Mode.SRC_IN);
		}
		
		// The last row hides its divider layer
		if(itemIndex==(sizes.size()-1))
		{
			LinearLayout layer =(LinearLayout) vi.findViewById(R.id.layer);
			layer.setVisibility(View.INVISIBLE);
		}
		
		return vi;
	}
}
