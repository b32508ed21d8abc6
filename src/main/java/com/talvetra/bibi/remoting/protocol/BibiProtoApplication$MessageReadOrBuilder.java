package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ProtocolStringList;

/**
 * Read view with the same fields as the read ack plus three unread counters. For each counter, its
 * has method tells an unset value apart from an explicit zero.
 */
public interface BibiProtoApplication$MessageReadOrBuilder
    extends MessageOrBuilder {

  boolean hasClassified();

  BibiProtoApplication$MessageClassified getClassified();

  boolean hasFromUid();

  String getFromUid();

  ByteString
      getFromUidBytes();

  boolean hasRemoteUid();

  String getRemoteUid();

  ByteString
      getRemoteUidBytes();

  ProtocolStringList
      getReadMessageIdsList();

  int getReadMessageIdsCount();

  String getReadMessageIds(int index);

  ByteString
      getReadMessageIdsBytes(int index);

  boolean hasGroupUnreadCount();

  int getGroupUnreadCount();

  boolean hasNewsUnreadCount();

  int getNewsUnreadCount();

  boolean hasUnreadCount();

  int getUnreadCount();

  boolean hasReadId();

  String getReadId();

  ByteString
      getReadIdBytes();
}
