package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read view of the online request. Each string field pairs a String getter with a raw-bytes
 * getter, and every field has a has* check.
 */
public interface BibiProtoApplication$OnlineReqOrBuilder extends MessageOrBuilder {
    BibiProtoApplication$MessageClassified getClassified();

    String getFromUid();

    ByteString getFromUidBytes();

    String getRemoteUid();

    ByteString getRemoteUidBytes();

    String getRequestId();

    ByteString getRequestIdBytes();

    BibiProtoApplication$OnlineReq$OnlineStatus getStatus();

    String getViewTarget();

    ByteString getViewTargetBytes();

    boolean hasClassified();

    boolean hasFromUid();

    boolean hasRemoteUid();

    boolean hasRequestId();

    boolean hasStatus();

    boolean hasViewTarget();
}
