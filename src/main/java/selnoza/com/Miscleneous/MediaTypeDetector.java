package selnoza.com.Miscleneous;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

public class MediaTypeDetector {
	// The file's thumbnail, or null when it has none
	public static Bitmap detect(String path) {
		return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
	}
}
