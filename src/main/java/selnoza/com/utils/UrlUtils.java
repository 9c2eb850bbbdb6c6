package selnoza.com.utils;

import java.security.MessageDigest;

public class UrlUtils {
	// The id a download is kept, broadcast and notified under
	public static String toTaskId(String url) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
			StringBuilder id = new StringBuilder();
			for (byte b : digest) {
				id.append(String.format("%02x", b));
			}
			return id.toString();
		} catch (Exception e) {
			return String.valueOf(url.hashCode());
		}
	}
}
