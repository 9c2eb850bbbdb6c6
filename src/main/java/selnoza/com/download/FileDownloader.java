/*
 * Downloads one URL into a presized file split into equal blocks, with one worker thread per
 * block. It resumes from per-block byte offsets stored in a database under the URL. The
 * constructor sends a GET to learn the content length and load saved offsets. download then sizes
 * the file, starts threads for unfinished blocks and polls about every 900 ms. Each poll restarts
 * failed threads, writes status to the database and to the TaskResumer notification, and calls the
 * listener. Workers report back through the synchronized updateBlock and addDownloaded, while
 * terminate and cancel set volatile flags read by the poll loop and by DownloadTask.
 */
package selnoza.com.download;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import selnoza.com.listener.DownloadListener;
import selnoza.com.utils.DownloadDatabase;
import selnoza.com.notify.MediaUtils;

public class FileDownloader {
	private static final String TAG = "FileDownloader";
	private Context context;
	private DownloadDatabase database;
	/**
	 * Keys are 1-based block numbers (1 to threadCount) and values are bytes done in that block;
	 * entries are cast to Integer on read.
	 */
	private Map blockProgress = new ConcurrentHashMap();// 每个线程对应的下载进度
	private int blockSize;// 每个线程负责下载的大小
	private DownloadThread[] threads;// 下载线程
	private long downloaded = 0L;// 已下载的文件总大小
	private volatile boolean terminated = false;// 是否中断下载，true：终止下载
	private volatile boolean cancelled = false;// 是否取消下载，true：取消下载
	private File targetFile;// 下载文件
	private long totalLength = 0L;// 文件总大小
	private String url;// 下载地址
	public DownloadTask task;
	private String fileName = "";// 文件名
	private int status = 5;// 状态
	/**
	 * Shared by all blocks, so three restarts in total, not three per thread, are allowed before
	 * the download fails.
	 */
	private int retries = 0;// 已重试的次数
	/**
	 * Snapshot taken at the end of each poll, so downloaded minus this is the byte gain over one
	 * tick, which getSpeedText shows as speed.
	 */
	private long lastDownloaded = 0L;// 上次已经下载的文件总大小
	private int idleCount = 0;
	private String filePath = "";// 实际文件路径
	private int pendingSlots = 0;
	TaskResumer notifier;// 进度通知
	String statusText;
	private String tag;

