package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.Descriptors$EnumDescriptor;
import com.google.protobuf.Descriptors$EnumValueDescriptor;
import com.google.protobuf.Internal$EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * <pre>
 * 消息在数据库中的分类
 * </pre>
 *
 * Protobuf enum {@code protoc.MessageClassified}
 */
public enum BibiProtoApplication$MessageClassified
        implements ProtocolMessageEnum {
    /**
     * <pre>
     *单聊
     * </pre>
     *
     * <code>P2P = 0;</code>
     */
    P2P(0, 0),
    /**
     * <pre>
     * 聊天室 群聊
     * </pre>
     *
     * <code>Group = 1;</code>
     */
    Group(1, 1),
    /**
     * <code>Unknown_MessageClassified = 100;</code>
     */
    Unknown_MessageClassified(2, 100),
    ;

    /**
     * <pre>
     *单聊
     * </pre>
     *
     * <code>P2P = 0;</code>
     */
    public static final int P2P_VALUE = 0;
    /**
     * <pre>
     * 聊天室 群聊
     * </pre>
     *
     * <code>Group = 1;</code>
     */
    public static final int Group_VALUE = 1;
    /**
     * <code>Unknown_MessageClassified = 100;</code>
     */
    public static final int Unknown_MessageClassified_VALUE = 100;


    /**
     * This is the wire number, which can differ from the declaration position:
     * Unknown_MessageClassified is at index 2 but is numbered 100.
     */
    public final int getNumber() { return value; }

    /**
     * Returns null for numbers that are not listed, such as 2 or 99, so callers must check for
     * null.
     */
    public static BibiProtoApplication$MessageClassified valueOf(int value) {
        switch (value) {
            case 0: return P2P;
            case 1: return Group;
            case 100: return Unknown_MessageClassified;
            default: return null;
        }
    }

    public static Internal$EnumLiteMap<BibiProtoApplication$MessageClassified>
    internalGetValueMap() {
        return internalValueMap;
    }
    private static Internal$EnumLiteMap<BibiProtoApplication$MessageClassified>
            internalValueMap =
            new BibiProtoApplication$MessageClassified$1();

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
        // Relies on this enum being the first enum declared in the file descriptor.
        return BibiProtoApplication.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached because values() returns a new array on each call.
     */
    private static final BibiProtoApplication$MessageClassified[] VALUES = values();

    public static BibiProtoApplication$MessageClassified valueOf(
            Descriptors$EnumValueDescriptor desc) {
        // A descriptor from another enum type would index the wrong constants, so it is rejected.
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException(
                    "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
    }

    private final int index;
    private final int value;

    private BibiProtoApplication$MessageClassified(int index, int value) {
        this.index = index;
        this.value = value;
    }
}
