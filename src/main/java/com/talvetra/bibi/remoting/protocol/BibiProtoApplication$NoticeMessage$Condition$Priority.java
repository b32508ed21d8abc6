package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

    /**
     * Numbering starts at 1, so the index and the wire number differ for every constant.
     */
    public enum BibiProtoApplication$NoticeMessage$Condition$Priority
        implements ProtocolMessageEnum {
      TIME(0, 1),
      COUNT(1, 2),
      /**
       * The name is kept as spelled. Its number is 100 and its index is 2.
       */
      DEAULT(2, 100),
      ;

      public static final int TIME_VALUE = 1;
      public static final int COUNT_VALUE = 2;
      public static final int DEAULT_VALUE = 100;


      public final int getNumber() { return value; }

      /**
       * Returns null for 0 and for any other unlisted number, because no constant uses them.
       */
      public static BibiProtoApplication$NoticeMessage$Condition$Priority valueOf(int value) {
        switch (value) {
          case 1: return TIME;
          case 2: return COUNT;
          case 100: return DEAULT;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<BibiProtoApplication$NoticeMessage$Condition$Priority>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static Internal.EnumLiteMap<BibiProtoApplication$NoticeMessage$Condition$Priority>
          internalValueMap =
            new Internal.EnumLiteMap<BibiProtoApplication$NoticeMessage$Condition$Priority>() {
              public BibiProtoApplication$NoticeMessage$Condition$Priority findValueByNumber(int number) {
                return BibiProtoApplication$NoticeMessage$Condition$Priority.valueOf(number);
              }
            };

      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // This is the first enum declared inside Condition, so reordering those declarations
        // changes the result.
        return BibiProtoApplication$NoticeMessage$Condition.getDescriptor().getEnumTypes().get(0);
      }

      private static final BibiProtoApplication$NoticeMessage$Condition$Priority[] VALUES = values();

      public static BibiProtoApplication$NoticeMessage$Condition$Priority valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        // Relies on the constant order matching the descriptor's value order.
        return VALUES[desc.getIndex()];
      }

      private final int index;
      private final int value;

      private BibiProtoApplication$NoticeMessage$Condition$Priority(int index, int value) {
        this.index = index;
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:protoc.NoticeMessage.Condition.Priority)
    }
