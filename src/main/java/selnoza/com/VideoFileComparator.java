package selnoza.com;

import java.io.File;
import java.util.Comparator;

// Oldest first; the list is then reversed
class VideoFileComparator implements Comparator<File> {

    VideoFileComparator(AudioLoadTask audioLoadTask) {
    }

    @Override
    public int compare(File first, File second) {
	return Long.compare(first.lastModified(), second.lastModified());
    }
}
