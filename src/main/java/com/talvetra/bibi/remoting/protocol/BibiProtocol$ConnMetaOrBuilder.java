package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Shared read view of the message and its builder. Each has-method reports whether a field was
 * set, while the getter returns the field's default when it was not.
 */
public interface BibiProtocol$ConnMetaOrBuilder extends MessageOrBuilder {
   boolean hasUid();

   String getUid();

   ByteString getUidBytes();

   boolean hasDeviceType();

   BibiProtocol$ConnMeta$DeviceType getDeviceType();

   boolean hasVersion();

   int getVersion();

   boolean hasDeviceInfo();

   String getDeviceInfo();

   ByteString getDeviceInfoBytes();

   boolean hasSessionId();

   String getSessionId();

   ByteString getSessionIdBytes();

   boolean hasClientFlag();

   String getClientFlag();

   ByteString getClientFlagBytes();

   boolean hasAuthVersion();

   int getAuthVersion();

   boolean hasLuaVersion();

   int getLuaVersion();

   boolean hasServerPkVersion();

   int getServerPkVersion();

   boolean hasPublicKey();

   ByteString getPublicKey();

   boolean hasNetType();

   BibiProtocol$NetType getNetType();
}
