/*
 * Fetches a Dailymotion embed page for a video id and pulls stream choices out of the player setup
 * script in it. downloadPage returns the whole page as one string, or null when no network is
 * reported or the request fails. parseVideo then takes the JSON argument of the player call, reads
 * its metadata title and per-quality stream lists, and fills a VideoInfo. A failed download, a
 * missing marker or no usable quality returns null, while malformed JSON throws JSONException.
 */
package selnoza.com.video;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import selnoza.com.dialog.WaitDialogBuilder;

public class VideoParser 
{
	String html;
	VideoInfo info;
	int metaOffset = 0;
	WaitDialogBuilder callback;
	int counter = 0;
	Context context;
	
	public VideoParser(Context context)
	{
		this.context = context;
	}
	
	//<<<<=====code for Basic Operations====>>>>>>>>>
	private StringBuilder readStream( InputStream inputStream ) throws IOException
	{
        // readLine strips line breaks, so the page comes back joined into one line before the
        // marker search.
        BufferedReader bufferedReader = null;
        StringBuilder stringBuilder = new StringBuilder();

        String line;
        bufferedReader = new BufferedReader( new InputStreamReader(inputStream) );
        try
		{
        	while( ( line = bufferedReader.readLine() ) != null )
                stringBuilder.append( line );
		}
        catch (IOException e)
		{
			e.printStackTrace();
			throw e;
		}
        
        return stringBuilder;
	}
	
	private boolean isNetworkAvailable() 
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) context
		        .getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Any active NetworkInfo counts as available; its connected state is not checked.
		return activeNetworkInfo != null;
	}
    
	public String downloadPage( String url )
	{
		String content = null;
		
		if( !isNetworkAvailable() )
			return ( content );

		HttpURLConnection connection = null;
		InputStream bufferedInputStream;

		try 
		{
			URL url2 = new URL( url );
			connection = (HttpURLConnection) url2.openConnection();	
			connection.setRequestMethod( "GET" );
			bufferedInputStream = new BufferedInputStream(connection.getInputStream());	
			content = readStream(bufferedInputStream).toString();
		}
		catch( MalformedURLException exception)
		{
			exception.printStackTrace();
			content = null;
		}
		catch( IOException exception)
		{
			exception.printStackTrace();
			content = null;
		}
		finally
		{
			// Runs on success and on each caught failure, releasing the connection either way.
			if( connection != null )
				connection.disconnect();
		}
		return content;
	}
	
	//<<<<=====code for Parsing from Hosts====>>>>>>>>>
	
	public VideoInfo parseVideo(String id, WaitDialogBuilder dialog) throws JSONException 
	{
		if( id == null )
			return null;
		else
		{
			String url = "http://www.dailymotion.com/embed/video/"+id;
			callback = dialog;
			html = downloadPage(url);
			System.out.println("~~~~~~~~~~~~~temp>>>>" + html);
			if( html == null )
				return null;

			else if( html.contains("dmp.create(document.getElementById('player'),") )
			{
				info = new VideoInfo();
				// The JSON text runs from just past the last occurrence of the marker up to the
				// next ");".
				metaOffset = html.lastIndexOf( "dmp.create(document.getElementById('player')," ) + 
						"dmp.create(document.getElementById('player'),".length();
				JSONObject video_json_file = new JSONObject(html.substring(metaOffset,html.indexOf( ");", metaOffset )) ).
						getJSONObject( "metadata" );
				info.setTitle( video_json_file.getString( "title" ) );
				JSONObject qualities_array_json = video_json_file.getJSONObject( "qualities" );

				metaOffset = 0;

				Iterator<String> iter = qualities_array_json.keys();
				while( iter.hasNext() )
				{
					String key = iter.next();
					// Keys containing "auto" are skipped. For the rest, only the first stream
					// entry is kept, with key "720" labelled "Quality : 720p".
					if( !key.contains("auto") )
					{
						JSONObject video_object = qualities_array_json.getJSONArray(key).getJSONObject(0);
						String type = video_object.getString("type");
						String video_url = video_object.getString( "url" );
						String size = "Size: (Loading..)";
						String quality = "Quality : "+key+"p";
						info.addEntry( video_url, quality, size ,type);
					}
				}

				System.out.println("~~~~~~~~~~~~~~~~Object.get>>"+info.getUrls().size());
				// No usable quality returns null rather than an empty VideoInfo, matching the
				// other failure paths.
				if(info.getUrls().size() > 0)
				{
					return (info);
				}
				else
				{
					return null;
				}
			}
			else
				return null;
		}
	}
	


	
	
	
	
}
