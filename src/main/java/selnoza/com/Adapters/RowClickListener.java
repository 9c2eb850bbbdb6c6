/*
 * Handles a click on a download row by passing the id at the bound position to the adapter's
 * listener. The progress code comes from the item captured at bind time, while the id is looked up
 * at click time.
 */
package selnoza.com.Adapters;

import android.view.View;

import selnoza.com.download.DownloadItem;

class RowClickListener implements View.OnClickListener{
	
	final DownloadAdapter adapter;
	
	private final int position;
	private final DownloadItem item;
	
	RowClickListener(DownloadAdapter adapter, int position, DownloadItem item){
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if(adapter.listener!=null)
            adapter.listener.onItemClick(adapter.downloads.getId(position), item.getProgress());
	}
	
}
