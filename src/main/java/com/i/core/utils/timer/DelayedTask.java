/*
 * A daemon thread that, once started, sleeps for the given delay and then calls the callback
 * unless cancel() came first; an interrupted sleep skips the callback.
 */
package com.i.core.utils.timer;

public class DelayedTask extends Thread {

	private volatile boolean cancelled = false;
	private long delayMillis;
	private TimeoutCallback callback;

	public DelayedTask(long delayMillis, TimeoutCallback callback) {
		this.delayMillis = delayMillis;
		this.callback = callback;
		this.setDaemon(true);
	}

	public synchronized void cancel() {
		cancelled = true;
	}

	@Override
	public void run() {
		try {
			sleep(delayMillis);
			if (!cancelled) {
				callback.onTimeout();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public boolean isCancelled(){
		return cancelled;
	}
}
