/*
 * Finds a media type for a URL. It asks the server for the Content-Type, falls back to an
 * extension guess for generic binary responses, and returns the type joined to the URL.
 */
package selnoza.com.notify;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class MimeTypeResolver {
	
	
	
	/**
	 * Overwritten by each resolveMimeType call.
	 */
	String url ="";
	public String resolveMimeType(String address) throws IOException
	{
		URL url = new URL(address);
		this.url = address;
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// getResponseCode sends the request and throws IOException on failure; the code is only
		// logged.
		Log.e("RESPONSE CODE:===========>>>>",(conn.getResponseCode())+"");
		
        // getContentType may give null. The check below appends a space, so null becomes the text
        // "null " and does not throw.
        String mimeType = conn.getContentType();
        conn.disconnect();

         // A generic binary type is replaced by a guess from the URL's extension
         if((mimeType + " ").contains("application/octet-stream"))
         {
        	 mimeType=mimeTypeFromExtension(this.url);
		}
        // The type and the URL are joined with a fixed separator
        return mimeType+"JOJOMOJO"+this.url;
	}
	
	/**
	 * The first substring match wins, in the order listed, anywhere in the URL; e.g. "a.3gp" →
	 * "video/mp4". No match returns null, which the caller concatenates as "null".
	 */
	public String mimeTypeFromExtension(String url) {
		return 
	url.contains(".mp4") ? "video/mp4":
	url.contains(".flv") ? "video/flv":
	url.contains(".3gp") ? "video/mp4":
	url.contains(".webm") ? "video/webm":
	url.contains(".mpeg") ? "video/mpeg":
	url.contains(".avi") ? "video/avi":
	url.contains(".mov") ? "video/mov":
	url.contains(".wmv") ? "video/wmv":
	url.contains(".mp3") ? "audio/mp3":
	url.contains(".aac") ? "audio/aac":
	url.contains(".m4a") ? "audio/m4a":
	url.contains(".m4p") ? "audio/m4p":
	url.contains(".ogg") ? "audio/ogg":
	url.contains(".webm") ? "audio/webm":
	url.contains(".oga") ? "audio/oga":
	url.contains(".wma") ? "audio/wma":
	url.contains(".wav") ? "audio/wav":
	url.contains(".raw") ? "audio/raw":
	url.contains(".amr") ? "audio/amr":
	null
	;
}
}
