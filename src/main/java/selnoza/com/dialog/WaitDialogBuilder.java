package selnoza.com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import selnoza.com.R;
import selnoza.com.Miscleneous.ProgressWheel;
import selnoza.com.Miscleneous.ThemeUtils;

public class WaitDialogBuilder {
	Dialog dialog;
	Context context;
	ProgressWheel wheel;
	TextView messageView;
	float density = 0.0F;
	LayoutInflater inflater;
	public WaitDialogBuilder(Context context) {
		this.context = context;
		density = this.context.getResources().getDisplayMetrics().density;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	/**
	 * This method is used to hide the dialog
	 */
	public void dismiss(){
		if (dialog!=null) dialog.dismiss();
	}
	/**
	 * This method is used to show the dialog with the text of the dialog
	 * @param message Description of the Dialog to be shown
	 */
	public void show(String message) {
		// Uses the app theme colour. Outside touches never cancel this dialog.
		show(message, false, ThemeUtils.getThemeColor(context));
	}
	/**
	 * This method is used to show the dialog with the text of the dialog;
	 * the dialog never cancels on an outside touch
	 * @param message Description of the Dialog to be shown
	 */
	public void show(String message, boolean cancelable, int themeColor ) {
		// Call dismiss before showing again. Each show replaces dialog, and the earlier dialog can
		// then no longer be dismissed through this builder.
		View view = inflater.inflate(R.layout.working_dialog, null);
		messageView = (TextView) view.findViewById(R.id.loadingText);
		wheel = (ProgressWheel) view.findViewById(R.id.progressbar);
		messageView.setText(message);
		this.dialog = new Dialog(context, R.style.Dialog);
		wheel.setVisibility(View.VISIBLE);
		this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Outside touches never cancel it, so the caller must call dismiss when the work ends.
		this.dialog.setCanceledOnTouchOutside(false);
		this.dialog.setContentView(view);
		this.dialog.show();
	}
}
