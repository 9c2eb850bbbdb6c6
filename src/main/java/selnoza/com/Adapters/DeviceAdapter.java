/*
 * Renders a fixed list of title/value string pairs as setting rows with a checkbox. The row whose
 * index matches the stored user-agent preference is marked. The preference is read on each getView
 * call, so the mark follows the stored value whenever the list is redrawn.
 */
package selnoza.com.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import selnoza.com.Miscleneous.Preferences;
import selnoza.com.Miscleneous.TouchCheckBox;
import selnoza.com.R;

public class DeviceAdapter extends BaseAdapter{

	Context context; 
	String[] titles;
	String[] values;
	/**
	 * Static, so each new adapter replaces the inflater shared by all instances.
	 */
	static LayoutInflater inflater;
	
	public DeviceAdapter(Context context, String[] titles, String[] values){
		this.context = context;
		this.titles = titles;
		this.values = values;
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
		
		title.setText(titles[position]);
		summary.setText(values[position]);
		
		// With no stored value the default 0 applies, so the first row is checked. Both branches
		// set the box because every row starts from a new inflation.
		if(Preferences.readInt(context, Preferences.USER_AGENT, 0) == position){
			((TouchCheckBox)myView.findViewById(R.id.Toggler)).setChecked(true);
			
		}else{
			((TouchCheckBox)myView.findViewById(R.id.Toggler)).setChecked(false);
		}
		
		return myView;
	}

}
