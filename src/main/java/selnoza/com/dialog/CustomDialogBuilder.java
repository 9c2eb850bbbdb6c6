/*
 * Shows a dialog whose body is a caller-supplied view placed inside an inflated frame, with a
 * title drawn in the theme color.
 */
package selnoza.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import selnoza.com.R;
import selnoza.com.Miscleneous.ThemeUtils;

/**
 *         Shows a dialog with a caller-supplied content view and a themed title.
 */
public class CustomDialogBuilder {
	/**
	 * Replaced on each show, so dismiss closes the latest dialog and does nothing before the
	 * first.
	 */
	Dialog dialog;
	TextView titleView;
	LayoutInflater inflater;
	Context context;
	public CustomDialogBuilder(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	public void dismiss(){
		if (dialog!=null) dialog.dismiss();
	}
	public void show(View v, String title) {
		View view = inflater.inflate(R.layout.customdialog, null);
		LinearLayout linear = (LinearLayout) view.findViewById(R.id.container);
		// Clears any placeholder children from the container so that only the passed view is
		// shown.
		linear.removeAllViews();
		// v must not already have a parent, since ViewGroup.addView throws IllegalStateException
		// for such a child, for example when the same view is shown twice without being removed.
		linear.addView(v);
		titleView = (TextView) view.findViewById(R.id.Title_AlertDialog);
		titleView.setText(title);
		titleView.setTextColor(getThemeColor());
		this.dialog = new Dialog(context, R.style.Dialog);
		this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		this.dialog.setContentView(view);
		dialog.show();
		// Always true and set after show, so a touch outside the dialog cancels it.
		dialog.setCanceledOnTouchOutside(true);
	}
	
	public int getThemeColor(){
		return ThemeUtils.getThemeColor(context);
	}
}
