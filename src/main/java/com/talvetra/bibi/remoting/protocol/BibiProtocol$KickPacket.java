package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors$Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage$Builder;
import com.google.protobuf.GeneratedMessage$BuilderParent;
import com.google.protobuf.GeneratedMessage$FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet$Builder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Message with five fields, all of which isInitialized requires. The nested csp must also be
 * initialized itself.
 */
public final class BibiProtocol$KickPacket
  extends GeneratedMessage
  implements BibiProtocol$KickPacketOrBuilder
{
  private static final long serialVersionUID = 0L;
  public static Parser<BibiProtocol$KickPacket> PARSER = new BibiProtocol$KickPacket$1();
  private static final BibiProtocol$KickPacket defaultInstance = new BibiProtocol$KickPacket(true);
  private final UnknownFieldSet unknownFields;
  
  private BibiProtocol$KickPacket(GeneratedMessage$Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  
  private BibiProtocol$KickPacket(boolean noInit)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }
  
  public static BibiProtocol$KickPacket getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public BibiProtocol$KickPacket getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  
  /**
   * Tags are number << 3 | wire type. 10, 18 and 34 are fields 1, 2 and 4, length-delimited (type
   * 2). 24 is field 3 as a varint. 42 is field 5, a nested message.
   */
  private BibiProtocol$KickPacket(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
  {
    initFields();
    
    UnknownFieldSet$Builder unknownFields = UnknownFieldSet.newBuilder();
    boolean done = false;
    try
    {
      while (!done) {
        int tag = input.readTag();
        switch (tag)
        {
        case 0: 
          done = true;
          break;
        default: 
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
            done = true;
          }
          break;
        case 10: 
        {
          // Keeps the raw bytes. They are decoded to a String only when getUid is first called.
          ByteString bs = input.readBytes();
          this.bitField0_ |= 0x1;
          this.uid_ = bs;
          break;
        }
        case 18: 
        {
          ByteString bs = input.readBytes();
          this.bitField0_ |= 0x2;
          this.remoteHostPort_ = bs;
          break;
        }
        case 24: 
          this.bitField0_ |= 0x4;
          this.version_ = input.readInt64();
          break;
        case 34: 
          this.bitField0_ |= 0x8;
          this.usession_ = input.readBytes();
          break;
        case 42: 
          // A repeated field 5 merges into the csp already read instead of replacing it.
          // buildPartial does not throw on missing required fields; isInitialized checks them
          // later.
          BibiProtocol$ConnStatusPacket$Builder subBuilder = null;
          if ((this.bitField0_ & 0x10) == 16) {
            subBuilder = this.csp_.toBuilder();
          }
          this.csp_ = input.readMessage(BibiProtocol$ConnStatusPacket.PARSER, extensionRegistry);
          if (subBuilder != null)
          {
            subBuilder.mergeFrom(this.csp_);
            this.csp_ = subBuilder.buildPartial();
          }
          // This is the last case, so control leaves the switch without a break. A case added
          // after it would need one.
          this.bitField0_ |= 0x10;
        }
      }
    }
    catch (InvalidProtocolBufferException e)
    {
      throw rethrow$(e.setUnfinishedMessage(this));
    }
    catch (IOException e)
    {
      throw rethrow$(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
    }
    finally
    {
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  
  public static final Descriptors$Descriptor getDescriptor()
  {
    return BibiProtocol.internal_static_protoc_KickPacket_descriptor;
  }
  
  protected GeneratedMessage$FieldAccessorTable internalGetFieldAccessorTable()
  {
    return BibiProtocol.internal_static_protoc_KickPacket_fieldAccessorTable.ensureFieldAccessorsInitialized(BibiProtocol$KickPacket.class, BibiProtocol$KickPacket$Builder.class);
  }
  
  public Parser<BibiProtocol$KickPacket> getParserForType()
  {
    return PARSER;
  }
  
  int bitField0_;
  public static final int UID_FIELD_NUMBER = 1;
  Object uid_;
  
  public boolean hasUid()
  {
    return (this.bitField0_ & 0x1) == 1;
  }
  
  /**
   * The decoded String replaces the bytes only when they are valid UTF-8. Invalid bytes are
   * decoded again on each call, and the raw bytes stay available to getUidBytes and writeTo as
   * received.
   */
  public String getUid()
  {
    Object ref = this.uid_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = (ByteString)ref;
    
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      this.uid_ = s;
    }
    return s;
  }
  
  /**
   * Encodes and caches the bytes in place of the String, so later size and write calls reuse the
   * same bytes.
   */
  public ByteString getUidBytes()
  {
    Object ref = this.uid_;
    if ((ref instanceof String))
    {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.uid_ = b;
      return b;
    }
    return (ByteString)ref;
  }
  
  public static final int REMOTEHOSTPORT_FIELD_NUMBER = 2;
  Object remoteHostPort_;
  
  public boolean hasRemoteHostPort()
  {
    return (this.bitField0_ & 0x2) == 2;
  }
  
  public String getRemoteHostPort()
  {
    Object ref = this.remoteHostPort_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = (ByteString)ref;
    
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      this.remoteHostPort_ = s;
    }
    return s;
  }
  
  public ByteString getRemoteHostPortBytes()
  {
    Object ref = this.remoteHostPort_;
    if ((ref instanceof String))
    {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.remoteHostPort_ = b;
      return b;
    }
    return (ByteString)ref;
  }
  
  public static final int VERSION_FIELD_NUMBER = 3;
  long version_;
  
  public boolean hasVersion()
  {
    return (this.bitField0_ & 0x4) == 4;
  }
  
  public long getVersion()
  {
    return this.version_;
  }
  
  public static final int USESSION_FIELD_NUMBER = 4;
  ByteString usession_;
  
  public boolean hasUsession()
  {
    return (this.bitField0_ & 0x8) == 8;
  }
  
  public ByteString getUsession()
  {
    return this.usession_;
  }
  
  public static final int CSP_FIELD_NUMBER = 5;
  BibiProtocol$ConnStatusPacket csp_;
  
  public boolean hasCsp()
  {
    return (this.bitField0_ & 0x10) == 16;
  }
  
  /**
   * If field 5 was never parsed, this returns the default instance set in initFields.
   */
  public BibiProtocol$ConnStatusPacket getCsp()
  {
    return this.csp_;
  }
  
  public BibiProtocol$ConnStatusPacketOrBuilder getCspOrBuilder()
  {
    return this.csp_;
  }
  
  /**
   * Defaults: empty strings, empty bytes, version 0 and the default ConnStatusPacket. hasX still
   * reports false for these fields until a value is set.
   */
  private void initFields()
  {
    this.uid_ = "";
    this.remoteHostPort_ = "";
    this.version_ = 0L;
    this.usession_ = ByteString.EMPTY;
    this.csp_ = BibiProtocol$ConnStatusPacket.getDefaultInstance();
  }
  
  private byte memoizedIsInitialized = -1;
  
  /**
   * Fails on the first missing field. The result is cached, including the nested csp's answer.
   */
  public final boolean isInitialized()
  {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }
    if (!hasUid())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasRemoteHostPort())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasVersion())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasUsession())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasCsp())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!getCsp().isInitialized())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // The size of csp is computed and cached here first, so writeMessage can take csp's length
    // prefix from that cache. Fields are written in field-number order.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeBytes(1, getUidBytes());
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeBytes(2, getRemoteHostPortBytes());
    }
    if ((this.bitField0_ & 0x4) == 4) {
      output.writeInt64(3, this.version_);
    }
    if ((this.bitField0_ & 0x8) == 8) {
      output.writeBytes(4, this.usession_);
    }
    if ((this.bitField0_ & 0x10) == 16) {
      output.writeMessage(5, this.csp_);
    }
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSerializedSize = -1;
  
  public int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      // For example, uid "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
      size += CodedOutputStream.computeBytesSize(1, getUidBytes());
    }
    if ((this.bitField0_ & 0x2) == 2) {
      size += CodedOutputStream.computeBytesSize(2, getRemoteHostPortBytes());
    }
    if ((this.bitField0_ & 0x4) == 4) {
      size += CodedOutputStream.computeInt64Size(3, this.version_);
    }
    if ((this.bitField0_ & 0x8) == 8) {
      size += CodedOutputStream.computeBytesSize(4, this.usession_);
    }
    if ((this.bitField0_ & 0x10) == 16) {
      // Counts the tag, the varint length prefix and csp's own serialized size.
      size += CodedOutputStream.computeMessageSize(5, this.csp_);
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }
  
  protected Object writeReplace()
  {
    return super.writeReplace();
  }
  
  public static BibiProtocol$KickPacket parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }
  
  public static BibiProtocol$KickPacket parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static BibiProtocol$KickPacket parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }
  
  public static BibiProtocol$KickPacket parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static BibiProtocol$KickPacket parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input);
  }
  
  public static BibiProtocol$KickPacket parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static BibiProtocol$KickPacket parseDelimitedFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(input);
  }
  
  public static BibiProtocol$KickPacket parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  
  public static BibiProtocol$KickPacket parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input);
  }
  
  public static BibiProtocol$KickPacket parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static BibiProtocol$KickPacket$Builder newBuilder()
  {
    return BibiProtocol$KickPacket$Builder.create();
  }
  
  public BibiProtocol$KickPacket$Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  public static BibiProtocol$KickPacket$Builder newBuilder(BibiProtocol$KickPacket prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }
  
  public BibiProtocol$KickPacket$Builder toBuilder()
  {
    return newBuilder(this);
  }
  
  protected BibiProtocol$KickPacket$Builder newBuilderForType(GeneratedMessage$BuilderParent parent)
  {
    BibiProtocol$KickPacket$Builder builder = new BibiProtocol$KickPacket$Builder(parent);
    return builder;
  }
  
  static
  {
    defaultInstance.initFields();
  }
  
  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
    throws T
  {
    throw (T)thrown;
  }
}
