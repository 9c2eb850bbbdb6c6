package selnoza.com.notify;

public class MediaUtils {
	// 0 video, 1 audio, 2 anything else, told by the file name's extension
	public static int getMediaType(String fileName) {
		String type = String.valueOf(new MimeTypeResolver().mimeTypeFromExtension(fileName));
		return type.startsWith("video") ? 0 : type.startsWith("audio") ? 1 : 2;
	}
}
