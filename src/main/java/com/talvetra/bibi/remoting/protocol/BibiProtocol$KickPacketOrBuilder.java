package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by the message and its builder. uid and remoteHostPort come as both a String
 * and a ByteString. usession is available as bytes only.
 */
public abstract interface BibiProtocol$KickPacketOrBuilder
  extends MessageOrBuilder
{
  public abstract boolean hasUid();
  
  public abstract String getUid();
  
  public abstract ByteString getUidBytes();
  
  public abstract boolean hasRemoteHostPort();
  
  public abstract String getRemoteHostPort();
  
  public abstract ByteString getRemoteHostPortBytes();
  
  public abstract boolean hasVersion();
  
  public abstract long getVersion();
  
  public abstract boolean hasUsession();
  
  public abstract ByteString getUsession();
  
  public abstract boolean hasCsp();
  
  public abstract BibiProtocol$ConnStatusPacket getCsp();
  
  public abstract BibiProtocol$ConnStatusPacketOrBuilder getCspOrBuilder();
}
