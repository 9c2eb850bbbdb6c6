/*
 * Handles the choice made in the long-press options dialog for one video entry. Index 0 opens it,
 * 1 starts a rename, 2 shares it and 3 asks to confirm deletion. The rename and delete paths copy
 * the position and dialog into the shared Our_Downloads fields selectedPosition and optionsDialog,
 * because VideoRenameListener and VideoDeleteListener read them from there. Any other index does
 * nothing.
 */
package selnoza.com;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

import selnoza.com.dialog.AlertDialogBuilder;
import selnoza.com.dialog.ListDialogBuilder;
import selnoza.com.dialog.SearchDialogBuilder;
import selnoza.com.listener.ListCallback;

class VideoOptionListener implements ListCallback {

    final VideoItemLongClickListener longClickListener;
    /**
     * Index into videoFiles as it stood when the entry was long-pressed.
     */
    private final int position;
    /**
     * The options dialog this choice came from; it is closed only after a rename or delete
     * succeeds.
     */
    private final ListDialogBuilder optionsDialog;

    VideoOptionListener(VideoItemLongClickListener videoItemLongClickListener, int position, ListDialogBuilder listDialogBuilder) {
	this.longClickListener = videoItemLongClickListener;
	this.position = position;
	this.optionsDialog = listDialogBuilder;
    }

    @Override
    public void onItemSelected(int optionIndex) {
	if (optionIndex == 0) {
	    Intent intent = new Intent();
	    intent.setAction("android.intent.action.VIEW");
	    intent.setDataAndType(Uri.fromFile((File) this.longClickListener.downloads.videoFiles.get(this.position)), "video/*");
	    this.longClickListener.downloads.startActivity(intent);
	} else if (optionIndex == 1) {
	    SearchDialogBuilder mBuilder = new SearchDialogBuilder(this.longClickListener.downloads.context);
	    mBuilder.show("Cancel", "Yes", "Rename A File", "Enter a New FileName", R.drawable.about_icon);
	    // Pre-fill the name without its four-character extension
	    mBuilder.setInputText(((File) this.longClickListener.downloads.videoFiles.get(this.position)).getName().substring(0, ((File) this.longClickListener.downloads.videoFiles.get(this.position)).getName().length() - 4));
	    // Both shared fields must be set before the user answers, because the rename listener
	    // reads them when the input arrives.
	    this.longClickListener.downloads.selectedPosition = this.position;
	    this.longClickListener.downloads.optionsDialog = this.optionsDialog;
	    mBuilder.setListener(new VideoRenameListener(this, mBuilder));
	} else if (optionIndex == 2) {
	    Intent shareintent = new Intent("android.intent.action.SEND");
	    shareintent.setType("video/*");
	    shareintent.putExtra("android.intent.extra.STREAM", Uri.fromFile((File) this.longClickListener.downloads.videoFiles.get(this.position)));
	    // createChooser makes the system show its app picker with this title instead of a default
	    // target.
	    this.longClickListener.downloads.startActivity(Intent.createChooser(shareintent, "Share this Video Using"));
	} else if (optionIndex == 3) {
	    AlertDialogBuilder mBuilder2 = new AlertDialogBuilder(this.longClickListener.downloads.context);
	    mBuilder2.show("Sure To Delete " + ((File) this.longClickListener.downloads.videoFiles.get(this.position)).getName() + " ?", "Cancel", "Yes", "Delete File?", R.drawable.about_icon, false);
	    // As with rename, the delete listener finds the file and the dialog through these shared
	    // fields.
	    this.longClickListener.downloads.selectedPosition = this.position;
	    this.longClickListener.downloads.optionsDialog = this.optionsDialog;
	    mBuilder2.setListener(new VideoDeleteListener(this));
	}
    }
}
