/*
 * Reacts to a tap on a list entry whose title, key, type and extension are read from the
 * activity's videoData lists at the same position. While the dialog's first checkbox is unchecked,
 * a rename dialog opens, and its Save button hands over to RenameSaveClickListener to start the
 * download. While it is checked, the key is parsed as a URI and passed to an external viewer app.
 */
package selnoza.com;

import android.content.Intent;
import android.net.Uri;

import selnoza.com.dialog.ListDialogBuilder;
import selnoza.com.dialog.SearchDialogBuilder;
import selnoza.com.listener.ListCallback;
import selnoza.com.notify.PlaybackQueue;

class DownloadItemClickListener implements ListCallback
{
    private final ListDialogBuilder dialog;
    final MainActivity activity;
    
    DownloadItemClickListener(MainActivity activity, ListDialogBuilder dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onItemSelected(final int position)
    {
            //check press enable or not
            if (!dialog.isCheckBox1Checked())
            {
                final SearchDialogBuilder renameDialog = new SearchDialogBuilder(MainActivity.context);
                renameDialog.show("Cancel", "Save", "Set File Name", "Set Download File Name", R.drawable.ic_launcher, true);

                // The name field is prefilled with the entry's title, so saving without editing
                // downloads the file under that title.
                renameDialog.getInputField().setText((String) activity.videoData.getTitles().get(position));
                renameDialog.getNegativeButton().setOnClickListener(new DialogDismissListener(this, renameDialog));
                renameDialog.getPositiveButton().setOnClickListener(new RenameSaveClickListener(this, renameDialog, position));
            }
            else 
            {
                if((Integer) activity.videoData.getTypes().get(position) == PlaybackQueue.VIDEO_TYPE)
                {
                    Uri uri = Uri.parse((String) activity.videoData.getKeys().get(position)); 
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "video/*"); 
                    // startActivity throws ActivityNotFoundException if no installed app handles
                    // this URI and MIME type.
                    activity.startActivity(intent);
                } else
                {
                    Uri uri = Uri.parse((String) activity.videoData.getKeys().get(position)); 
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "audio/*"); 
                    activity.startActivity(intent);
                    
                }
            }

    }
}
