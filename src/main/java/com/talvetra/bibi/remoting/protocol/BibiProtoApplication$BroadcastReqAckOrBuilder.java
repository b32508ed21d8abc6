package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by the message and its builder. The has methods report presence, while the
 * get methods return the default value when a field is absent.
 */
public abstract interface BibiProtoApplication$BroadcastReqAckOrBuilder
		extends MessageOrBuilder {
	public abstract BibiProtoApplication$MessageClassified getClassified();

	public abstract int getCode();

	public abstract String getFeedback();

	public abstract ByteString getFeedbackBytes();

	public abstract String getFromUid();

	public abstract ByteString getFromUidBytes();

	public abstract BibiProtoApplication$MeetingInfo getMeetingInfo();

	public abstract BibiProtoApplication$MeetingInfoOrBuilder
			getMeetingInfoOrBuilder();

	public abstract String getRemoteUid();

	public abstract ByteString getRemoteUidBytes();

	public abstract String getRequestId();

	public abstract ByteString getRequestIdBytes();

	public abstract boolean hasClassified();

	public abstract boolean hasCode();

	public abstract boolean hasFeedback();

	public abstract boolean hasFromUid();

	public abstract boolean hasMeetingInfo();

	public abstract boolean hasRemoteUid();

	public abstract boolean hasRequestId();
}
