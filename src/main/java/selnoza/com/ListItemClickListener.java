/*
 * Item click handler that ignores which row was tapped and starts a fresh EmptyTask on each click;
 * a new instance is needed because an AsyncTask can be executed only once.
 */
package selnoza.com;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener
{
    final MainActivity activity;
    
    ListItemClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        new EmptyTask(this).execute();
    }
}
