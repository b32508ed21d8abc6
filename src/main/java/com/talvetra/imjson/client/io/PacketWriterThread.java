/*
 * Drains the writer's queue on its own thread, writing and flushing each packet's bytes at once so
 * that nothing waits in the buffer. A failure while running closes the output and is reported to
 * the connection; a stop on purpose exits quietly.
 */
package com.talvetra.imjson.client.io;

import com.media.core.utils.DebugLog;
import com.talvetra.bibi.connection.Connection;
import com.talvetra.imjson.client.logging.Logger;
import com.talvetra.imjson.client.packet.Encodable;

final class PacketWriterThread extends Thread {
    final PacketWriter writer;
    volatile boolean running = true;
    private Logger logger = Connection.getLoggerFactory().createNamed("PacketWriter-" + getId());

    PacketWriterThread(PacketWriter w) {
        this.writer = w;
    }

    @Override
    public void run() {
        boolean failed = false;
        try {
            while (running && writer.running) {
                try {
                    Encodable p = writer.queue.take();
                    byte[] data = p.getBytes();
                    // Items whose getBytes returns null are taken and skipped without writing.
                    if (data != null) {
                        DebugLog.debug("Writer" + p.toString() + "--------- data length" + data.length);
                        writer.output.write(data);
                        writer.output.flush();
                    }
                } catch (Exception e) {
                    // After shutdown the flag is already false, so an interrupt or a closed stream
                    // ends the loop without an error report.
                    if (!running) {
                        break;
                    }
                    e.printStackTrace();
                    running = false;
                    failed = true;
                    // If close throws, the outer catch marks the failure and reports it to the
                    // connection.
                    writer.output.close();
                    if (writer.connection != null) {
                        writer.connection.onConnectionError("packetwriter stoped. thread id=" + getId() + ". ", e);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            running = false;
            failed = true;
            if (writer.connection != null) {
                writer.connection.onConnectionError("packetwriter stoped. thread id=" + getId() + ". ", e);
            }
        } finally {
            // Any packets still queued are discarded when the thread fails or the writer stops.
            if (failed || !writer.running) {
                writer.queue.clear();
            }
        }
    }

}
