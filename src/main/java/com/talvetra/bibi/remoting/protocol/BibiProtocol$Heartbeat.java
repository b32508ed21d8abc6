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
 * Message with an int64 timestamp (field 1) and an int32 version (field 2). Only the timestamp is
 * required by isInitialized.
 */
public final class BibiProtocol$Heartbeat
  extends GeneratedMessage
  implements BibiProtocol$HeartbeatOrBuilder
{
  private static final long serialVersionUID = 0L;
  public static Parser<BibiProtocol$Heartbeat> PARSER = new BibiProtocol$Heartbeat$1();
  /**
   * Built with the no-init constructor. Its fields get their defaults in the static block below,
   * which runs after this assignment because static initializers run in textual order.
   */
  private static final BibiProtocol$Heartbeat defaultInstance = new BibiProtocol$Heartbeat(true);
  private final UnknownFieldSet unknownFields;
  
  private BibiProtocol$Heartbeat(GeneratedMessage$Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  
  private BibiProtocol$Heartbeat(boolean noInit)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }
  
  public static BibiProtocol$Heartbeat getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public BibiProtocol$Heartbeat getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  
  /**
   * Parses one message from the stream. A tag packs the field number and wire type as number << 3
   * | type: 8 is field 1 as a varint (1 << 3 | 0) and 16 is field 2 (2 << 3 | 0). Tag 0 means the
   * input has ended.
   */
  private BibiProtocol$Heartbeat(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
          // Fields not known here are kept, so a re-serialized message still carries them. A false
          // return means an end-group tag was read, which also ends this message.
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
            done = true;
          }
          break;
        case 8: 
          // If a field number appears twice, the later value overwrites the earlier one.
          this.bitField0_ |= 0x1;
          this.timestamp_ = input.readInt64();
          break;
        case 16: 
          this.bitField0_ |= 0x2;
          this.version_ = input.readInt32();
        }
      }
    }
    catch (InvalidProtocolBufferException e)
    {
      // Attaches the partly parsed message so a caller can see what was read before the failure.
      throw rethrow$(e.setUnfinishedMessage(this));
    }
    catch (IOException e)
    {
      throw rethrow$(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
    }
    finally
    {
      // Runs on success and on failure, so even an unfinished message has a built unknown-field
      // set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  
  public static final Descriptors$Descriptor getDescriptor()
  {
    return BibiProtocol.internal_static_protoc_Heartbeat_descriptor;
  }
  
  protected GeneratedMessage$FieldAccessorTable internalGetFieldAccessorTable()
  {
    return BibiProtocol.internal_static_protoc_Heartbeat_fieldAccessorTable.ensureFieldAccessorsInitialized(BibiProtocol$Heartbeat.class, BibiProtocol$Heartbeat$Builder.class);
  }
  
  public Parser<BibiProtocol$Heartbeat> getParserForType()
  {
    return PARSER;
  }
  
  int bitField0_;
  public static final int TIMESTAMP_FIELD_NUMBER = 1;
  long timestamp_;
  
  public boolean hasTimestamp()
  {
    // Presence comes from the bit, not the value. An unset timestamp and an explicit 0 both return
    // 0 from getTimestamp.
    return (this.bitField0_ & 0x1) == 1;
  }
  
  public long getTimestamp()
  {
    return this.timestamp_;
  }
  
  public static final int VERSION_FIELD_NUMBER = 2;
  int version_;
  
  public boolean hasVersion()
  {
    return (this.bitField0_ & 0x2) == 2;
  }
  
  public int getVersion()
  {
    return this.version_;
  }
  
  private void initFields()
  {
    this.timestamp_ = 0L;
    this.version_ = 0;
  }
  
  /**
   * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true. The
   * message is immutable once built, so the answer never changes.
   */
  private byte memoizedIsInitialized = -1;
  
  public final boolean isInitialized()
  {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }
    if (!hasTimestamp())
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
    // Fills the size cache before any bytes are written.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeInt64(1, this.timestamp_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeInt32(2, this.version_);
    }
    getUnknownFields().writeTo(output);
  }
  
  private int memoizedSerializedSize = -1;
  
  /**
   * Cached after the first call; -1 means not computed. For example, timestamp 1 and version 2
   * each cost one tag byte plus one varint byte, 4 bytes in all. A negative version is
   * sign-extended to a 10-byte varint, 11 bytes with its tag.
   */
  public int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      size += CodedOutputStream.computeInt64Size(1, this.timestamp_);
    }
    if ((this.bitField0_ & 0x2) == 2) {
      size += CodedOutputStream.computeInt32Size(2, this.version_);
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }
  
  protected Object writeReplace()
  {
    return super.writeReplace();
  }
  
  public static BibiProtocol$Heartbeat parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }
  
  public static BibiProtocol$Heartbeat parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static BibiProtocol$Heartbeat parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }
  
  public static BibiProtocol$Heartbeat parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static BibiProtocol$Heartbeat parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input);
  }
  
  public static BibiProtocol$Heartbeat parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static BibiProtocol$Heartbeat parseDelimitedFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(input);
  }
  
  public static BibiProtocol$Heartbeat parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  
  public static BibiProtocol$Heartbeat parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input);
  }
  
  public static BibiProtocol$Heartbeat parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static BibiProtocol$Heartbeat$Builder newBuilder()
  {
    return BibiProtocol$Heartbeat$Builder.create();
  }
  
  public BibiProtocol$Heartbeat$Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  public static BibiProtocol$Heartbeat$Builder newBuilder(BibiProtocol$Heartbeat prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }
  
  public BibiProtocol$Heartbeat$Builder toBuilder()
  {
    return newBuilder(this);
  }
  
  protected BibiProtocol$Heartbeat$Builder newBuilderForType(GeneratedMessage$BuilderParent parent)
  {
    BibiProtocol$Heartbeat$Builder builder = new BibiProtocol$Heartbeat$Builder(parent);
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
