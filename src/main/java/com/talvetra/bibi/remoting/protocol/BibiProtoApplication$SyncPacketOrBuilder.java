package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by SyncPacket; has* tells an unset field from one holding its default value.
 */
public interface BibiProtoApplication$SyncPacketOrBuilder extends
        MessageOrBuilder {

    // required string fromUid = 1;
    boolean hasFromUid();
    String getFromUid();
    ByteString
    getFromUidBytes();

    // required int64 seqId = 2;
    boolean hasSeqId();
    long getSeqId();
}
