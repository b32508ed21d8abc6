package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read accessors for AudioMessage. The get-methods return defaults when a field is unset, so use
 * the has-methods to tell presence.
 */
public abstract interface BibiProtoApplication$AudioMessageOrBuilder
        extends MessageOrBuilder
{
    public abstract boolean hasHeader();

    public abstract BibiProtoApplication$MessageHeader getHeader();

    public abstract BibiProtoApplication$MessageHeaderOrBuilder getHeaderOrBuilder();

    public abstract boolean hasRecordSeconds();

    public abstract int getRecordSeconds();

    public abstract boolean hasAudioUri();

    public abstract String getAudioUri();

    public abstract ByteString getAudioUriBytes();
}
