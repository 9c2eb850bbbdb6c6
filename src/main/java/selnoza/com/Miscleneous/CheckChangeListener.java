/*
 * Callback that the checkbox animation listeners call with the view and its new checked state.
 */
package selnoza.com.Miscleneous;

import android.view.View;

public interface CheckChangeListener {
    void onCheckedChanged(View view, boolean isChecked);
}
