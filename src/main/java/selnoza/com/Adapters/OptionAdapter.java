/*
 * Renders title/value string pairs as setting rows with a checkbox, checking only the row whose
 * index equals the selection given at construction. No method here changes that selection. An
 * index outside the arrays leaves every box unchecked.
 */
package selnoza.com.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import selnoza.com.Miscleneous.TouchCheckBox;
import selnoza.com.R;

public class OptionAdapter extends BaseAdapter{

	Context context; 
	String[] titles;
	String[] values;
	int selectedIndex;
	static LayoutInflater inflater;
	
	public OptionAdapter(Context context, String[] titles, String[] values, int selected){
		this.context = context;
		this.titles = titles;
		this.values = values;
		this.selectedIndex = selected;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View myView = inflater.inflate(R.layout.settings_view, parent,false);
		
		TextView title = (TextView) myView.findViewById(R.id.View_1);
		TextView summary = (TextView) myView.findViewById(R.id.View_2);
		
		// values must be at least as long as titles, since getCount follows titles.
		title.setText(titles[position]);
		summary.setText(values[position]);
		
		if(selectedIndex == position){
			((TouchCheckBox)myView.findViewById(R.id.Toggler)).setChecked(true);
			
		}else{
			((TouchCheckBox)myView.findViewById(R.id.Toggler)).setChecked(false);
		}
		
		return myView;
	}

}
