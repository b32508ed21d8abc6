package com.talvetra.imjson.client;

import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Opens the socket and wakes up the thread waiting on the lock when done.
 */
class ConnectTask implements Runnable {
    final TcpConnection connection;
    final Socket[] socketArr;
    final String host;
    final int port;
    final AtomicBoolean isCancel;
    final Exception[] exArr;
    final Object lock;

    ConnectTask(TcpConnection connection, Socket[] socketArr, String host, int port, AtomicBoolean isCancel,
            Exception[] exArr, Object lock) {
        this.connection = connection;
        this.socketArr = socketArr;
        this.host = host;
        this.port = port;
        this.isCancel = isCancel;
        this.exArr = exArr;
        this.lock = lock;
    }

    @Override
    public void run() {
        try {
            socketArr[0] = new Socket(host, port);
            // the waiting side has already given up, drop the socket
            if (isCancel.get()) {
                socketArr[0].close();
                socketArr[0] = null;
            }
        } catch (Exception ex) {
            // Only Exception is captured. An Error escapes this thread, and the waiting side
            // reports a timeout.
            exArr[0] = ex;
        } finally {
            // Notifies on success, failure and cancel alike, so the waiting thread wakes as soon
            // as the attempt ends.
            synchronized (lock) {
                lock.notify();
            }
        }
    }
}
