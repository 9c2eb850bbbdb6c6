/*
 * Two callbacks report whether a yes-or-no choice was confirmed or cancelled.
 */
package selnoza.com.listener;

public interface ConfirmListener {
	void onConfirm();
	void onCancel();
}
