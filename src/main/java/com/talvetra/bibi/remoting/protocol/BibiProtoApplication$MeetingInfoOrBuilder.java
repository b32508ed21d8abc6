package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by the message and its builder. Each has-method reports field presence.
 */
public interface BibiProtoApplication$MeetingInfoOrBuilder extends MessageOrBuilder {
   boolean hasHostId();

   String getHostId();

   ByteString getHostIdBytes();

   boolean hasMeetingId();

   String getMeetingId();

   ByteString getMeetingIdBytes();

   boolean hasOpenId();

   String getOpenId();

   ByteString getOpenIdBytes();
}
