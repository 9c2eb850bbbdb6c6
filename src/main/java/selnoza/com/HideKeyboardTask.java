/*
 * Runs an empty background step, then on the UI thread hides the soft keyboard for the search
 * field, calls the activity's search_Edittex with null and clears the field's focus.
 */
package selnoza.com;

import android.os.AsyncTask;
import android.widget.AutoCompleteTextView;

class HideKeyboardTask extends AsyncTask<Void,Void,Void>
{
    private final AutoCompleteTextView searchField;
    final SearchKeyListener outer;
    
    HideKeyboardTask(SearchKeyListener outer, AutoCompleteTextView searchField)
	{
        this.outer = outer;
        this.searchField = searchField;
    } 
    
	protected Void runInBackground(Void[] params)
    {
        return null;
    }
    
	protected void finishTask(Void result)
    {
        // AsyncTask runs onPostExecute on the UI thread, which is what lets the keyboard and view
        // calls below touch the UI directly.
        super.onPostExecute(result);
        
        outer.activity.inputMethodManager.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
        outer.activity.search_Edittex(null);
        searchField.clearFocus();
    }

    @Override
    protected Void doInBackground(Void[] params)
    {
        return runInBackground(params);
    }
    
    @Override
    protected void onPostExecute(Void result)
    {
        finishTask(result);
    }
}
