package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by the message and its builder. hasMemberId reports presence.
 */
public interface BibiProtoApplication$MemberOrBuilder extends MessageOrBuilder {
   boolean hasMemberId();

   String getMemberId();

   ByteString getMemberIdBytes();
}
