package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view of BroadcastReq shared by the message and its builder. Meeting info is reached
 * through getInfo, unlike getMeetingInfo on the ack. Status is an enum nested in BroadcastReq.
 */
public abstract interface BibiProtoApplication$BroadcastReqOrBuilder
		extends MessageOrBuilder {
	public abstract String getBroadcastId();

	public abstract ByteString getBroadcastIdBytes();

	public abstract BibiProtoApplication$MessageClassified getClassified();

	public abstract String getFromUid();

	public abstract ByteString getFromUidBytes();

	public abstract BibiProtoApplication$MeetingInfo getInfo();

	public abstract BibiProtoApplication$MeetingInfoOrBuilder getInfoOrBuilder();

	public abstract String getRemoteUid();

	public abstract ByteString getRemoteUidBytes();

	public abstract String getRequestId();

	public abstract ByteString getRequestIdBytes();

	public abstract BibiProtoApplication$BroadcastReq$BroadcastStatus
			getStatus();

	public abstract String getViewTarget();

	public abstract ByteString getViewTargetBytes();

	public abstract boolean hasBroadcastId();

	public abstract boolean hasClassified();

	public abstract boolean hasFromUid();

	public abstract boolean hasInfo();

	public abstract boolean hasRemoteUid();

	public abstract boolean hasRequestId();

	public abstract boolean hasStatus();

	public abstract boolean hasViewTarget();
}
