package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by MessageArrivalAck and its builder, so code that only reads fields can accept
 * either one. getCode and getFeedback return 0 and an empty string when unset; use the has methods
 * to tell the cases apart.
 */
public interface BibiProtoApplication$MessageArrivalAckOrBuilder
        extends MessageOrBuilder {

    // required .protoc.MessageHeader header = 1;
    /**
     * <pre>
     * 消息关联的header
     * </pre>
     *
     */
    boolean hasHeader();
    /**
     * <pre>
     * 消息关联的header
     * </pre>
     *
     */
    BibiProtoApplication$MessageHeader getHeader();
    /**
     * <pre>
     * 消息关联的header
     * </pre>
     *
     */
    BibiProtoApplication$MessageHeaderOrBuilder getHeaderOrBuilder();

    // optional int32 code = 2;
    /**
     * <pre>
     * 消息确认码 0表示成功
     * </pre>
     *
     */
    boolean hasCode();
    /**
     * <pre>
     * 消息确认码 0表示成功
     * </pre>
     *
     */
    int getCode();

    // optional string feedback = 3;
    /**
     * <pre>
     * 错误信息
     * </pre>
     *
     */
    boolean hasFeedback();
    /**
     * <pre>
     * 错误信息
     * </pre>
     *
     */
    String getFeedback();
    /**
     * <pre>
     * 错误信息
     * </pre>
     *
     */
    ByteString
    getFeedbackBytes();
}
