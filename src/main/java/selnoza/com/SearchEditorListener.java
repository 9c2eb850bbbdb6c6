/*
 * Runs the activity's search for any editor action on the field, such as the keyboard's done key.
 * Returning false leaves the action to the default handling too.
 */
package selnoza.com;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorListener implements TextView.OnEditorActionListener {
    final MainActivity activity;

    SearchEditorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.search_Edittex(null);
        return false;
    }
}
