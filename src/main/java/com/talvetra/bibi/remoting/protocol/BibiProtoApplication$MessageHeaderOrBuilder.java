package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access shared by the message and its builder. Each has method reports whether the field was
 * set or parsed. Each getter returns the field's default when it was not.
 */
public interface BibiProtoApplication$MessageHeaderOrBuilder extends
        // @@protoc_insertion_point(interface_extends:protoc.MessageHeader)
        MessageOrBuilder {

    /**
     * <code>required string messageId = 1;</code>
     */
    boolean hasMessageId();
    /**
     * <code>required string messageId = 1;</code>
     */
    String getMessageId();
    /**
     * <code>required string messageId = 1;</code>
     */
    ByteString
    getMessageIdBytes();

    /**
     * <code>optional .protoc.MessageClassified classified = 2 [default = Unknown_MessageClassified];</code>
     */
    boolean hasClassified();
    /**
     * <code>optional .protoc.MessageClassified classified = 2 [default = Unknown_MessageClassified];</code>
     */
    BibiProtoApplication$MessageClassified getClassified();

    /**
     * <code>required string fromUid = 3;</code>
     *
     * <pre>
     *发送人Uid
     * </pre>
     */
    boolean hasFromUid();
    /**
     * <code>required string fromUid = 3;</code>
     *
     * <pre>
     *发送人Uid
     * </pre>
     */
    String getFromUid();
    /**
     * <code>required string fromUid = 3;</code>
     *
     * <pre>
     *发送人Uid
     * </pre>
     */
    ByteString
    getFromUidBytes();

    /**
     * <code>required string remoteUid = 4;</code>
     *
     * <pre>
     *接收人Uid
     * </pre>
     */
    boolean hasRemoteUid();
    /**
     * <code>required string remoteUid = 4;</code>
     *
     * <pre>
     *接收人Uid
     * </pre>
     */
    String getRemoteUid();
    /**
     * <code>required string remoteUid = 4;</code>
     *
     * <pre>
     *接收人Uid
     * </pre>
     */
    ByteString
    getRemoteUidBytes();

    /**
     * <code>required int64 createtime = 5;</code>
     *
     * <pre>
     *创建时间
     * </pre>
     */
    boolean hasCreatetime();
    /**
     * <code>required int64 createtime = 5;</code>
     *
     * <pre>
     *创建时间
     * </pre>
     */
    long getCreatetime();

    /**
     * <code>optional .protoc.MessageHeader.MessageType type = 6 [default = Unknown_MessageType];</code>
     */
    boolean hasType();
    /**
     * <code>optional .protoc.MessageHeader.MessageType type = 6 [default = Unknown_MessageType];</code>
     */
    BibiProtoApplication$MessageHeader$MessageType getType();

    /**
     * Field 7. The message class sets its has bit only when tag 56 is read from the input, or when
     * the field was set on the builder.
     */
    boolean hasPersistent();
    /**
     * The message class returns true when the field is unset. A false result therefore always
     * means the field was set explicitly. A true result needs hasPersistent to tell a set value
     * from the default.
     */
    boolean getPersistent();

    /**
     * <code>optional string sourceHostPort = 8;</code>
     */
    boolean hasSourceHostPort();
    /**
     * <code>optional string sourceHostPort = 8;</code>
     */
    String getSourceHostPort();
    /**
     * <code>optional string sourceHostPort = 8;</code>
     */
    ByteString
    getSourceHostPortBytes();

    /**
     * <code>optional int32 readTimes = 9 [default = 3];</code>
     */
    boolean hasReadTimes();
    /**
     * <code>optional int32 readTimes = 9 [default = 3];</code>
     */
    int getReadTimes();

    /**
     * <code>optional int64 expiredTime = 10 [default = -1];</code>
     *
     * <pre>
     *消息的过期时间
     * </pre>
     */
    boolean hasExpiredTime();
    /**
     * <code>optional int64 expiredTime = 10 [default = -1];</code>
     *
     * <pre>
     *消息的过期时间
     * </pre>
     */
    long getExpiredTime();

    /**
     * <code>optional bool reply = 11 [default = false];</code>
     */
    boolean hasReply();
    /**
     * <code>optional bool reply = 11 [default = false];</code>
     */
    boolean getReply();

    /**
     * <code>repeated .protoc.MessageHeader.Property properties = 12;</code>
     */
    List<BibiProtoApplication$MessageHeader$Property>
    getPropertiesList();
    /**
     * <code>repeated .protoc.MessageHeader.Property properties = 12;</code>
     */
    BibiProtoApplication$MessageHeader$Property getProperties(int index);
    /**
     * <code>repeated .protoc.MessageHeader.Property properties = 12;</code>
     */
    int getPropertiesCount();
    /**
     * <code>repeated .protoc.MessageHeader.Property properties = 12;</code>
     */
    List<? extends BibiProtoApplication$MessageHeader$PropertyOrBuilder>
    getPropertiesOrBuilderList();
    /**
     * <code>repeated .protoc.MessageHeader.Property properties = 12;</code>
     */
    BibiProtoApplication$MessageHeader$PropertyOrBuilder getPropertiesOrBuilder(
            int index);
}
