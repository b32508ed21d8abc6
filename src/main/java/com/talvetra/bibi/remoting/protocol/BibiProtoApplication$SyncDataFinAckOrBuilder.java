package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by SyncDataFinAck and its builder; check hasAckFinId before trusting a 0.
 */
public interface BibiProtoApplication$SyncDataFinAckOrBuilder extends MessageOrBuilder {

    /**
     * <code>required int64 ackFinId = 1;</code>
     */
    boolean hasAckFinId();
    /**
     * <code>required int64 ackFinId = 1;</code>
     */
    long getAckFinId();
}
