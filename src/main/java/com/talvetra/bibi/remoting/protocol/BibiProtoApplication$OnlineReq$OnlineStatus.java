package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.Descriptors$EnumDescriptor;
import com.google.protobuf.Descriptors$EnumValueDescriptor;
import com.google.protobuf.Internal$EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * index is the position in the enum descriptor's value list, and value is the wire number. They
 * differ for Unknown_NewsType, whose index is 2 and number is 300.
 */
public enum BibiProtoApplication$OnlineReq$OnlineStatus implements ProtocolMessageEnum {
    ONLINE(0, 0),
    OFFLINE(1, 1),
    Unknown_NewsType(2, 300);

    public static final int ONLINE_VALUE = 0;
    public static final int OFFLINE_VALUE = 1;
    public static final int Unknown_NewsType_VALUE = 300;
    private static Internal$EnumLiteMap<BibiProtoApplication$OnlineReq$OnlineStatus> internalValueMap = new BibiProtoApplication$OnlineReq$OnlineStatus$1();
    /**
     * Cached because values() returns a new array on every call.
     */
    private static final BibiProtoApplication$OnlineReq$OnlineStatus[] VALUES = values();
    private final int index;
    private final int value;

    private BibiProtoApplication$OnlineReq$OnlineStatus(int index, int value) {
        this.index = index;
        this.value = value;
    }

    /**
     * Any number other than 0, 1 or 300 gives null, which callers must handle.
     */
    public static BibiProtoApplication$OnlineReq$OnlineStatus valueOf(int value) {
        switch (value) {
            case 0:
                return ONLINE;
            case 1:
                return OFFLINE;
            case 300:
                return Unknown_NewsType;
            default:
                return null;
        }
    }

    public static Internal$EnumLiteMap<BibiProtoApplication$OnlineReq$OnlineStatus> internalGetValueMap() {
        return internalValueMap;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    @Override
    public final Descriptors$EnumValueDescriptor getValueDescriptor() {
        // Looks up by index, not by wire number. Looking up 300 would be out of range.
        return getDescriptor().getValues().get(this.index);
    }

    @Override
    public final Descriptors$EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    public static final Descriptors$EnumDescriptor getDescriptor() {
        return BibiProtoApplication$OnlineReq.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Rejects descriptors from another enum type. VALUES is indexed by descriptor index, so the
     * constants must stay declared in descriptor order.
     */
    public static BibiProtoApplication$OnlineReq$OnlineStatus valueOf(Descriptors$EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        } else {
            return VALUES[desc.getIndex()];
        }
    }
}
