package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.Internal$EnumLiteMap;

/**
 * Wire-number lookup used by protobuf. It returns null for numbers that match no OnlineStatus
 * constant.
 */
final class BibiProtoApplication$OnlineReq$OnlineStatus$1 implements Internal$EnumLiteMap<BibiProtoApplication$OnlineReq$OnlineStatus> {
    BibiProtoApplication$OnlineReq$OnlineStatus$1() {
    }

    @Override
    public BibiProtoApplication$OnlineReq$OnlineStatus findValueByNumber(int number) {
        return BibiProtoApplication$OnlineReq$OnlineStatus.valueOf(number);
    }
}
