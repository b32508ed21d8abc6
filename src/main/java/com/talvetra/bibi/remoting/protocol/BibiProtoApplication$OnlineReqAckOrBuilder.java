package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read view implemented by OnlineReqAck. Each string field has a String getter and a raw-bytes
 * getter. Every field except repeated memberIds has a has* check.
 */
public interface BibiProtoApplication$OnlineReqAckOrBuilder extends MessageOrBuilder {
    BibiProtoApplication$MessageClassified getClassified();

    int getCode();

    String getFeedback();

    ByteString getFeedbackBytes();

    String getFromUid();

    ByteString getFromUidBytes();

    BibiProtoApplication$Member getMemberIds(int index);

    int getMemberIdsCount();

    List<BibiProtoApplication$Member> getMemberIdsList();

    BibiProtoApplication$MemberOrBuilder getMemberIdsOrBuilder(int index);

    List<? extends BibiProtoApplication$MemberOrBuilder> getMemberIdsOrBuilderList();

    String getRemoteUid();

    ByteString getRemoteUidBytes();

    String getRequestId();

    ByteString getRequestIdBytes();

    boolean hasClassified();

    boolean hasCode();

    boolean hasFeedback();

    boolean hasFromUid();

    boolean hasRemoteUid();

    boolean hasRequestId();
}
