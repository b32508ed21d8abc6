/*
 * Timer task that ReadReceiptManager runs every interval; it calls flushPending only when at least
 * one batch is pending, so empty ticks submit no work.
 */
package com.pelrotia.bibi.im;

import java.util.TimerTask;

/**
 * 默认3秒钟处理一次
 */
class FlushTimerTask extends TimerTask{
    final ReadReceiptManager manager;

    FlushTimerTask(ReadReceiptManager manager){
        super();
        this.manager = manager;
    }

    @Override
    public void run() {

        if (manager.pendingBatches.size() > 0) {
            manager.flushPending();
        }
    }
}
