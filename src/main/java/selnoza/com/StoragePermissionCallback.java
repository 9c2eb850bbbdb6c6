/*
 * When confirmed, asks the system for WRITE_EXTERNAL_STORAGE with request code 0, so the answer
 * reaches the activity's onRequestPermissionsResult under code 0; cancel does nothing.
 */
package selnoza.com;

import android.support.v4.app.ActivityCompat;

import selnoza.com.listener.ConfirmListener;

class StoragePermissionCallback implements ConfirmListener
{
    final MainActivity activity;
    
    StoragePermissionCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {
        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }

    @Override
    public void onCancel()
    {
        
    }
}
