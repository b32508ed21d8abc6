package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.Internal;

final class BibiProtoApplication$BroadcastReq$BroadcastStatus$1
  implements Internal.EnumLiteMap<BibiProtoApplication$BroadcastReq$BroadcastStatus>
{
  /**
   * Returns null for numbers with no constant, such as 3 or 299.
   */
  public BibiProtoApplication$BroadcastReq$BroadcastStatus findValueByNumber(int number)
  {
    return BibiProtoApplication$BroadcastReq$BroadcastStatus.valueOf(number);
  }
}
