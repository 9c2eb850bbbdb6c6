/*
 * Click handler for the rename dialog's Cancel button: it only dismisses that dialog, dropping any
 * typed name without starting a download.
 */
package selnoza.com;

import android.view.View;

import selnoza.com.dialog.SearchDialogBuilder;

class DialogDismissListener implements View.OnClickListener
{
    private final SearchDialogBuilder dialog;
    final DownloadItemClickListener outer;
    
    DialogDismissListener(DownloadItemClickListener outer, SearchDialogBuilder dialog)
    {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
