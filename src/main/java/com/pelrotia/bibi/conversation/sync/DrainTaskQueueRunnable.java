/*
 * Runs the cache loader's queued tasks one at a time, oldest first, on the calling thread until
 * the queue is empty, including tasks queued meanwhile. With no signed-in user the queue is
 * cleared instead, which ends the loop at its next check.
 */
package com.pelrotia.bibi.conversation.sync;

import com.pelrotia.bibi.BApplication;
import com.pelrotia.bibi.system.AccountManager;

class DrainTaskQueueRunnable implements Runnable {
    final ConversationCacheLoader loader;

    DrainTaskQueueRunnable(ConversationCacheLoader _loader) {
        this.loader = _loader;
    }

    @Override
    public void run() {
        while (!loader.pendingTasks.isEmpty()) {
            if (AccountManager.getCurrentUser(BApplication.getAppContext()) == null) {
                loader.pendingTasks.clear();
                continue;
            }
            Runnable r = loader.pendingTasks.removeFirst();
            r.run();
        }
    }
}
