/*
 * Keeps a connection alive and detects silence. run wakes each interval and raises a connection
 * error once nothing has been received for the timeout. Otherwise it enqueues a heartbeat on the
 * shared PacketWriter after a full interval of idleness. Both periods are re-read from the
 * connection configuration on each cycle. handle reacts to incoming packets by queuing another
 * heartbeat.
 */
package com.talvetra.imjson.client.io;

import com.google.protobuf.GeneratedMessage;
import com.media.core.utils.DebugLog;
import com.talvetra.imjson.client.MessageHandler;
import com.talvetra.imjson.client.packet.HeartbeatPacket;
import com.talvetra.imjson.client.packet.Packet;

import java.util.List;
import java.util.concurrent.TimeoutException;

public class PingTask implements MessageHandler, Runnable {
    boolean running;
    final PacketWriter writer;
    HeartbeatPacket pingPacket;
    long lastPingId;
    int pingIntervalSeconds;
    int timeoutSeconds;

    public PingTask(PacketWriter writer, int pingInterval, int timeout) {
        this.writer = writer;
        this.running = true;
        this.pingIntervalSeconds = 0;
        this.pingPacket = new HeartbeatPacket();
        this.lastPingId = 0;
        this.pingIntervalSeconds = pingInterval;
        this.timeoutSeconds = timeout;
        // Starting the clock now means the first timeout check counts from task creation.
        this.writer.connection.setLastReceiveTime(System.currentTimeMillis());
    }

    @Override
    public boolean handle(Packet ppacket) {
        // A packet whose id differs from the last ping's triggers another heartbeat, whose
        // sequence id is then recorded.
        if (ppacket.getId() != lastPingId) {
            HeartbeatPacket p2 = new HeartbeatPacket();
            this.lastPingId = p2.getSeqId();
            this.writer.enqueue(p2);
        }
        return true;
    }

    @Override
    public boolean handleAll(List<GeneratedMessage> packets) {
        return false;
    }

    @Override
    public void handleWith(Object callback, MessageHandler handler) {

    }

    @Override
    public void run() {
        while (running && writer.isRunning()) {
            try {
                Thread.sleep(pingIntervalSeconds * 1000);
            } catch (InterruptedException e) {
            }
            if (!running) break;
            pingIntervalSeconds = writer.connection.getConfiguration().getTimeout();
            timeoutSeconds = writer.connection.getConfiguration().getInterval();
            DebugLog.debug("ping pong time interval" + pingIntervalSeconds + "timeout" + timeoutSeconds);
            // A last receive time of 0 skips both checks, so a heartbeat goes out on each cycle.
            // Example: with timeoutSeconds 90 and pingIntervalSeconds 30, 40 s of silence sends a
            // ping and 95 s reports a timeout.
            if (writer.connection.getLastReceiveTime() != 0 && System.currentTimeMillis() - writer.connection.getLastReceiveTime() >= timeoutSeconds * 1000) {
                writer.connection.onConnectionError("pi po timeout", new TimeoutException("pi po timeout"));
                // The loop keeps running after a report; it ends only when running or the writer
                // stops.
                continue;
            }
            // A ping goes out once nothing has been received for a ping interval.
            if (writer.connection.getLastReceiveTime() != 0 && System.currentTimeMillis() - writer.connection.getLastReceiveTime() < pingIntervalSeconds * 1000) continue;
            pingPacket = new HeartbeatPacket();
            lastPingId = pingPacket.getId();
            writer.enqueue(pingPacket);

        }
    }
}
