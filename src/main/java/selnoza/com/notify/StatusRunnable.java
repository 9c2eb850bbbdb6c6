/*
 * Shows the ready status when the download count is zero, and the active status otherwise.
 */
package selnoza.com.notify;

class StatusRunnable implements Runnable {
	StatusRunnable(SniffRunnable sniffRunnable) {
		owner = sniffRunnable;
	}
	final SniffRunnable owner;
	@Override
	public void run() {
		if (owner.owner.downloads.getCount()==0) owner.owner.showReady();
		else owner.owner.showActive();
	}

}
