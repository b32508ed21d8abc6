package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Shared read access for the message and its builder. getTargetId and getTargetIdBytes return the
 * same field as text or as UTF-8 bytes.
 */
public abstract interface BibiProtoApplication$SyncDataPacket$SyncMarkOrBuilder
  extends MessageOrBuilder
{
  public abstract boolean hasClassified();
  
  public abstract BibiProtoApplication$MessageClassified getClassified();
  
  public abstract boolean hasLastVersion();
  
  public abstract long getLastVersion();
  
  public abstract boolean hasTargetId();
  
  public abstract String getTargetId();
  
  public abstract ByteString getTargetIdBytes();
}
