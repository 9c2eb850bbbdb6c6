package selnoza.com;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class VideoItemClickListener implements AdapterView.OnItemClickListener {

    final Our_Downloads downloads;

    VideoItemClickListener(Our_Downloads our_Downloads) {
	this.downloads = our_Downloads;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
	// A long press sets the flag so that the click following it is ignored
	if (!this.downloads.longPressed) {
	    Intent intent = new Intent();
	    intent.setAction("android.intent.action.VIEW");
	    intent.setDataAndType(Uri.fromFile((File) this.downloads.videoFiles.get(position)), "video/*");
	    this.downloads.startActivity(intent);
	}
	// Cleared on every click, so only the single click that follows a long press is skipped.
	this.downloads.longPressed = false;
    }
}
