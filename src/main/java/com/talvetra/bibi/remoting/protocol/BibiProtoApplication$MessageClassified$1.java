package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.Internal$EnumLiteMap;

final class BibiProtoApplication$MessageClassified$1 implements Internal$EnumLiteMap<BibiProtoApplication$MessageClassified> {

    /**
     * Numbers that are not listed map to null, the same as valueOf(int).
     */
    public BibiProtoApplication$MessageClassified findValueByNumber(int i) {
        return BibiProtoApplication$MessageClassified.valueOf(i);
    }

}
