package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read view shared by the message and its builder. The index getters take positions 0 to
 * getAccessPointsCount() - 1, in the order the points were added.
 */
public abstract interface BibiProtocol$ConnStatusPacketOrBuilder
  extends MessageOrBuilder
{
  public abstract boolean hasCode();
  
  public abstract int getCode();
  
  public abstract boolean hasFeedback();
  
  public abstract String getFeedback();
  
  public abstract ByteString getFeedbackBytes();
  
  public abstract boolean hasConnToken();
  
  public abstract String getConnToken();
  
  public abstract ByteString getConnTokenBytes();
  
  public abstract List<BibiProtocol$ConnStatusPacket$Point> getAccessPointsList();
  
  public abstract BibiProtocol$ConnStatusPacket$Point getAccessPoints(int index);
  
  public abstract int getAccessPointsCount();
  
  public abstract List<? extends BibiProtocol$ConnStatusPacket$PointOrBuilder> getAccessPointsOrBuilderList();
  
  public abstract BibiProtocol$ConnStatusPacket$PointOrBuilder getAccessPointsOrBuilder(int index);
}
