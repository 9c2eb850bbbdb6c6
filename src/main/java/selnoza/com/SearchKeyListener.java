/*
 * Key listener for the search field that treats an Enter key-down as a submit: it starts a
 * HideKeyboardTask and returns true to consume the event. Any other key or action, including the
 * Enter key-up, returns false, so the field handles it as usual.
 */
package selnoza.com;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

class SearchKeyListener implements View.OnKeyListener
{
    private final AutoCompleteTextView searchField;
    final MainActivity activity;
    
    SearchKeyListener(MainActivity activity, AutoCompleteTextView searchField)
    {
        this.activity = activity;
        this.searchField = searchField;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event)
    {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER))
        {
            System.out.println("key press");
            // Hide keyboard after pressing search
            new HideKeyboardTask(this, searchField).execute();
            return true;
        }
        return false;
    }
}
