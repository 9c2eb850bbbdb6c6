/*
 * Hands back the text the user entered, or reports that entry was cancelled.
 */
package selnoza.com.listener;

public interface InputListener {
	void onInput(String input);
	void onCancel();
}
