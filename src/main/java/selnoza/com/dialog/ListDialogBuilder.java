/*
 * Shows a themed dialog around a caller's list adapter, with an optional clear-all button and an
 * optional panel of two opposed checkboxes that are toggled by tapping the play and download rows.
 * show takes the Context and does all the setup, so the no-argument constructor leaves every view
 * field null until then. Item taps go through ListItemClickListener, which dismisses first unless
 * disableAutoDismiss was called, then reports the position to the ListCallback. The helper
 * listener classes read checkBox1, checkBox2, autoDismiss and listener directly from this object.
 */
package selnoza.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selnoza.com.R;
import selnoza.com.Miscleneous.ThemeUtils;
import selnoza.com.Miscleneous.TouchCheckBox;
import selnoza.com.listener.ListCallback;

public class ListDialogBuilder {
	Dialog dialog;
	Button icon,clearAllButton;
	TextView titleView;
	View view;
	Context context;
	LayoutInflater inflater;
	ListView optionList;
	ListCallback listener;
	RelativeLayout actionBar, playLayout,downloadLayout;
	LinearLayout linear;
	SharedPreferences prefs;
	TouchCheckBox checkBox1,checkBox2;
	/**
	 * True by default and read on each item click, so disableAutoDismiss takes effect even after
	 * show.
	 */
	boolean autoDismiss=true;
	/**
	 * Values for setLinearVisibility: ON shows the checkbox panel and OFF hides it.
	 */
	public final static int ON =0;
	public final static int OFF = 1;

	public ListDialogBuilder() {}
	public void dismiss(){
		if (dialog!=null) dialog.dismiss();
	}
	/**
	 * Any value other than 0 or 1 is ignored. Needs show first, since linear is null before it.
	 */
	public void setLinearVisibility(int value){
		if (value==0) linear.setVisibility(View.VISIBLE);
		else if (value==1) linear.setVisibility(View.GONE);
	}
	public void show(Context context, String title, int icondb , BaseAdapter adapter, boolean isClearAllVisible, boolean isLinearVisible) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Context must be stored here, before the getThemeColor call a few lines down reads it.
		this.context = context;
		view = inflater.inflate(R.layout.dialog_list_view, null);
		optionList = (ListView) view.findViewById(R.id.OptionListView);
		optionList.setAdapter(adapter);
		linear = (LinearLayout) view.findViewById(R.id.linear);
		icon = (Button) view.findViewById(R.id.Icon_DialogListView);
		titleView = (TextView) view.findViewById(R.id.Title_DialogListView);
		checkBox1 = (TouchCheckBox) view.findViewById(R.id.CheckBox1);
		checkBox2 = (TouchCheckBox) view.findViewById(R.id.CheckBox2);
		actionBar = (RelativeLayout) view.findViewById(R.id.ActionbarOuLetter);
		actionBar.setBackgroundColor(getThemeColor());
		playLayout = (RelativeLayout) view.findViewById(R.id.Play_Layout);
		downloadLayout = (RelativeLayout) view.findViewById(R.id.Download_Layout);
		optionList.setOnItemClickListener(new ListItemClickListener(this));
		playLayout.setOnClickListener(new PlayToggleListener(this));
		downloadLayout.setOnClickListener(new DownloadToggleListener(this));
		prefs = context.getSharedPreferences("APP_SETTINGS", Context.MODE_PRIVATE);
		clearAllButton = (Button) view.findViewById(R.id.clear_all);
		linear = (LinearLayout) view.findViewById(R.id.linear);
		// Set before the change listeners are attached below, so this initial state does not reach
		// them.
		checkBox2.setChecked(true);
		// Zero means no icon, which keeps the layout's own background.
		if (icondb!=0) icon.setBackgroundResource(icondb);
		titleView.setText(title);
		this.dialog = new Dialog(context, R.style.Dialog);
		this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Hidden only when the flag is false; otherwise the layout's visibility stands.
		if (!isClearAllVisible) clearAllButton.setVisibility(View.GONE);
		checkBox1.setOnCheckedChangeListener(new CheckBox1ChangeListener(this));
		checkBox2.setOnCheckedChangeListener(new CheckBox2ChangeListener(this));
		if (!isLinearVisible) linear.setVisibility(View.GONE);
		this.dialog.setContentView(view);
		this.dialog.show();
	}
	public void setListener(ListCallback DialogListener) {
		listener = DialogListener;
	}
	/**
	 * Needs show first. Reports the first box, which the change listeners keep opposite to the
	 * second.
	 */
	public boolean isCheckBox1Checked(){
		return checkBox1.isChecked();
	}
	public void disableAutoDismiss(){
		autoDismiss = false;
	}
	public int getThemeColor() {
		return ThemeUtils.getThemeColor(context);
	}
	/**
	 * Exposed so the caller can attach its own click handling; null before show.
	 */
	public Button getClearAllButton(){
		return clearAllButton;
	}
	public ListView getOptionListView() {
		return optionList;
	}

}
