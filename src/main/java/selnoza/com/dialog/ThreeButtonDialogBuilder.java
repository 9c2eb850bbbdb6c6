/*
 * Shows a themed dialog with positive, negative and neutral buttons over an HTML-formatted
 * message, and reports the tapped button to an optional ThreeButtonListener. Each show inflates
 * fresh views and a new dialog whose back key clicks the negative button. Every button dismisses
 * the dialog before notifying the listener.
 */
package selnoza.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import selnoza.com.R;
import selnoza.com.Miscleneous.ThemeUtils;

public class ThreeButtonDialogBuilder {
	Dialog dialog;
	TextView messageView,titleView;
	Button positiveButton, negativeButton, neutralButton;
	LayoutInflater inflater;
	Context context;
	ThreeButtonListener listener;
	public ThreeButtonDialogBuilder(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	public void dismiss(){
		if (dialog!=null) dialog.dismiss();
	}
	/**
	 * cancelable controls only touches outside the dialog; the back key is always routed to the
	 * negative button.
	 */
	public void show(String description, String negbtn, String posbtn,String title, int icon_db , boolean cancelable) {
		View view = inflater.inflate(R.layout.alert_dialog_view_three, null);
		messageView = (TextView) view.findViewById(R.id.Description);
		positiveButton = (Button) view.findViewById(R.id.PositiveButton);
		negativeButton = (Button) view.findViewById(R.id.NegativeButton);
		neutralButton = (Button) view.findViewById(R.id.Nuetral);
		titleView = (TextView) view.findViewById(R.id.Title_AlertDialog);
		// Parsed as HTML, so markup in the description renders as formatting.
		messageView.setText(Html.fromHtml(description));
		positiveButton.setText(posbtn);
		negativeButton.setText(negbtn);
		titleView.setText(title);
		titleView.setTextColor(getThemeColor());
		this.dialog = new ThreeButtonBackKeyDialog(this, context, R.style.Dialog);
		this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		this.dialog.setContentView(view);
		this.dialog.show();
		// Must come after the dialog is created, since it calls into the dialog field.
		setCancelableOnOutsideTouch(cancelable);
		negativeButton.setOnClickListener(new NegativeClickListener(this));
		neutralButton.setOnClickListener(new NeutralClickListener(this));
		positiveButton.setOnClickListener(new PositiveClickListener(this));
	}
	public void setListener(ThreeButtonListener buttonListener) {
		listener = buttonListener;
	}
	/**
	 * Throws NullPointerException before the first show, because dialog is still null.
	 */
	public void setCancelableOnOutsideTouch(boolean value){
		dialog.setCanceledOnTouchOutside(value);
	}
	public int getThemeColor(){
		return ThemeUtils.getThemeColor(context);
	}
	
}
