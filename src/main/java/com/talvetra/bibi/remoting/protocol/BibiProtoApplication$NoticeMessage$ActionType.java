package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

  /**
   * The first constructor argument is the position in the descriptor's value list. The second is
   * the wire number returned by getNumber().
   */
  public enum BibiProtoApplication$NoticeMessage$ActionType
      implements ProtocolMessageEnum {
    ScreenShot(0, 0),
    SaveMessage(1, 1),
    Typing(2, 2),
    Normal(3, 3),
    Group(4, 4),
    BlackHole(5, 5),
    CleanSession(6, 6),
    /**
     * The index (7) and the number (1000) differ here. Use getNumber() for the wire and index only
     * for descriptor lookup.
     */
    UnKnown_ActionType(7, 1000),
    ;

    public static final int ScreenShot_VALUE = 0;
    public static final int SaveMessage_VALUE = 1;
    public static final int Typing_VALUE = 2;
    public static final int Normal_VALUE = 3;
    public static final int Group_VALUE = 4;
    public static final int BlackHole_VALUE = 5;
    public static final int CleanSession_VALUE = 6;
    public static final int UnKnown_ActionType_VALUE = 1000;


    public final int getNumber() { return value; }

    /**
     * Returns null for any number not listed, e.g. 7 or 999, so callers must handle null.
     */
    public static BibiProtoApplication$NoticeMessage$ActionType valueOf(int value) {
      switch (value) {
        case 0: return ScreenShot;
        case 1: return SaveMessage;
        case 2: return Typing;
        case 3: return Normal;
        case 4: return Group;
        case 5: return BlackHole;
        case 6: return CleanSession;
        case 1000: return UnKnown_ActionType;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<BibiProtoApplication$NoticeMessage$ActionType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static Internal.EnumLiteMap<BibiProtoApplication$NoticeMessage$ActionType>
        internalValueMap =
          new Internal.EnumLiteMap<BibiProtoApplication$NoticeMessage$ActionType>() {
            public BibiProtoApplication$NoticeMessage$ActionType findValueByNumber(int number) {
              return BibiProtoApplication$NoticeMessage$ActionType.valueOf(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Looks up by declaration index, not by wire number.
      return getDescriptor().getValues().get(index);
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // This is the first enum declared inside NoticeMessage, so reordering those declarations
      // changes the result.
      return BibiProtoApplication$NoticeMessage.getDescriptor().getEnumTypes().get(0);
    }

    private static final BibiProtoApplication$NoticeMessage$ActionType[] VALUES = values();

    public static BibiProtoApplication$NoticeMessage$ActionType valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Identity comparison: a descriptor from any other enum type is rejected.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // Relies on the constant order matching the descriptor's value order.
      return VALUES[desc.getIndex()];
    }

    private final int index;
    private final int value;

    private BibiProtoApplication$NoticeMessage$ActionType(int index, int value) {
      this.index = index;
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:protoc.NoticeMessage.ActionType)
  }
