package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access shared by SyncDataFin and its builder. Indexed getters throw
 * IndexOutOfBoundsException for an index outside 0 to count minus 1. getSendTime returns 0 when
 * hasSendTime is false.
 */
public interface BibiProtoApplication$SyncDataFinOrBuilder extends MessageOrBuilder {

    /**
     * <code>repeated .protoc.SyncDataPacket.SyncMark syncMarks = 1;</code>
     */
    List<BibiProtoApplication$SyncDataPacket$SyncMark>
    getSyncMarksList();
    /**
     * <code>repeated .protoc.SyncDataPacket.SyncMark syncMarks = 1;</code>
     */
    BibiProtoApplication$SyncDataPacket$SyncMark getSyncMarks(int index);
    /**
     * <code>repeated .protoc.SyncDataPacket.SyncMark syncMarks = 1;</code>
     */
    int getSyncMarksCount();
    /**
     * <code>repeated .protoc.SyncDataPacket.SyncMark syncMarks = 1;</code>
     */
    List<? extends BibiProtoApplication$SyncDataPacket$SyncMarkOrBuilder>
    getSyncMarksOrBuilderList();
    /**
     * <code>repeated .protoc.SyncDataPacket.SyncMark syncMarks = 1;</code>
     */
    BibiProtoApplication$SyncDataPacket$SyncMarkOrBuilder getSyncMarksOrBuilder(
            int index);

    /**
     * <code>optional int64 sendTime = 2;</code>
     */
    boolean hasSendTime();
    /**
     * <code>optional int64 sendTime = 2;</code>
     */
    long getSendTime();
}
