/*
 * AsyncTask whose background step returns null and whose post-execute step only calls the
 * superclass, so executing it does no work beyond the thread hop. doInBackground and onPostExecute
 * simply forward to the two helper methods.
 */
package selnoza.com;

import android.os.AsyncTask;

class EmptyTask extends AsyncTask<Void,Void,Void>
{
    final ListItemClickListener outer;
    
    EmptyTask(ListItemClickListener outer)
    {
        this.outer = outer;
    }

    
	protected Void runInBackground(Void[] params)
    {
		return null;
    }
    
    protected void finishTask(Void result)
    {
        super.onPostExecute(result);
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
