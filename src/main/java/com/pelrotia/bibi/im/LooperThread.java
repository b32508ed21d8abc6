/*
 * Gives ChatMessageHandler a dedicated looper thread: builds a BatchMessageHandler on it, stores
 * it as flushHandler, sets looperReady and loops until the looper quits.
 */
package com.pelrotia.bibi.im;

import android.os.Looper;

class LooperThread implements Runnable {

    final ChatMessageHandler owner;

    LooperThread(ChatMessageHandler owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        Looper.prepare();
        owner.flushHandler = new BatchMessageHandler(owner, Looper
                .myLooper());
        owner.looperReady = true;
        Looper.loop();
    }

}
