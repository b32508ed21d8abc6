package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access to TextMessage fields; has* reports presence because getters return defaults when a
 * field is unset.
 */
public interface BibiProtoApplication$TextMessageOrBuilder extends
        MessageOrBuilder {

    // required .protoc.MessageHeader header = 1;
    boolean hasHeader();
    BibiProtoApplication$MessageHeader getHeader();
    BibiProtoApplication$MessageHeaderOrBuilder getHeaderOrBuilder();

    // required string text = 2;
    boolean hasText();
    String getText();
    ByteString
    getTextBytes();
}
