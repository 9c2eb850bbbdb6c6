/*
 * Callbacks for the three-button dialog, each invoked after the dialog is dismissed.
 */
package selnoza.com.dialog;

public interface ThreeButtonListener {
	void onPositiveClick();
	void onNegativeClick();
	void onNeutralClick();
}
