/*
 * Sends outgoing packets through one background thread. Callers enqueue Encodable items on an
 * unbounded queue, and a PacketWriterThread takes them in order and writes them to a buffered
 * output stream. The running flag and the output field are shared with that thread, which reads
 * both on each loop. shutdown stops the thread, the stream and any PingTask together.
 */
package com.talvetra.imjson.client.io;

import com.media.core.utils.DebugLog;
import com.talvetra.bibi.connection.Connection;
import com.talvetra.imjson.client.logging.Logger;
import com.talvetra.imjson.client.packet.EmptyPacket;
import com.talvetra.imjson.client.packet.Encodable;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class PacketWriter {
    boolean running;
    Connection connection = null;
    private PacketWriterThread writerThread = null;
    private PingTask pingTask = null;
    OutputStream output = null;
    final BlockingQueue<Encodable> queue;
    private Logger logger = Connection.getLoggerFactory().createNamed("PacketWriter");
    public PacketWriter(Connection connection) {
        this.connection = connection;
        this.queue = new LinkedBlockingQueue<Encodable>();
    }


    public synchronized void start2(OutputStream output) {
        if (this.running) this.shutdown();
        DebugLog.debug("start writer");
        this.running = true;
        // Cleared so that packets queued before a restart are not sent on the new stream.
        queue.clear();
        this.output = new BufferedOutputStream(output);
        this.writerThread = new PacketWriterThread(this);
        this.writerThread.start();
    }

    /**
     * The thread reads writer.output on each write, so the new stream takes effect from the next
     * packet.
     */
    public void replaceOutput(OutputStream output) {
        this.output = new BufferedOutputStream(output);
    }

    public synchronized void stop() {
        shutdown();
    }

    protected void shutdown() {
        this.running = false;
        try {
            queue.clear();
            // The queue is unbounded, so put does not block; the marker wakes a thread blocked in
            // take.
            queue.put(new EmptyPacket());
        } catch (InterruptedException e) {
        }
        if (this.writerThread != null) {
            this.writerThread.running = false;
            try {
                this.writerThread.interrupt();
            } catch (Exception e) {
            }
            this.writerThread = null;
        }

        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
            }
            output = null;
        }

        if (pingTask != null) {
            this.pingTask.running = false;
            this.pingTask = null;
        }

    }

    public synchronized boolean isRunning() {
        return this.running;
    }

    /**
     * An interrupted put drops the packet and only logs the exception.
     */
    public void enqueue(Encodable packet) {
        try {
            queue.put(packet);

        } catch (InterruptedException e) {
            logger.logException(e);
        }
    }

    public synchronized void restartPingTask() {
        if (pingTask != null) {
            pingTask.running = false;
        }
        // A timeout of zero or less leaves heartbeats off; the old task was already told to stop
        // above.
        if (connection.getConfiguration().getTimeout() > 0) {
            pingTask = new PingTask(PacketWriter.this, connection.getConfiguration().getTimeout(), connection.getConfiguration().getInterval());
            // The task is registered as the handler for key "2" before its thread starts.
            connection.registerHandler(String.valueOf(2),pingTask);
            new Thread(pingTask).start();
        }
    }
}
