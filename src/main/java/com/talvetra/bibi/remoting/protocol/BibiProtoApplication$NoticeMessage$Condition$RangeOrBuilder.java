package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by the message and its builder. The has* methods report whether a field
 * was set, while the getters return the defaults ("" for ids, -1 for times, 0 for the count) when
 * it was not. The Bytes variants give the raw UTF-8 without decoding.
 */
public interface BibiProtoApplication$NoticeMessage$Condition$RangeOrBuilder extends
        MessageOrBuilder {

    // optional string startMessageId = 1;
    /**
     * <code>optional string startMessageId = 1;</code>
     */
    boolean hasStartMessageId();
    /**
     * <code>optional string startMessageId = 1;</code>
     */
    String getStartMessageId();
    /**
     * <code>optional string startMessageId = 1;</code>
     */
    ByteString
    getStartMessageIdBytes();

    // optional int64 startCreateTime = 2;
    /**
     * <code>optional int64 startCreateTime = 2;</code>
     */
    boolean hasStartCreateTime();
    /**
     * <code>optional int64 startCreateTime = 2;</code>
     */
    long getStartCreateTime();

    // optional string endMessageId = 3;
    /**
     * <code>optional string endMessageId = 3;</code>
     */
    boolean hasEndMessageId();
    /**
     * <code>optional string endMessageId = 3;</code>
     */
    String getEndMessageId();
    /**
     * <code>optional string endMessageId = 3;</code>
     */
    ByteString
    getEndMessageIdBytes();

    // optional int64 endCreateTime = 4;
    /**
     * <code>optional int64 endCreateTime = 4;</code>
     */
    boolean hasEndCreateTime();
    /**
     * <code>optional int64 endCreateTime = 4;</code>
     */
    long getEndCreateTime();

    // optional int32 matchedCount = 5;
    /**
     * <code>optional int32 matchedCount = 5;</code>
     */
    boolean hasMatchedCount();
    /**
     * <code>optional int32 matchedCount = 5;</code>
     */
    int getMatchedCount();
}
