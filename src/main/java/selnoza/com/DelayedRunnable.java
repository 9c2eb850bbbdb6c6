package selnoza.com;

/**
 * Runnable that asks the activity's download controller to refresh, but only while the activity's
 * downloadModeOn flag is set; otherwise running it does nothing.
 */
class DelayedRunnable implements Runnable
{    
    final MainActivity activity;
    
    DelayedRunnable(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        if (activity.downloadModeOn)
        {
            activity.downloadController.refresh();
        }
    }
}
