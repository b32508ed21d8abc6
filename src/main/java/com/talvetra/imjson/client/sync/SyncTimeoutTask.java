/*
 * Runs on the Synchronizer's timer thread and, under its lock, records a sync that timed out while
 * running and wakes threads waiting on finished.
 */
package com.talvetra.imjson.client.sync;

import com.media.core.utils.DebugLog;

import java.util.TimerTask;

/**
 * 同步超时定时任务
 */
class SyncTimeoutTask extends TimerTask {

    /**
     * 同步管理对象
     */
    final Synchronizer synchronizer;

    /**
     * 构造函数
     *
     * @param synchronizer 同步对象
     */
    SyncTimeoutTask(Synchronizer synchronizer) {
        this.synchronizer = synchronizer;
    }

    @Override
    public void run() {
        try {
            synchronizer.lock.lock();
            if (synchronizer.running) {
                synchronizer.timeoutCount++;
                // On the first three timeouts hasMore is set and running is cleared; from the
                // fourth on, hasMore is false and running stays true.
                synchronizer.hasMore = synchronizer.timeoutCount < 4;
                synchronizer.running = synchronizer.timeoutCount < 4 ? false : true;
                synchronizer.finished.signal();
            }
            DebugLog.warn("sync timeout");
            synchronizer.lock.unlock();
        } catch (Exception e) {
            synchronizer.connection.handleError(" send list version failed ", e);
        }
    }
}
