package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.Descriptors$EnumDescriptor;
import com.google.protobuf.Descriptors$EnumValueDescriptor;
import com.google.protobuf.Internal$EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * The first constructor argument is the position in the descriptor; the second is the wire number.
 * Unknown_NewsType sits at position 2 but has wire number 300.
 */
public enum BibiProtoApplication$News$NewsType
    implements ProtocolMessageEnum {
    AddFriend(0, 0),
    RemoveFriend(1, 1),
    Unknown_NewsType(2, 300),
;

    public final int getNumber() { return value; }

    /**
     * Maps wire numbers only. Any number not listed, such as 2 or 299, yields null.
     */
    public static BibiProtoApplication$News$NewsType valueOf(int value) {
        switch (value) {
            case 0: return AddFriend;
            case 1: return RemoveFriend;
            case 300: return Unknown_NewsType;
            default: return null;
        }
    }

    public static Internal$EnumLiteMap<BibiProtoApplication$News$NewsType>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static Internal$EnumLiteMap<BibiProtoApplication$News$NewsType>
            internalValueMap =
            new Internal$EnumLiteMap<BibiProtoApplication$News$NewsType>() {
                public BibiProtoApplication$News$NewsType findValueByNumber(int number) {
                    return BibiProtoApplication$News$NewsType.valueOf(number);
                }
            };

    public final Descriptors$EnumValueDescriptor
    getValueDescriptor() {
        return getDescriptor().getValues().get(index);
    }
    public final Descriptors$EnumDescriptor
    getDescriptorForType() {
        return getDescriptor();
    }
    public static final Descriptors$EnumDescriptor
    getDescriptor() {
        // Assumes NewsType is the first enum declared inside News.
        return BibiProtoApplication$News.getDescriptor().getEnumTypes().get(0);
    }

    private static final BibiProtoApplication$News$NewsType[] VALUES = values();

    /**
     * Looks up by descriptor position, so declaration order here must match the order in the
     * descriptor.
     */
    public static BibiProtoApplication$News$NewsType valueOf(
            Descriptors$EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
    }

    private final int index;
    private final int value;

    private BibiProtoApplication$News$NewsType(int index, int value) {
        this.index = index;
        this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:protoc.News.NewsType)

    public static final int AddFriend_VALUE = 0;
    public static final int RemoveFriend_VALUE = 1;
    public static final int Unknown_NewsType_VALUE = 300;

}
