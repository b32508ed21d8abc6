package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * index is the position in the descriptor's value list, and value is the wire number. They differ
 * only for Unknown_NewsType: index 3, value 300.
 */
public enum BibiProtoApplication$BroadcastReq$BroadcastStatus
  implements ProtocolMessageEnum
{
  OPEN(0, 0),
  CLOSE(1, 1),
  ENTER(2, 2),
  Unknown_NewsType(3, 300);

  private BibiProtoApplication$BroadcastReq$BroadcastStatus(int index, int value)
  {
    this.index = index;
    this.value = value;
  }

  public final int getNumber()
  {
    return this.value;
  }

  /**
   * Returns null for any number other than 0, 1, 2 and 300. Callers must handle that case.
   */
  public static BibiProtoApplication$BroadcastReq$BroadcastStatus valueOf(int value)
  {
    switch (value)
    {
    case 0:
      return OPEN;
    case 1:
      return CLOSE;
    case 2:
      return ENTER;
    case 300:
      return Unknown_NewsType;
    }
    return null;
  }

  public static Internal.EnumLiteMap<BibiProtoApplication$BroadcastReq$BroadcastStatus> internalGetValueMap()
  {
    return internalValueMap;
  }

  public final Descriptors.EnumValueDescriptor getValueDescriptor()
  {
    // Relies on the constant order matching the descriptor's value order. Reordering the constants
    // breaks this lookup.
    return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.index);
  }

  public final Descriptors.EnumDescriptor getDescriptorForType()
  {
    return getDescriptor();
  }

  public static final Descriptors.EnumDescriptor getDescriptor()
  {
    return (Descriptors.EnumDescriptor)BibiProtoApplication$BroadcastReq.getDescriptor().getEnumTypes().get(0);
  }

  public static BibiProtoApplication$BroadcastReq$BroadcastStatus valueOf(Descriptors.EnumValueDescriptor desc)
  {
    // Rejects descriptors from other enum types before using their index into VALUES.
    if (desc.getType() != getDescriptor()) {
      throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }
    return VALUES[desc.getIndex()];
  }

  static
  {
    internalValueMap = new BibiProtoApplication$BroadcastReq$BroadcastStatus$1();
    // Cached once, because values() returns a new array on every call.
    VALUES = values();
  }

  private final int index;
  private final int value;
  public static final int OPEN_VALUE = 0;
  public static final int CLOSE_VALUE = 1;
  public static final int ENTER_VALUE = 2;
  public static final int Unknown_NewsType_VALUE = 300;
  private static Internal.EnumLiteMap<BibiProtoApplication$BroadcastReq$BroadcastStatus> internalValueMap;
  private static final BibiProtoApplication$BroadcastReq$BroadcastStatus[] VALUES;
}
