/*
 * Single-method callback that receives a progress value as a long.
 */
package com.talvetra.packet;

public interface ProgressListener {
	/**
	 * 进度回调
	 */
	void onProgress(long progress);
}
