/*
 * Runnable run on the daemon thread started by loadCacheAsync; it calls the loader's runCacheLoad.
 */
package com.i.core.loader;

class CacheLoadTask implements Runnable {

	final AsyncLoader loader;
	
	CacheLoadTask(AsyncLoader loader) {
		this.loader=loader;
	}

	@Override
	public void run() {
		loader.runCacheLoad();
	}
}
