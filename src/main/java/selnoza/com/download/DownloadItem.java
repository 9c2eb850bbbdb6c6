/*
 * Plain mutable holder for one download's display data: status text, source URL, title, file name,
 * save path, progress and total size, each set and read through simple accessors.
 */
package selnoza.com.download;

public class DownloadItem {
	String status;
	String url;
	String title;
	String fileName;
	int progress;
	/**
	 * Boxed, so it stays null until setTotalSize is called; nothing in this class reads it back.
	 */
	Integer totalSize;
	String savePath;
	
	
	public String getStatus() {
		return status;
	}
	public void setProgress(int progress)
	{
		this.progress = progress;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getUrl() {
		return url;
	}
	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	public int getProgress()
	{
		return progress;
	}
	public String getSavePath() {
		return savePath;
	}
	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}
	
}
