/*
 * Builds the download list from tasks loaded through TaskStore, rendering each item's title, file
 * name, a progress bar and two action icons. Each item's getProgress code drives the row:
 * getIconResource picks the icon, getActionType picks the action sent on a right-button click, and
 * row clicks pass the raw code. Progress percentages are parsed from the file-name text itself.
 * refreshDownloads and removeDownload change only the held TaskInfo, so the owner must notify the
 * adapter afterwards. RightClickListener and RowClickListener read listener and downloads
 * directly.
 */
package selnoza.com.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selnoza.com.CustomProgressbar.MyProgress;
import selnoza.com.Miscleneous.ThemeUtils;
import selnoza.com.R;
import selnoza.com.download.DownloadItem;
import selnoza.com.listeners.DownloadActionListener;
import selnoza.com.tasks.TaskInfo;
import selnoza.com.tasks.TaskStore;

public class DownloadAdapter extends BaseAdapter{

	Context context;
	TaskInfo downloads = new TaskInfo();
	static LayoutInflater inflater;
	
	DownloadActionListener listener;
	
	/**
	 * Scratch state for parsing one row's progress; progressText is reset to null after each
	 * parse.
	 */
	int progressStart = 0;
	String progressText = null;
	
	public DownloadAdapter(Context context){
		this.context = context;
		downloads = TaskStore.loadAll(this.context);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	
	public int getIconResource(int index){
		
		DownloadItem item = downloads.getItem(index);
		
		// icon for the action offered in the item's current state
		switch (item.getProgress()){
			case 1:
				return R.drawable.pause;
			case 2:
			case 6:
				return R.drawable.resume_download;
			case 0:
			case 3:
			case 4:
			case 5:
				return R.drawable.retry_download;
			// Codes 7 and 8 show a loading icon and map to action 0 in getActionType. Any unlisted
			// code gets resource 0.
			case 7:
			case 8:
				return R.drawable.loading;
			default:
				return 0;
		}
	}
	
	public void refreshDownloads(String id){
		
		// An id already held is reloaded in place. An unknown id triggers a full reload, so a
		// newly stored task appears.
		if(downloads.indexOf(id)>-1)
			downloads.set(downloads.indexOf(id),id, TaskStore.load(context, id));
		else{
			downloads = TaskStore.loadAll(context);
		}
		
		
		
	}

	public void setListener(DownloadActionListener listener){
		this.listener = listener;
	}
	
	public int getActionType(int index){
		
		DownloadItem item = downloads.getItem(index);
		
		// Code 6 shows the resume icon but falls through to action 0, as do 7, 8 and any other
		// code. For example, code 3 gives action 4.
		switch (item.getProgress()){
		case 1:
			return 1;
		case 2:
			return 2;
		case 0:
		case 3:
		case 4:
		case 5:
			return 4;
		}
		
		return 0;
	}
	
	public void removeDownload(String id){
		if(downloads.indexOf(id)>-1)
			downloads.remove(id);
		
	}
	
	@Override
	public int getCount() {
		return downloads.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns 0 for every position; the listeners reach tasks through downloads and the
		// position instead.
		return 0;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View vi = inflater.inflate(R.layout.item_view, parent,false);
		
		// A position past the task list yields an empty inflated row.
		if(position < downloads.size()){
		
			DownloadItem item = downloads.getItem(position);
			
			((TextView)vi.findViewById(R.id.text1)).setText(item.getTitle());
			((TextView)vi.findViewById(R.id.text2)).setText(item.getFileName().replace("Progress |", ""));
			
			int color = ThemeUtils.getThemeColor(context);
			
			// Codes 6, 3 and 4 never show a bar, whatever the file name holds.
			if(item.getProgress() != 6 && item.getProgress() != 3 && item.getProgress() != 4){
				
				if(item.getFileName().contains("Paused |") || item.getFileName().contains("Progress |")){
					
					// Example: "Progress | 42.6% | 3 MB" becomes "Progress | 42.6  | 3 MB". The
					// text between the first two bars trims to "42.6", and the bar is set to 43. A
					// second bar must follow the first, or progressEnd is -1 and substring throws.
					progressText = item.getFileName().replace("%", " ");
					progressStart = progressText.indexOf("|") + 1;
					
					int progressEnd = progressText.indexOf("|", progressStart);
					
					progressText = progressText.substring(progressStart, progressEnd).trim();
					
					MyProgress progressBar = (MyProgress)vi.findViewById(R.id.progressBar1);
					progressBar.setProgressColor(color);
					progressBar.setTextColor(color);
					progressBar.setProgress(Math.round(Float.valueOf(progressText)));
					
					if(progressBar.getVisibility() == View.GONE)
						vi.findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
					progressText = null;
					
				}else{
					vi.findViewById(R.id.progressBar1).setVisibility(View.GONE);
				}
				
			}else{
				vi.findViewById(R.id.progressBar1).setVisibility(View.GONE);
			}
			
			LinearLayout row = (LinearLayout) vi.findViewById(R.id.LinearLayout01);
			LinearLayout rightButton = (LinearLayout) vi.findViewById(R.id.right);
	
			// Both listeners capture the position; the task id is looked up only when the click
			// happens.
			rightButton.setOnClickListener(new RightClickListener(this, position));
			row.setOnClickListener(new RowClickListener(this, position, item));
			 
				 ((ImageView)vi.findViewById(R.id.imageView1)).setImageResource(getIconResource(position));
				 ((ImageView)vi.findViewById(R.id.ImageView01)).setImageResource(R.drawable.delete_download);
				 
				 ((ImageView)vi.findViewById(R.id.imageView1)).setColorFilter(color, PorterDuff.Mode.SRC_IN);
				 
				 // Codes 3 and 4 get a red delete icon; all other codes use the theme color.
				 if(item.getProgress() == 4 || item.getProgress() == 3)
					 ((ImageView)vi.findViewById(R.id.ImageView01)).setColorFilter(Color.parseColor("#c60000"), PorterDuff.Mode.SRC_IN);
				 else ((ImageView)vi.findViewById(R.id.ImageView01)).setColorFilter(color, PorterDuff.Mode.SRC_IN);
		}
		 
		return vi;
	}
	
}
