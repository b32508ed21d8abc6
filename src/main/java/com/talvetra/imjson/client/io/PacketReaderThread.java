/*
 * Reads length-prefixed frames until stopped: each frame is a 4-byte big-endian length from
 * readInt, followed by that many body bytes. Each non-empty body is parsed into a Packet, the
 * connection's last receive time is refreshed, and the packet goes to the owner's dispatcher. The
 * loop continues only while both its own flag and the owner's running flag are true.
 */
package com.talvetra.imjson.client.io;

import com.media.core.utils.DebugLog;
import com.talvetra.bibi.connection.AbstractConnection;
import com.talvetra.imjson.client.packet.Packet;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;

final class PacketReaderThread extends Thread {
    final PacketReader owner;
    volatile boolean running = true;
    private DataInputStream input = null;

    public PacketReaderThread(PacketReader packetReader, DataInputStream in) {
        this.owner = packetReader;
        this.input = in;
    }

    @Override
    public void run() {
        while (running && owner.running) {
            try {
                int length = this.input.readInt();
                DebugLog.debug("content length" + length);
                byte[] content = readContent(input, length);
                // A zero length yields an empty array and is skipped as a frame with no packet.
                if (content.length > 0) {
                    Packet packet = Packet.fromBuffer(ByteBuffer.wrap(content));
                    DebugLog.debug("Reader-" + packet.toString() + "------------ data length" + packet.getBody().array().length);
                    // Refreshed before dispatch so that PingTask counts any received frame as
                    // activity when checking for silence.
                    owner.connection.setLastReceiveTime(System.currentTimeMillis());
                    owner.dispatcher.dispatch((AbstractConnection) owner.connection, packet);
                }
            } catch (Exception e) {
                // Any failure stops this thread. It is reported once to the connection unless the
                // reader was already stopped on purpose.
                boolean stoppedOnPurpose = !running || !owner.running;
                e.printStackTrace();
                running = false;
                DebugLog.logException(e);
                if (!stoppedOnPurpose) {
                    owner.connection.onConnectionError("packetreader stoped. threadid=" + getId() + ". ", e);
                }
            }
        }
    }

    // Reads the packet body in chunks so memory grows only with the bytes actually received.
    private static byte[] readContent(DataInputStream in, int length) throws IOException {
        if (length < 0) {
            throw new IOException("invalid content length " + length);
        }
        // Example: a length of 20000 takes at least three reads, of up to 8192, 8192 and 3616
        // bytes; a short read only loops again for the rest.
        byte[] chunk = new byte[8192];
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, chunk.length));
        int remaining = length;
        while (remaining > 0) {
            int n = in.read(chunk, 0, Math.min(remaining, chunk.length));
            // End of stream before the full length arrives ends the thread through the exception
            // path in run.
            if (n < 0) {
                throw new EOFException();
            }
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

}
