/*
 * Helpers that list downloaded files, turn their names and sizes into the parallel lists a
 * download list shows, pull a host or domain out of a URL, and fetch a ListView row. The list
 * builders walk a List of File in order, so their outputs line up by position.
 */
package selnoza.com.Miscleneous;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import selnoza.com.config.Constants;

public class FileListUtils 
{
	static int index=0,VIDEO_TYPE=1;
	static String[] MONTH_NAMES = { "January", "February", "March", "April",
        "May", "June", "July", "August", "September", "October", "November",
        "December" };
	
	public static View getListItemView(int index, ListView listView) 
	{
	    // Rows on screen are returned directly; others are built by the adapter
	    int mFirst = listView.getFirstVisiblePosition();
	    // With first visible position 5 and 3 children, the last visible row is 7, so index 6
	    // returns child 1.
	    int mLast = listView.getChildCount() + mFirst - 1;
	    if(index >= mFirst && index <=mLast) 
	    {
	        return listView.getChildAt(index - mFirst);
	    }
	    else
	    {
	        return listView.getAdapter().getView(index, null, listView);
	    }
	}
	
	/**
	 * Divides by 1024 for each unit, truncating, and stops at the first unit whose value is at
	 * most 1023; 5,000,000 bytes gives 4882 KB and so 4 MB, and files under 1024 bytes give 0 KB.
	 */
	public static String formatFileSize(File file)
	{
		String size = "";
		long fileLen = file.length();
		fileLen/=1024;
		if(fileLen<=1023)
		{
			size=fileLen+ " KB";
		}
		else
		{
			fileLen/=1024;
			if(fileLen<=1023)
			{
				size=fileLen+ " MB";
			}
			else
			{
				size=((fileLen/1024)+ " GB");
			}
		}
		return size;
	}
	
	public static String getHost(String url) 
	{
        if (url == null || url.length() == 0) 
        {
            return "";
        }
        int doubleSlash = url.indexOf("//");
        if (doubleSlash == -1) 
        {
            doubleSlash = 0;
        } 
        else 
        {
            doubleSlash += 2;
        }
        int end = url.indexOf('/', doubleSlash);
        end = end >= 0 ? end : url.length();
        int port = url.indexOf(':', doubleSlash);
        end = (port > 0 && port < end) ? port : end;
        return url.substring(doubleSlash, end);
    }
	
	/**
	 * A missing rootFile falls back to the global video or audio folder chosen by type; the result
	 * holds only non-directory children, and it is null when the folder cannot be listed or has no
	 * entries.
	 */
	public static List listDownloads(Context context,File rootFile,int type)
	{
		List fileList = null;
		if(!rootFile.exists())
		{
			
			if(type==VIDEO_TYPE)
			{
				 rootFile = new File(Constants.GLOBAL_DOWNLOAD_FOLDER_VIDEO);
			}
			else
			{
				 rootFile = new File(Constants.GLOBAL_DOWNLOAD_FOLDER_AUDIO);	
			}
		}
		if(rootFile!=null)
		{
			List fileArray = new ArrayList();

			File[] childFiles = rootFile.listFiles();
			
			if(childFiles!=null && childFiles.length>0)
			{
				for(File currentFile:childFiles)
				{
					if(!currentFile.isDirectory())
					{
						fileArray.add(currentFile);
					}
				}
				
				return fileArray;
			}
		}
		return fileList;
	}
	
	public static List toList(File[] files) 
	{
        return new ArrayList(Arrays.asList(files));
	}
	
	public static File[] toFileArray(List files)
	{
        return (File[])files.toArray(new File[files.size()]);
	}
	
	public static String getDomain(String url)
	{
		String host=getHost(url);
		int dot = host.indexOf('.');
		int finalDot = host.lastIndexOf('.');
		int position=0;
		while(dot<finalDot)
		{
			position=dot+1;
			dot = host.indexOf('.',position);
		}
		if(position>0)
		{
			host = host.substring(position);
		}
		
		return host;
	}
	
	public static ArrayList getFileNames(List list)
	{
		ArrayList res = new ArrayList();
		for(int i=0;i<list.size();i++)
		{
			File file = (File) list.get(i);
			res.add(file.getName());
		}
		
		return res;
	}
	
	public static ArrayList getFormattedSizes(List list)
	{
		ArrayList res = new ArrayList();
		
		for(int i=0;i<list.size();i++)
		{
			File file = (File) list.get(i);
			// Each formatted size gets a fixed suffix appended.
			String size=(formatFileSize(file))+"PJD";
			res.add(size);
		}
		
		return res;
	}
	
	/**
	 * Builds one null entry for each element of the input list.
	 */
	public static ArrayList createNullList(List list)
	{
		ArrayList res = new ArrayList();
		
		for(int i=0;i<list.size();i++)
		{
			res.add(null);
		}
		
		return res;
	}
}
