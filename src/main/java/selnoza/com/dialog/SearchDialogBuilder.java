package selnoza.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import selnoza.com.R;
import selnoza.com.Miscleneous.ThemeUtils;
import selnoza.com.listener.InputListener;

/**
 * Input dialog. Fields are package-private so that SearchCancelListener and SearchConfirmListener
 * can read listener and the input field.
 */
public class SearchDialogBuilder {
	Dialog dialog;
	EditText inputField;
	TextView titleView;
	LinearLayout actionBar;
	Button positiveButton, negativeButton,icon;
	Context context;
	InputListener listener;
	LayoutInflater inflater;

	/**
	 * @param context Context of the Dialog
	 */
	public SearchDialogBuilder(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	/**
	 * @param input Hook for adjusting the entered text before it is
	 * returned to the caller; currently returns it unchanged
	 * @return the text to return
	 */
	private String normalize(String input) {
		return input;
	}
	/**
	 * Method to dismiss the Dialog
	 */
	public void dismiss(){
		if (dialog!=null) 
			dialog.dismiss();
	}
	/**
	 * Method to set the text in the edittext of the dialog
	 * @param input Input to be shown
	 */
	public void setInputText(String input) {
		// Only valid after show. Each show inflates a new field, so set the text after calling
		// show.
		inputField.setText(input);
	}
	/**
	 * Method to show the Dialog
	 * @param Negative Name of the NegTive Button
	 * @param Positive Name of the Positive button
	 * @param Title Title Name of the Dialog
	 * @param Hint Grey Text to be shown in the EDIT Text
	 * @param IconInDrawables Dialog Icon
	 */
	public void show(String Negative, String Positive,String Title,String Hint, int IconInDrawables){
		show(Negative, Positive, Title, Hint, IconInDrawables, false);
	}
	/**
	 * Method to show the Dialog
	 * @param Negative Name of the NegTive Button
	 * @param Positive Name of the Positive button
	 * @param Title Title Name of the Dialog
	 * @param Hint Grey Text to be shown in the EDIT Text
	 * @param IconInDrawables Dialog Icon
	 * @param isAllSelected Whether or not text should be selected
	 * when the Dialog is shown
	 */
	public void show(String Negative, String Positive,String Title,String Hint, int IconInDrawables, boolean isAllSelected){
		// Inflates a new view on each call. References taken earlier from getInputField or the
		// button getters still point at the old dialog.
		View view = inflater.inflate(R.layout.search_dialog_view, null);
		inputField = (EditText) view.findViewById(R.id.Description);
		positiveButton = (Button) view.findViewById(R.id.PositiveButton);
		negativeButton = (Button) view.findViewById(R.id.NegativeButton);
		icon = (Button) view.findViewById(R.id.Icon_AlertDialog);
		titleView = (TextView) view.findViewById(R.id.Title_AlertDialog);
		actionBar = (LinearLayout) view.findViewById(R.id.ActionbarOuLetter);
		actionBar.setBackgroundColor(getThemeColor());
		positiveButton.setText(Positive);
		negativeButton.setText(Negative);
		icon.setBackgroundResource(IconInDrawables);
		inputField.setHint(Hint);
		titleView.setText(Title);
		this.dialog = new Dialog(context, R.style.Dialog);
		this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		this.dialog.setContentView(view);
		this.dialog.show();
		negativeButton.setOnClickListener(new SearchCancelListener(this));
		positiveButton.setOnClickListener(new SearchConfirmListener(this));
		if (isAllSelected ==true) inputField.selectAll();
	}
	/**
	 * Set the dialog's lister to get the callbacks
	 * @param searchListener Search Listener Interface to get callbacks
	 */
	public void setListener(InputListener searchListener){
		listener = searchListener;
	}
	/**
	 * @return The inputfield's EditText Field
	 * Used when needed to modify EDIT Texts
	 */
	public EditText getInputField(){
		// Null before show, and replaced by every later show.
		return inputField;
	}
	/**
	 * @return Text in the input field
	 */
	public String getInputText(){
		// Goes through normalize so that every caller, including the confirm listener, gets the
		// same adjusted text.
		return normalize(inputField.getText().toString());
	}
	/**
	 * @return Negative Button
	 */
	public Button getNegativeButton(){
		// Null before show, and replaced by every later show.
		return negativeButton;
	}
	/**
	 * @return Positive Button
	 */
	public Button getPositiveButton(){
		// Null before show, and replaced by every later show.
		return positiveButton;
	}
	public int getThemeColor(){
		return ThemeUtils.getThemeColor(context);
	}
}