	public FileDownloader(DownloadTask task, String tag, Context context,
			String url, File directory, int threadCount, String fileName) {
		this.notifier = new TaskResumer(context);
		this.task = task;
		this.tag = tag;
		this.fileName = fileName;
		this.filePath = new StringBuilder(String.valueOf(directory.getPath()))
				.append("/").append(fileName).toString();
		// Any failure in here, including the size and response checks, is rethrown as one "Cannot
		// connect" RuntimeException.
		try {
			this.context = context;
			this.url = url;
			this.database = new DownloadDatabase(context);

			// 创建网络URL对象
			URL targetUrl = new URL(this.url);
			if (!directory.exists()) {
				directory.mkdirs();
			}
			// The thread count fixes how many blocks the file is split into.
			this.threads = new DownloadThread[threadCount];

			// HTTP连接
			HttpURLConnection connection = (HttpURLConnection) targetUrl
					.openConnection();

			// 连接超时
			connection.setConnectTimeout(5000);

			// 请求方式
			connection.setRequestMethod("GET");

			connection
					.setRequestProperty(
							"Accept",
							"image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
			connection.setRequestProperty("Accept-Language", "zh-CN");
			connection.setRequestProperty("Referer", url);
			connection.setRequestProperty("Charset", "UTF-8");
			connection
					.setRequestProperty(
							"User-Agent",
							"Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
			connection.setRequestProperty("Connection", "Keep-Alive");

			// This request is used only for headers and the length; its body is not read, and it
			// is disconnected before any worker starts.
			connection.connect();

			logHeaders(connection);

			// 200成功
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

				// 获取文件大小
				this.totalLength = connection.getContentLength();
				connection.disconnect();
				// getContentLength gives -1 when the server sends no length, and blocks can't be
				// sized without one.
				if (this.totalLength <= 0L) {
					throw new RuntimeException("Unkown file size.");
				}

				this.targetFile = new File(directory, fileName);
				// Offsets saved for this URL are copied in so each block can restart where it
				// stopped.
				Map map = this.database.getBlockProgress(url);
				if (map.size() > 0) {
					Iterator iterator = map.entrySet().iterator();
					while (iterator.hasNext()) {
						Map.Entry entry = (Map.Entry) iterator
								.next();
						this.blockProgress.put(entry.getKey(),
								entry.getValue());
					}
				}
				// Saved offsets count only when their number matches the thread count. Otherwise
				// download resets them; for example, saved blocks of 100, 200 and 0 bytes give
				// downloaded = 300.
				if (this.blockProgress.size() == this.threads.length) {
					for (int i = 0; i < this.threads.length; i++) {
						this.downloaded = (((Integer) this.blockProgress
								.get(Integer.valueOf(i + 1))).intValue() + this.downloaded);
					}
					logInfo("Downloaded length = " + this.downloaded);
				}
				// Ceiling division: 10 bytes over 3 threads gives 10 % 3 = 1, so blockSize = 1 +
				// 10/3 = 4, and three blocks of 4 cover all 10 bytes.
				this.blockSize = ((int) (this.totalLength % this.threads.length == 0L ? this.totalLength
						/ this.threads.length
						: 1L + this.totalLength / this.threads.length));
			} else {
				connection.disconnect();
				throw new RuntimeException("Server no response.");
			}
		} catch (Exception e) {
			logInfo(e.toString());
			throw new RuntimeException("Cannot connect to the server.");
		}
	}

	/**
	 * Picks the largest binary unit the value reaches: 1536 becomes 1536/1024 = "1.50 KB". Values
	 * under 1024 are rounded to whole bytes.
	 */
	public static String formatSize(float fileSize) {
		if (fileSize < 1024F) {
			return new StringBuilder(String.valueOf(Math.round(fileSize)))
					.append(" B").toString();
		}
		if (fileSize < 1048576F) {
			return String.format("%.2f KB", fileSize / 1024F);
		}
		if (fileSize < 1073741824F) {
			return String.format("%.2f MB", fileSize / 1024F / 1024F);
		}
		return String.format("%.2f GB", fileSize / 1024F / 1024F / 1024F);
	}

	/**
	 * Reads fields by index until getHeaderField returns null. A null key is kept as a map key,
	 * and LinkedHashMap preserves header order.
	 */
	public static Map getHeaders(HttpURLConnection connection) {
		Map<String, String> headers = new LinkedHashMap<String, String>();
		for (int i = 0;; i++) {
			String value = connection.getHeaderField(i);
			if (value == null) {
				break;
			}
			headers.put(connection.getHeaderFieldKey(i), value);
		}

		return headers;
	}

	private static void logInfo(String log) {
		Log.i(TAG, log);

	}

	/**
	 * The first unit step uses 970 instead of 1024: 1940 becomes 1940/970 = "2.00 KB/s". The
	 * caller passes the byte gain of one poll, not a per-second rate.
	 */
	public static String formatSpeed(float fileSize) {
		if (fileSize < 970F) {
			return String.format("%.2f B/s", fileSize);
		}
		if (fileSize < 940900F) {
			return String.format("%.2f KB/s", fileSize / 970F);
		}
		if (fileSize < 1017118720F) {
			return String.format("%.2f MB/s", fileSize / 970F / 1024F);
		}
		return String.format("%.2f GB/s", fileSize / 970F / 1024F / 1024F);
	}

	/**
	 * Logs each header as "key:value", or just the value when the key is null.
	 */
	public static void logHeaders(HttpURLConnection connection) {
		Iterator iter = getHeaders(connection).entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			String key = (String) entry.getKey();
			String value = (String) entry.getValue();
			StringBuilder line = new StringBuilder(
					String.valueOf(key != null ? new StringBuilder(
							String.valueOf(key)).append(":").toString() : ""));
			logInfo(line.append(value).toString());
		}
	}

