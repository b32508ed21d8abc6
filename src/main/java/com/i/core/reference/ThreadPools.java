/*
 * Thread-pool executor with a fixed two-second keep-alive and an unbounded work queue. Unless
 * another handler is passed, it uses a policy that drops rejected tasks. Static getters hand out
 * lazily built shared pools of set sizes, while createPool and newSinglePool return fresh ones.
 * shutdownPools stops some of the shared pools, so their getters build new ones on next use.
 */
package com.i.core.reference;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools extends ThreadPoolExecutor{

	private final static int CORE_POOL_SIZE = 2;
	private final static int MAX_POOL_SIZE = 10;
	private final static int KEEP_ALIVE_SECONDS = 2;
	private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;

	private static ThreadPoolExecutor mainPool = null;
	private static ThreadPoolExecutor singlePool = null;
	private static ThreadPoolExecutor dualPool = null;
	private static ExecutorService cpuPool = null;
	private static ThreadPoolExecutor ioPool = null;
	private static ThreadPoolExecutor taskPool = null;

	/**
	 * With an unbounded LinkedBlockingQueue, tasks queue once the core threads are busy, so this
	 * pool runs at most 2 tasks at once despite the maximum of 10.
	 */
	private ThreadPools() {
		super(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, KEEP_ALIVE_UNIT, new LinkedBlockingQueue<Runnable>(), new DiscardHandler());
	}


	public ThreadPools(int corePoolSize, int maximumPoolSize) {
		super(corePoolSize, maximumPoolSize, KEEP_ALIVE_SECONDS, KEEP_ALIVE_UNIT, new LinkedBlockingQueue<Runnable>(), new DiscardHandler());
	}

	/**
	 * The parameter shadows the constant, so the caller's value is used as the keep-alive in
	 * seconds.
	 */
	public ThreadPools(int corePoolSize, int maximumPoolSize, int KEEP_ALIVE_SECONDS) {
		super(corePoolSize, maximumPoolSize, KEEP_ALIVE_SECONDS, KEEP_ALIVE_UNIT, new LinkedBlockingQueue<Runnable>(), new DiscardHandler());
	}

	public ThreadPools(int corePoolSize, int maximumPoolSize, RejectedExecutionHandler handler) {
		super(corePoolSize, maximumPoolSize, KEEP_ALIVE_SECONDS, KEEP_ALIVE_UNIT,
				new LinkedBlockingQueue<Runnable>(), handler);
	}

	public static ThreadPoolExecutor createPool(){
		return new ThreadPools();
	}


	@Override
	protected void finalize() {

		super.finalize();
	}
	
	

	public static synchronized ThreadPoolExecutor getMainPool() {
		if (mainPool == null) {
			mainPool = new ThreadPools(10, 10);
		}
		return mainPool;
	}

	public static ThreadPoolExecutor getSinglePool() {
		if (singlePool == null) {
			singlePool = new ThreadPools(1, 1);
		}
		return singlePool;
	}

	public static ThreadPoolExecutor newSinglePool(){
		return new ThreadPools(1, 1);
	}

	public static ThreadPoolExecutor getDualPool() {
		if (dualPool == null) {
			dualPool = new ThreadPools(2, 2);
		}
		return dualPool;
	}

	/**
	 * Sized to the processor count; for example, 8 cores give 8 threads.
	 */
	public static ExecutorService getCpuPool() {
		if (cpuPool == null) {
			int count = Runtime.getRuntime().availableProcessors();
			cpuPool = new ThreadPools(count, count);
		}
		return cpuPool;
	}

	public static ThreadPoolExecutor getIoPool() {
		if (ioPool == null) {
			ioPool = new ThreadPools(1, 1);
		}
		return ioPool;
	}

	public static ThreadPoolExecutor getTaskPool() {
		if (taskPool == null) {
			taskPool = new ThreadPools(3, 3);
		}
		return taskPool;
	}


	/**
	 * Stops only the io, task and main pools. shutdownNow interrupts running workers and removes
	 * queued tasks, and each field is set to null so the next getter builds a new pool.
	 */
	public static synchronized void shutdownPools() {
		if (ioPool != null) {
			try {
				ioPool.shutdownNow();
			} catch (Exception e) {
			}
			ioPool = null;
		}
		if (taskPool != null) {
			try {
				taskPool.shutdownNow();
			} catch (Exception e) {
			}
			taskPool = null;
		}
		if (mainPool != null) {
			try {
				mainPool.shutdownNow();
			} catch (Exception e) {
			}
			mainPool = null;
		}
	}
}
