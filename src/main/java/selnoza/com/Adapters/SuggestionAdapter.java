/*
 * Backs a search-bar suggestion dropdown. Its items come from SuggestionFilter, which refills the
 * shared suggestions vector from a remote completion service and republishes it here.
 */
package selnoza.com.Adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.List;
import java.util.Vector;

import selnoza.com.R;

public class SuggestionAdapter extends ArrayAdapter{

	Filter filter;
	List suggestions;
	
	public SuggestionAdapter(Context context, int textViewResourceId,List suggestions) {
		super(context, R.layout.browser_bar_suggestion_item);
		this.filter = new SuggestionFilter(this);
		// Shared with SuggestionFilter, which clears and refills it on each query.
		this.suggestions = new Vector();
	}

	@Override
	public Filter getFilter(){
		return filter;
	}
	
}