	/**
	 * Runs the whole transfer on the calling thread and returns the counted bytes once polling
	 * stops; checked exceptions pass out unwrapped through sneakyThrow.
	 */
	public long download(DownloadListener listener) {
		try {

			this.setStatus(1);
			listener.onStart(task,tag,status);
			this.notifier.showStart(this.context, tag, fileName,
					MediaUtils.getMediaType(fileName));
			// Creates or extends the target file to the full length before any worker is started.
			RandomAccessFile randFile = new RandomAccessFile(targetFile, "rw");
			try {
				if (this.totalLength > 0L) {
					randFile.setLength(this.totalLength);
				}
			} finally {
				randFile.close();
			}

			URL url = new URL(this.url);

			// With nothing saved, or a different thread count, every block and the total go back
			// to 0, so the download restarts from the beginning.
			if (this.blockProgress.size() != this.threads.length) {
				this.blockProgress.clear();
				for (int i = 0; i < this.threads.length; i++) {
					try {
						this.blockProgress
								.put(Integer.valueOf(i + 1), Integer.valueOf(0));
					} catch (Exception exception) {
						logInfo(exception.toString());
						setStatus(4);
						this.database.updateStatus(context, this.tag, 4,
								exception.getMessage());
						this.notifier.showStatus(context, this.tag,
								exception.getMessage());
						if (listener != null)
							listener.onError(tag,exception);
						cancel();
					}
				}
				this.downloaded = 0L;
			}

			// A thread starts only for a block below blockSize while the total is short of the
			// length; other slots are set to null and skipped by the poll loop.
			for (int i = 0; i < this.threads.length; i++) {
				if (((Integer) this.blockProgress.get(i + 1)).intValue() < this.blockSize) {
					if (this.downloaded < this.totalLength) {
						this.threads[i] = new DownloadThread(this, url,
								this.targetFile, this.blockSize, (Integer) this.blockProgress
										.get(i + 1), i + 1, context);
						this.threads[i].setPriority(Thread.MAX_PRIORITY);
						this.threads[i].start();
						continue;
					}
				}
				this.threads[i] = null;
			}

			// The old row is removed so the current block map and status are saved fresh under
			// this tag.
			this.database.removeTask(this.context, this.tag, this.url);

			this.database.saveTask(this.context, this.tag, this.url,
					this.blockProgress, this.status, this.filePath,
					"Download Started");
			this.database.updateStatus(context, this.tag, this.status,
					"Download Started");

			// The loop ends only when no thread reports itself unfinished, or it throws on
			// terminate or after the restart limit.
			for (boolean flag = true; flag;) {
				Thread.sleep(900L);
				if (isTerminated()) {
					throw new Exception("Terminated by user.");
				}
				flag = false;
				for (int i = 0; i < this.threads.length; i++) {
					if (this.threads[i] == null)
						continue;
					if (!this.threads[i].isFinished()) {
						// A size of -1 marks a failed thread. It is replaced by one resuming from
						// the block's last stored offset, which updateBlock keeps current.
						if (this.threads[i].getDownloadedSize() != -1L) {
							flag = true;
							continue;
						}
						if (this.retries < 3) {
							this.threads[i] = new DownloadThread(this, url,
									this.targetFile, this.blockSize, (Integer) this.blockProgress
											.get(i + 1), i + 1, context);
							this.threads[i].setPriority(Thread.MAX_PRIORITY);
							this.threads[i].start();
							this.retries += 1;
							flag = true;
						} else {
							this.cancel();
							throw new Exception("Connection Error!");
						}
					}
				}
				// Status set from outside picks the text: 4 error, 2 paused with sizes, 3
				// cancelled, anything else progress with speed. The loop keeps polling while
				// threads stay unfinished.
				if (this.status == 4) {
					this.database.updateStatus(context, this.tag,
							this.status, "Download Error!");
					this.notifier.showStatus(context, this.tag,
							"Download Error!");
				} else if (this.status == 2) {
					statusText = "Paused | " + getPercentText()
							+ getSizeText();
					this.database.updateStatus(context, this.tag,
							this.status, statusText);
					this.notifier.showProgress(context, this.tag,statusText);
					statusText = null;
				} else if (this.status == 3) {
					this.database.updateStatus(context, this.tag, this.status,
							"Download Cancelled");
					this.notifier.showStatus(context, this.tag,
							"Download Cancelled!");
				} else {
					statusText = ("Progress | " + getPercentText() + getSpeedText());
					this.database.updateStatus(context, this.tag,
							this.status, "Progress | "
									+ getPercentText() + getSpeedText());
					this.notifier.showProgress(context, this.tag,statusText);
					statusText = null;
				}
				// The listener is called on every tick, whatever the status.
				if (listener != null) {
					listener.onProgress(this.tag, this.status);
				}
				// Only moves forward, so the next tick's speed is measured from the highest total
				// seen.
				if (this.lastDownloaded < this.downloaded) {
					lastDownloaded = downloaded;
				}
			}

			// Completion needs an exact byte match, so a stop short of the length leaves the saved
			// row and block offsets in place. The playable notification is shown only when there
			// is a listener.
			if (downloaded == totalLength) {
				this.database.removeTask(context, this.tag, this.url);
				if (listener != null) {
					listener.onComplete(tag, 6,this.filePath);
					this.notifier.showPlayable(context, this.tag, this.filePath);
				}
			}
			return downloaded;
		} catch (Throwable thrown) {
			// Rethrows the original Throwable as is, so DownloadTask.run catches, for example, the
			// "Terminated by user." Exception itself.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The poll loop notices the flag on its next tick, about 900 ms later at most, and throws.
	 */
	public void terminate() {
		this.terminated = true;
		this.database.removeTask(context, this.tag, this.url);
	}

	public void setStatus(int status) {
		this.status = status;

	}

	/**
	 * Keeps the in-memory map and the database entry for a block in step; synchronized so
	 * concurrent callers don't interleave the two writes.
	 */
	public synchronized void updateBlock(int id, int progress) {
		this.blockProgress.put(id, progress);
		this.database.updateBlock(url, id, progress);
	}

	/**
	 * Adds a byte delta to the shared total; synchronized because a long += is not atomic.
	 */
	public synchronized void addDownloaded(int progress) {
		this.downloaded += progress;
	}

	public boolean isTerminated() {
		return this.terminated;
	}

	public void cancel() {
		this.cancelled = true;
	}

	public boolean isCancelled() {
		return this.cancelled;
	}

	/**
	 * For example, 512 of 2048 bytes gives "25.00%". TaskResumer.showProgress parses this number
	 * back out of the text between the first two "|" characters.
	 */
	public String getPercentText() {
		return new StringBuilder(String.valueOf(String.format("%.2f", 100.0F * this.downloaded / this.totalLength)))
				.append("%").toString();
	}

	/**
	 * Yields " | speed | done/total", so in the full status line the percent sits between the
	 * first two "|".
	 */
	public String getSpeedText() {
		return " | " + formatSpeed(this.downloaded - this.lastDownloaded) +" | "+ formatSize(this.downloaded)
		+ "/" + formatSize(this.totalLength);
	}

	public String getSizeText() {
		return " | " + formatSize(this.downloaded)
				+ "/" + formatSize(this.totalLength);
	}

	// 不声明受检异常而直接重新抛出
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
