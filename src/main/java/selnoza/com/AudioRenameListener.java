/*
 * Handles the rename dialog's input for the audio entry at the shared selectedPosition. It asks
 * Our_Downloads.renameFile to rename the file on disk. Only when that returns true does it update
 * the adapter title, swap in the File from buildRenamedFile, redraw audioList and close the
 * options dialog.
 */
package selnoza.com;

import android.widget.Toast;

import java.io.File;

import selnoza.com.dialog.SearchDialogBuilder;
import selnoza.com.listener.InputListener;

class AudioRenameListener implements InputListener {

    final AudioOptionListener optionListener;
    private final SearchDialogBuilder renameDialog;

    AudioRenameListener(AudioOptionListener audioOptionListener, SearchDialogBuilder searchDialogBuilder) {
	this.optionListener = audioOptionListener;
	this.renameDialog = searchDialogBuilder;
    }

    @Override
    public void onInput(String filename) {
	// The new name for renameFile and the title is read back from the dialog with getInputText,
	// while buildRenamedFile below receives the filename argument.
	if (this.optionListener.longClickListener.downloads.renameFile(this.renameDialog.getInputText(), (File) this.optionListener.longClickListener.downloads.audioFiles.get(this.optionListener.longClickListener.downloads.selectedPosition))) {
	    Toast.makeText(this.optionListener.longClickListener.downloads.context, "File Renamed Succesfully", Toast.LENGTH_SHORT).show();
	    // The title keeps the old name's last four characters: input track with the old name
	    // song.mp3 gives the title track.mp3.
	    this.optionListener.longClickListener.downloads.audioAdapter.setTitle(this.optionListener.longClickListener.downloads.selectedPosition, String.valueOf(this.renameDialog.getInputText()) + ((File) this.optionListener.longClickListener.downloads.audioFiles.get(this.optionListener.longClickListener.downloads.selectedPosition)).getName().substring(((File) this.optionListener.longClickListener.downloads.audioFiles.get(this.optionListener.longClickListener.downloads.selectedPosition)).getName().length() - 4));
	    // This must run after setTitle, because setTitle still reads the old name's extension from
	    // this list entry.
	    this.optionListener.longClickListener.downloads.audioFiles.set(this.optionListener.longClickListener.downloads.selectedPosition, this.optionListener.longClickListener.downloads.buildRenamedFile(filename, (File) this.optionListener.longClickListener.downloads.audioFiles.get(this.optionListener.longClickListener.downloads.selectedPosition)));
	    this.optionListener.longClickListener.downloads.audioList.invalidateViews();
	    this.optionListener.longClickListener.downloads.optionsDialog.dismiss();
	    return;
	}
	Toast.makeText(this.optionListener.longClickListener.downloads.context, "Unable To Rename File", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
    }
}
