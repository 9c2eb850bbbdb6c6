/*
 * Collects one video's title and its available streams in four parallel lists, where index i of
 * urls, qualities, sizes and types describes the same stream.
 */
package selnoza.com.video;

import java.util.ArrayList;

public class VideoInfo 
{
	ArrayList urls = new ArrayList();
	ArrayList qualities = new ArrayList();
	ArrayList sizes = new ArrayList();
	ArrayList types = new ArrayList();
	String title = "";
	String source = "";
	
	public String getSource()
	{
		return source;
	}
	
	public void setTitle(String t)
	{
		this.title = t;
	}
	
	/**
	 * Appends to all four lists together so their indexes stay aligned.
	 */
	public void addEntry(String url, String quality, String size,String type)
	{
		this.urls.add(url);
		this.qualities.add(quality);
		this.sizes.add(size);
		this.types.add(type);
	}
	
	public ArrayList getUrls()
	{
		return urls;
	}
	
	public ArrayList getQualities()
	{
		return qualities;
	}
	
	public ArrayList getSizes()
	{
		return sizes;
	}
	
	public ArrayList getTypes()
	{
		return types;
	}
	
	public String getTitle()
	{
		return title;
	}
}
