/*
 * Handles a download row's right-button click by passing the task id at the bound position, with
 * its getActionType code, to the adapter's listener if one is set.
 */
package selnoza.com.Adapters;

import android.view.View;

class RightClickListener implements View.OnClickListener{
	
	final DownloadAdapter adapter;
	
	private final int position;
	
	RightClickListener(final DownloadAdapter adapter, final int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		 if(adapter.listener!=null)
	    	 adapter.listener.onActionClick(adapter.downloads.getId(position), adapter.getActionType(position));
	    }
	
}
