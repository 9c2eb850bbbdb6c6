/*
 * Builds and shows a themed confirm dialog from an inflated layout, filling its message, title,
 * icon and button labels, and reports the user's choice to an optional ConfirmListener. Each show
 * overload funnels into the eight-argument form, which rebuilds the views and the Dialog on every
 * call and stores them in package-visible fields that the helper listener classes read.
 * setListener may be called before or after show, since the click listeners read the field only
 * when clicked. setCancelableOnOutsideTouch and hideNegativeButton need show to have run first.
 */
package selnoza.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import selnoza.com.R;
import selnoza.com.Miscleneous.ThemeUtils;
import selnoza.com.listener.ConfirmListener;

/**
 *         The class is a custom Alert Dialog Builder Class with
 *         cancelable and backkeypressed options
 */
public class AlertDialogBuilder {
	/**
	 * Replaced on each show, so dismiss closes only the latest dialog; before the first show it is
	 * null and dismiss does nothing.
	 */
	Dialog dialog;
	CheckBox checkBox1,checkBox2;
	TextView messageView,titleView;
	Button positiveButton, negativeButton,icon;
	RelativeLayout actionBar;
	LayoutInflater inflater;
	Context context;
	/**
	 * Null until setListener is called; both button handlers check for null before calling it.
	 */
	ConfirmListener listener;


	
	public AlertDialogBuilder(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void dismiss(){
		if (dialog!=null) dialog.dismiss();
	}

	public void show(String description, String negbtn, String posbtn,String title, int icon_db , boolean cancelable) {
		// Defaults to no checkboxes and a back-key mode of 0, so the back key presses the negative
		// button.
		show(description, negbtn, posbtn, title, icon_db, cancelable, false, 0);
	}

	public void show(String description, String negbtn, String posbtn,String title, int icon_db , boolean cancelable, int backKeyEnable) {
		show(description, negbtn, posbtn, title, icon_db, cancelable, false, backKeyEnable);
	}

	public void show(String description, String negbtn, String posbtn,String title, int icon_db , boolean cancelable, boolean hasCheckboxes, int backKeyEnable) {
		View view = inflater.inflate(R.layout.alert_dialog_view, null);
		messageView = (TextView) view.findViewById(R.id.Description);
		positiveButton = (Button) view.findViewById(R.id.PositiveButton);
		negativeButton = (Button) view.findViewById(R.id.NegativeButton);
		icon = (Button) view.findViewById(R.id.Icon_AlertDialog);
		titleView = (TextView) view.findViewById(R.id.Title_AlertDialog);
		actionBar = (RelativeLayout) view.findViewById(R.id.ActionbarOuLetter);
		checkBox1 = (CheckBox) view.findViewById(R.id.checkBox1);
		checkBox2 = (CheckBox) view.findViewById(R.id.CheckBox01);
		// hasCheckboxes shows or hides both boxes together; they cannot be shown separately.
		if (hasCheckboxes) {
			checkBox1.setVisibility(View.VISIBLE);
			checkBox2.setVisibility(View.VISIBLE);
		}
		else {
			checkBox1.setVisibility(View.GONE);
			checkBox2.setVisibility(View.GONE);
		}
		// The description is parsed as HTML, so markup in it is rendered as formatting rather than
		// shown as text.
		messageView.setText(Html.fromHtml(description));
		positiveButton.setText(posbtn);
		negativeButton.setText(negbtn);
		icon.setBackgroundResource(icon_db);
		titleView.setText(title);
		actionBar.setBackgroundColor(getThemeColor());
		// Mode 0 picks BackKeyDialog, whose back key performs a negative-button click; any other
		// value gives a plain Dialog with the platform's default back handling.
		if (backKeyEnable == 0) this.dialog = new BackKeyDialog(this,context, R.style.Dialog,backKeyEnable);
		else this.dialog = new Dialog(context, R.style.Dialog);
		this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		this.dialog.setContentView(view);
		this.dialog.show();
		// Must follow the dialog's creation, because it calls into the dialog field.
		setCancelableOnOutsideTouch(cancelable);
		// Crossed wiring: checking box 1 unchecks box 2 and checking box 2 unchecks box 1, so at
		// most one stays checked, while unchecking either leaves both clear.
		checkBox1.setOnCheckedChangeListener(new UncheckCheckBox2Listener(this));
		checkBox2.setOnCheckedChangeListener(new UncheckCheckBox1Listener(this));
		// Both buttons dismiss the dialog before notifying the listener.
		negativeButton.setOnClickListener(new CancelClickListener(this));
		positiveButton.setOnClickListener(new ConfirmClickListener(this));
	}

	public void setListener(ConfirmListener listener) {
		this.listener = listener;
	}

	/**
	 * Throws NullPointerException if called before show, since dialog is still null.
	 */
	public void setCancelableOnOutsideTouch(boolean value){
		dialog.setCanceledOnTouchOutside(value);
	}
	public int getThemeColor(){
		return ThemeUtils.getThemeColor(context);
	}

	
	/**
	 * Same precondition: negativeButton is set only by show, and a later show inflates a new
	 * button that starts visible again.
	 */
	public void hideNegativeButton() {
		negativeButton.setVisibility(View.GONE);
	}
}
