package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ProtocolStringList;

/**
 * Read-only view shared by the read-ack message and its builder. Optional and required fields have
 * has methods to tell unset from default. The repeated readMessageIds field has none, so check its
 * count instead. The String getters decode UTF-8, while the Bytes getters return the stored bytes
 * unchanged.
 */
public interface BibiProtoApplication$MessageReadAckOrBuilder
    extends MessageOrBuilder {

  // optional .protoc.MessageClassified classified = 1;
  /**
   * <code>optional .protoc.MessageClassified classified = 1;</code>
   */
  boolean hasClassified();
  /**
   * <code>optional .protoc.MessageClassified classified = 1;</code>
   */
  BibiProtoApplication$MessageClassified getClassified();

  // required string fromUid = 2;
  /**
   * <code>required string fromUid = 2;</code>
   */
  boolean hasFromUid();
  /**
   * <code>required string fromUid = 2;</code>
   */
  String getFromUid();
  /**
   * <code>required string fromUid = 2;</code>
   */
  ByteString
      getFromUidBytes();

  // required string remoteUid = 3;
  /**
   * <code>required string remoteUid = 3;</code>
   */
  boolean hasRemoteUid();
  /**
   * <code>required string remoteUid = 3;</code>
   */
  String getRemoteUid();
  /**
   * <code>required string remoteUid = 3;</code>
   */
  ByteString
      getRemoteUidBytes();

  // repeated string readMessageIds = 4;
  /**
   * <code>repeated string readMessageIds = 4;</code>
   */
  ProtocolStringList
      getReadMessageIdsList();
  /**
   * <code>repeated string readMessageIds = 4;</code>
   */
  int getReadMessageIdsCount();
  /**
   * <code>repeated string readMessageIds = 4;</code>
   */
  String getReadMessageIds(int index);
  /**
   * <code>repeated string readMessageIds = 4;</code>
   */
  ByteString
      getReadMessageIdsBytes(int index);

  // required string readId = 5;
  /**
   * <code>required string readId = 5;</code>
   */
  boolean hasReadId();
  /**
   * <code>required string readId = 5;</code>
   */
  String getReadId();
  /**
   * <code>required string readId = 5;</code>
   */
  ByteString
      getReadIdBytes();
}
