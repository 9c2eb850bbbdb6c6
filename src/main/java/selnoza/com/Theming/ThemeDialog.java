/*
 * Shows a color-picker dialog for the app theme with an automatic-theming switch. show inflates
 * the layout, restores the checkbox from the stored preference, and wires the checkbox, its row
 * and the action button to flip automatic theming. It also chains the shade slider onto the picker
 * and seeds the picker and header with the saved theme color. toggleAutoTheming and
 * refreshAutoTheming flip the stored setting, show a toast and close the dialog 700 ms later. The
 * package-private flags are shared with the listener classes, and every method except dismiss and
 * getSavedColor needs what show creates.
 */
package selnoza.com.Theming;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import selnoza.com.Miscleneous.Preferences;
import selnoza.com.Miscleneous.ThemeUtils;
import selnoza.com.Miscleneous.TouchCheckBox;
import selnoza.com.R;

public class ThemeDialog {
    TouchCheckBox autoThemeCheckBox;
    Button iconButton;
    RelativeLayout actionBarLayout;

    Dialog dialog;
    LobsterPicker colorPicker;
    LobsterShadeSlider shadeSlider;
    Button actionButton;
    RelativeLayout checkboxSection;
    LayoutInflater inflater;
    TextView titleView;
    Button positiveButton;
    Button negativeButton;
    /**
     * While false, AutoThemeCheckListener skips refreshAutoTheming; toggleAutoTheming clears it
     * before changing the box.
     */
    boolean checkListening = true;
    /**
     * Inverse of the last state AutoThemeCheckListener saw; refreshAutoTheming returns early when
     * this is false and the box is still animating.
     */
    boolean unchecked = true;
    boolean shown = false;

    Context context;

    public ThemeDialog(Context context) {

        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void dismiss() {
        if(dialog!=null) {
            dialog.dismiss();

        }
    }

    /**
     * Each call inflates a new view and creates a new Dialog, replacing earlier references.
     * cancelable only decides whether the negative button closes the dialog.
     */
    public void show(String message, String negativeText, String positiveText,
            String title, int icon, boolean cancelable,
            boolean cancelableTouchOutside) {
        View view = inflater.inflate(R.layout.color_picker_dialog, null);
        positiveButton = (Button) view.findViewById(R.id.PositiveButton);

        negativeButton = (Button) view.findViewById(R.id.NegativeButton);
        iconButton = (Button) view.findViewById(R.id.Icon_AlertDialog);
        titleView = (TextView) view.findViewById(R.id.Title_AlertDialog);
        checkboxSection = (RelativeLayout) view
                .findViewById(R.id.hteming_checkbox_Section);
        actionButton = (Button) view.findViewById(R.id.button1);
        autoThemeCheckBox = (TouchCheckBox) view.findViewById(R.id.CheckBox1);

        // Restore the checkbox state from the stored preference
        if (Preferences.readBoolean(context,
                Preferences.AUTOMATIC_THEMING, true)) {
            // A missing preference counts as true, so the box then starts checked.
            autoThemeCheckBox.setChecked(true);
        } else {
            autoThemeCheckBox.setChecked(false);

        }
        // Listeners are attached only after the box is restored, so the restore does not reach
        // refreshAutoTheming.
        autoThemeCheckBox
                .setOnCheckedChangeListener(new AutoThemeCheckListener(this));
        checkboxSection.setOnClickListener(new AutoThemeToggleListener(this));
        actionButton.setOnClickListener(new AutoThemeButtonListener(this));
        actionBarLayout = (RelativeLayout) view
                .findViewById(R.id.ActionbarOuLetter);
        colorPicker = (LobsterPicker) view.findViewById(R.id.shadeslider);
        shadeSlider = (LobsterShadeSlider) view
                .findViewById(R.id.opacityslider);
        colorPicker.addDecorator(shadeSlider);
        // History and current color both start from the saved theme color, which getSavedColor
        // also gives the header.
        colorPicker.setHistory(ThemeUtils.getThemeColor(context));
        colorPicker.set_color(ThemeUtils.getThemeColor(context));
        positiveButton.setText(positiveText);

        negativeButton.setText(negativeText);
        iconButton.setBackgroundResource(icon);
        titleView.setText(title);
        actionBarLayout.setBackgroundColor(getSavedColor());

        // dialog stays null until here. dismiss checks for that, while setDismissOnTouchOutside
        // and the delayed tasks expect it to be set.
        dialog = new Dialog(context, R.style.Dialog);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.setContentView(view);
        dialog.show();
        // Applied after dialog.show(); with cancelable false the negative button gets no listener
        // at all.
        if (cancelable) {
            setNegativeDismissListener();
        }
        setDismissOnTouchOutside(cancelableTouchOutside);

    }

    public void setDismissOnTouchOutside(boolean b) {
        dialog.setCanceledOnTouchOutside(b);

    }

    public void setNegativeDismissListener() {
        negativeButton.setOnClickListener(new DismissClickListener(this));
    }

    public Button getPositiveButton() {
        return positiveButton;
    }

    public int getSavedColor() {
        return ThemeUtils.getThemeColor(context);
    }

    public int getSelectedColor() {

        return colorPicker.getColor();
    }

    /**
     * Decides from the stored setting, not from the box, then syncs the box. Example: stored true
     * → box unchecked, setting false, an "Off" toast, and the dialog closes 700 ms later on this
     * thread's looper.
     */
    public void toggleAutoTheming() {
        checkListening = false;
        if (ThemeUtils.isAutomaticTheming(context)) {

            autoThemeCheckBox.setChecked(false);
            ThemeUtils.setAutomaticTheming(context, false);
            Toast.makeText(context, "Automatic Theming Turned Off",
                    Toast.LENGTH_SHORT).show();
        } else {
            autoThemeCheckBox.setChecked(true);
            ThemeUtils.setAutomaticTheming(context, true);
            Toast.makeText(context, "Automatic Theming Turned On",
                    Toast.LENGTH_SHORT).show();
        }
        new Handler().postDelayed(new DelayedDismissTask(this), 700);
    }

    /**
     * Same flip as toggleAutoTheming, reached from the checkbox listener. It first returns when
     * the box is checked and still animating, and then changes nothing.
     */
    public void refreshAutoTheming() {
        if (!unchecked && autoThemeCheckBox.isAnimating()) {
            return;
        }
        if (ThemeUtils.isAutomaticTheming(context)) {
            autoThemeCheckBox.setChecked(false);
            ThemeUtils.setAutomaticTheming(context, false);
            Toast.makeText(context,
                    "Automatic Theming Turned Off",
                    Toast.LENGTH_SHORT).show();
        } else {
            autoThemeCheckBox.setChecked(true);
            ThemeUtils.setAutomaticTheming(context, true);
            Toast.makeText(context,
                    "Automatic Theming Turned On",
                    Toast.LENGTH_SHORT).show();
        }
        new Handler().postDelayed(new DelayedDismissRunner(this), 700);
    }

}
