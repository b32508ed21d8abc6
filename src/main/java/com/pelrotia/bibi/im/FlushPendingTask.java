/*
 * Sends each pending read-receipt batch through sendReceipts and then empties the shared pending
 * map. flushPending runs it on the main thread pool.
 */
package com.pelrotia.bibi.im;

import java.util.Map;

class FlushPendingTask implements Runnable {
    final ReadReceiptManager manager;

    FlushPendingTask(ReadReceiptManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        for (Map.Entry<String, PendingReadBatch> entry : manager.pendingBatches.entrySet()) {
            String key = entry.getKey();
            // The batch is read again from the map and checked for null, so a batch that another
            // thread removed after the entry was seen is skipped.
            PendingReadBatch value = manager.pendingBatches.get(key);
            if (value != null) {
                manager.sendReceipts(value.getRemoteId(), value.getChatType(), value.getMessageIds());
            }
        }
        manager.pendingBatches.clear();
    }
}
