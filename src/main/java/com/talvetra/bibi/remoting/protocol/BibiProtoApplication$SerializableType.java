package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.Descriptors$EnumDescriptor;
import com.google.protobuf.Descriptors$EnumValueDescriptor;
import com.google.protobuf.Internal$EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;

  /**
   * Protobuf enum {@code protoc.SerializableType}
   */
  public enum BibiProtoApplication$SerializableType
      implements ProtocolMessageEnum {
    /**
     * <code>ProtocolBuffer = 0;</code>
     */
    ProtocolBuffer(0, 0),
    /**
     * <code>Json = 1;</code>
     */
    Json(1, 1),
    ;

    /**
     * <code>ProtocolBuffer = 0;</code>
     */
    public static final int ProtocolBuffer_VALUE = 0;
    /**
     * <code>Json = 1;</code>
     */
    public static final int Json_VALUE = 1;


    public final int getNumber() { return value; }

    /**
     * Returns null, not an exception, for unknown numbers. Callers must handle null, as the
     * message parsers do by keeping the value as an unknown field.
     */
    public static BibiProtoApplication$SerializableType valueOf(int value) {
      switch (value) {
        case 0: return ProtocolBuffer;
        case 1: return Json;
        default: return null;
      }
    }

    public static Internal$EnumLiteMap<BibiProtoApplication$SerializableType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static Internal$EnumLiteMap<BibiProtoApplication$SerializableType>
        internalValueMap =
          new BibiProtoApplication$SerializableType$1();

    public final Descriptors$EnumValueDescriptor
        getValueDescriptor() {
      // index is the position in the descriptor's value list and value is the wire number. They
      // are equal here but need not be.
      return getDescriptor().getValues().get(index);
    }
    public final Descriptors$EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors$EnumDescriptor
        getDescriptor() {
      // This is the third enum type declared in the schema file. Reordering the enums there
      // changes this index.
      return BibiProtoApplication.getDescriptor().getEnumTypes().get(2);
    }

    /**
     * Cached because values() returns a new copy of the array on every call.
     */
    private static final BibiProtoApplication$SerializableType[] VALUES = values();

    public static BibiProtoApplication$SerializableType valueOf(
        Descriptors$EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // Relies on the declaration order here matching the descriptor's value order.
      return VALUES[desc.getIndex()];
    }

    private final int index;
    private final int value;

    private BibiProtoApplication$SerializableType(int index, int value) {
      this.index = index;
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:protoc.SerializableType)
  }
