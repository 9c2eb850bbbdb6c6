/*
 * Each thread fetches one block of a file split into equal blocks, resuming after the bytes
 * already done, and writes those bytes at their offsets in the local file. Progress goes to the
 * shared FileDownloader after every read. The loop stops early when that downloader is cancelled
 * or terminated. The local file must already have its full length, since the last block ends at
 * file.length().
 */
package selnoza.com.download;

import android.content.Context;

import java.io.EOFException;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

// Downloads block threadId (1..n) of the file with a ranged request and writes it in place
public class DownloadThread extends Thread {
	private FileDownloader downloader;
	private URL url;
	private File file;
	private int blockSize;
	private int done;// 本块已下载的大小
	private int threadId;
	private boolean finished = false;
	private long downloadedSize = 0L;// 失败时为 -1

	public DownloadThread(FileDownloader downloader, URL url, File file,
			int blockSize, Integer done, int threadId, Context context) {
		this.downloader = downloader;
		this.url = url;
		this.file = file;
		this.blockSize = blockSize;
		this.done = done;
		this.threadId = threadId;
	}

	@Override
	public void run() {
		// With 1000-byte blocks, block 2 with 300 bytes done starts at 1300 and ends at 1999; in a
		// 1500-byte file it ends at 1499 instead.
		long start = (long) (threadId - 1) * blockSize + done;
		long end = Math.min((long) threadId * blockSize, file.length()) - 1;
		try {
			// A block that is already complete gives a start past its end, makes no request and
			// counts as finished.
			if (start <= end) {
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				connection.setConnectTimeout(5000);
				connection.setRequestProperty("Range", "bytes=" + start + "-" + end);
				try (InputStream in = connection.getInputStream();
						RandomAccessFile out = new RandomAccessFile(file, "rw")) {
					// Seeking to the block's own offset lets several threads write into the same
					// file without overlapping.
					out.seek(start);
					byte[] buffer = new byte[8192];
					int n;
					while (!downloader.isCancelled() && !downloader.isTerminated()
							&& (n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
						done += n;
						downloadedSize += n;
						// done is the block's total, including earlier sessions, while n counts
						// only this read's bytes.
						downloader.updateBlock(threadId, done);
						downloader.addDownloaded(n);
					}
					// a stream that ends short of the range is a broken connection
					if (!downloader.isCancelled() && !downloader.isTerminated() && downloadedSize <= end - start)
						throw new EOFException("The block ended early");
				}
			}
			// This line is also reached when the loop is stopped by cancel or terminate, not only
			// when the range is complete.
			finished = true;
		} catch (Exception e) {
			downloadedSize = -1L;
		}
	}

	public boolean isFinished() {
		return finished;
	}

	public long getDownloadedSize() {
		return downloadedSize;
	}
}
