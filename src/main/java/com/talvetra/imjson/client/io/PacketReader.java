/*
 * Owns the background reading of incoming packets. start wraps the stream and launches a
 * PacketReaderThread, which reads frames and hands them to the shared MessageDispatcher. The
 * running flag is shared with that thread, which checks it on each loop; shutdown clears it,
 * interrupts the thread and closes the stream.
 */
package com.talvetra.imjson.client.io;

import com.media.core.utils.DebugLog;
import com.talvetra.bibi.connection.Connection;
import com.talvetra.imjson.client.MessageDispatcher;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PacketReader {

    boolean running;
    Connection connection = null;
    MessageDispatcher dispatcher = null;
    private PacketReaderThread readerThread = null;

    private InputStream input = null;

    public PacketReader(Connection connection2) {
        this.connection = connection2;
        dispatcher = MessageDispatcher.getInstance();
    }

    public synchronized void start(InputStream input) {
        // Restarting shuts the previous thread down first rather than leaving two readers on one
        // object.
        if (this.running) this.shutdown();
        DebugLog.debug("start reader");
        this.running = true;
        this.input = new DataInputStream(input);
        readerThread = new PacketReaderThread(this, (DataInputStream) this.input);
        readerThread.start();
    }

    /**
     * Starts a reader if none is running; otherwise it only replaces the stream this object holds
     * and later closes.
     */
    public void switchStream(InputStream input) {
        if (!this.isRunning())
            start(input);
        else
            this.input = new DataInputStream(input);
    }

    public synchronized void stop() {
        shutdown();
    }

    protected void shutdown() {
        this.running = false;
        if (readerThread != null) {
            readerThread.running = false;
            try {
                readerThread.interrupt();
            } catch (Exception e) {
            }
        }
        // Closing the stream makes a blocked read fail; the thread then sees running as false and
        // exits without reporting an error.
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
            }
            input = null;
        }
    }

    public synchronized boolean isRunning() {
        return this.running;
    }

}
