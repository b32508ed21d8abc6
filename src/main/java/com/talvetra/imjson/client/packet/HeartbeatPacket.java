/*
 * Builds a protobuf Heartbeat stamped with the current time and version 1 when constructed, and
 * stores its serialized bytes as the body of a type 2 packet.
 */
package com.talvetra.imjson.client.packet;

import com.talvetra.bibi.remoting.protocol.BibiProtocol.Heartbeat;

import java.nio.ByteBuffer;

/**
 * 心跳包
 */
public class HeartbeatPacket extends Packet {

    /**
     * 构造函数
     */
    public HeartbeatPacket() {
        Heartbeat.Builder builder = Heartbeat.newBuilder();
        builder.setTimestamp(System.currentTimeMillis());
        builder.setVersion(1);

        Heartbeat heartbeat = builder.build();
        setType((short) 2);
        setBody(ByteBuffer.wrap(heartbeat.toByteArray()));
    }
}
