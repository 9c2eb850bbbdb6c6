package selnoza.com;

import java.io.File;
import java.util.Comparator;

// Oldest first; the list is then reversed
class AudioFileComparator implements Comparator<File> {

    final VideoLoadTask loadTask;

    AudioFileComparator(VideoLoadTask videoLoadTask) {
	this.loadTask = videoLoadTask;
    }

    @Override
    public int compare(File first, File second) {
	return Long.compare(first.lastModified(), second.lastModified());
    }
}
