package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read view of a heartbeat. The has-methods tell an unset field apart from 0.
 */
public abstract interface BibiProtocol$HeartbeatOrBuilder
  extends MessageOrBuilder
{
  public abstract boolean hasTimestamp();
  
  public abstract long getTimestamp();
  
  public abstract boolean hasVersion();
  
  public abstract int getVersion();
}
