package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.Internal$EnumLiteMap;

/**
 * Looks up an enum constant by its wire number. It returns null for numbers the enum does not
 * define.
 */
final class BibiProtoApplication$SerializableType$1 implements Internal$EnumLiteMap<BibiProtoApplication$SerializableType> {
    public BibiProtoApplication$SerializableType findValueByNumber(int number) {
        return BibiProtoApplication$SerializableType.valueOf(number);
    }
}
