package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.Internal$EnumLiteMap;

final class BibiProtoApplication$MessageHeader$MessageType$1 implements Internal$EnumLiteMap<BibiProtoApplication$MessageHeader$MessageType> {

    public BibiProtoApplication$MessageHeader$MessageType findValueByNumber(int i) {
        // Numbers that are not listed map to null, the same as valueOf(int).
        return BibiProtoApplication$MessageHeader$MessageType.valueOf(i);
    }

}
