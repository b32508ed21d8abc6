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
 * Immutable message with an optional classified enum (field 1), a type int32 (field 2) and a body
 * of bytes (field 3). Both type and body must be present for isInitialized to pass.
 */
public final class BibiProtoApplication$SyncDataPacket$DataEntry
  extends GeneratedMessage
  implements BibiProtoApplication$SyncDataPacket$DataEntryOrBuilder
{
  /**
   * Presence bits: 0x1 classified, 0x2 type, 0x4 body. A field counts as set only when its bit is
   * on, even if its value equals the default.
   */
  int bitField0_;
  public static final int CLASSIFIED_FIELD_NUMBER = 1;
  BibiProtoApplication$MessageClassified classified_;
  public static final int TYPE_FIELD_NUMBER = 2;
  int type_;
  public static final int BODY_FIELD_NUMBER = 3;
  ByteString body_;
  private final UnknownFieldSet unknownFields;
  
  private BibiProtoApplication$SyncDataPacket$DataEntry(GeneratedMessage$Builder<?> builder)
  {
    super(builder);
    // Unknown fields are taken over from the builder so they are written back out unchanged.
    this.unknownFields = builder.getUnknownFields();
  }
  
  /**
   * Used only for the default instance. Its fields stay unset until the static block calls
   * initFields.
   */
  private BibiProtoApplication$SyncDataPacket$DataEntry(boolean noInit)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }
  
  public static BibiProtoApplication$SyncDataPacket$DataEntry getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public BibiProtoApplication$SyncDataPacket$DataEntry getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  
  /**
   * Parses wire data. Fields that are absent keep the defaults from initFields, and a field that
   * appears twice keeps the last value read.
   */
  private BibiProtoApplication$SyncDataPacket$DataEntry(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    initFields();
    UnknownFieldSet$Builder unknownFields = UnknownFieldSet.newBuilder();
    boolean done = false;
    try
    {
      while (!done) {
        // A tag is (fieldNumber << 3) | wireType. So 8 is field 1 varint, 16 is field 2 varint,
        // and 26 is field 3 length-delimited (3 << 3 | 2). Tag 0 marks the end of input.
        int tag = input.readTag();
        switch (tag)
        {
        case 0: 
          done = true;
          break;
        default: 
          // Any other tag is kept in unknownFields. A false result means an end-group tag, which
          // also stops the loop.
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
            done = true;
          }
          break;
        case 8: 
          int rawValue = input.readEnum();
          BibiProtoApplication$MessageClassified value = BibiProtoApplication$MessageClassified.valueOf(rawValue);
          // A number outside the enum is kept as an unknown varint under field 1, so it is written
          // back out. hasClassified stays false and any earlier known value remains.
          if (value == null)
          {
            unknownFields.mergeVarintField(1, rawValue);
          }
          else
          {
            this.bitField0_ |= 0x1;
            this.classified_ = value;
          }
          break;
        case 16: 
          this.bitField0_ |= 0x2;
          this.type_ = input.readInt32();
          break;
        // This is the last case in the switch, so it needs no break.
        case 26: 
          this.bitField0_ |= 0x4;
          this.body_ = input.readBytes();
        }
      }
    }
    catch (InvalidProtocolBufferException e)
    {
      // The partly read message is attached to the error so callers can see what was parsed before
      // the failure.
      throw e.setUnfinishedMessage(this);
    }
    catch (IOException e)
    {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs on failure too, so the unfinished message also carries the unknown fields read so
      // far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  
  public static final Descriptors$Descriptor getDescriptor()
  {
    return BibiProtoApplication.internal_static_protoc_SyncDataPacket_DataEntry_descriptor;
  }
  
  protected GeneratedMessage$FieldAccessorTable internalGetFieldAccessorTable()
  {
    return BibiProtoApplication.internal_static_protoc_SyncDataPacket_DataEntry_fieldAccessorTable.ensureFieldAccessorsInitialized(BibiProtoApplication$SyncDataPacket$DataEntry.class, BibiProtoApplication$SyncDataPacket$DataEntry$Builder.class);
  }
  
  public Parser<BibiProtoApplication$SyncDataPacket$DataEntry> getParserForType()
  {
    return PARSER;
  }
  
  public boolean hasClassified()
  {
    return (this.bitField0_ & 0x1) == 1;
  }
  
  public BibiProtoApplication$MessageClassified getClassified()
  {
    return this.classified_;
  }
  
  public boolean hasType()
  {
    return (this.bitField0_ & 0x2) == 2;
  }
  
  public int getType()
  {
    return this.type_;
  }
  
  public boolean hasBody()
  {
    return (this.bitField0_ & 0x4) == 4;
  }
  
  public ByteString getBody()
  {
    return this.body_;
  }
  
  //初始化各字段
  private void initFields()
  {
    this.classified_ = BibiProtoApplication$MessageClassified.Unknown_MessageClassified;
    this.type_ = 0;
    this.body_ = ByteString.EMPTY;
  }
  
  /**
   * Tri-state cache: -1 not yet checked, 0 false, 1 true. Caching holds because the fields never
   * change after construction.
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
    // classified is optional; only type and body are required.
    if (!hasType())
    {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasBody())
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
    // Computes and caches the size first. The presence checks and field order below must match
    // getSerializedSize, or a length prefix taken from it would not match the bytes written.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeEnum(1, this.classified_.getNumber());
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeInt32(2, this.type_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      output.writeBytes(3, this.body_);
    }
    // Unknown fields go last, after the known fields in ascending number.
    getUnknownFields().writeTo(output);
  }
  
  /**
   * -1 means not yet computed; a real size is never negative.
   */
  private int memoizedSerializedSize = -1;
  
  public int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      size += CodedOutputStream.computeEnumSize(1, this.classified_.getNumber());
    }
    if ((this.bitField0_ & 0x2) == 2) {
      // For example, type_ = 150 costs 1 tag byte + 2 varint bytes = 3. A negative type_ is
      // sign-extended to 10 varint bytes, so -1 costs 11.
      size += CodedOutputStream.computeInt32Size(2, this.type_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      // This counts the tag byte, the varint length, then the bytes. A 5-byte body adds 1 + 1 + 5
      // = 7.
      size += CodedOutputStream.computeBytesSize(3, this.body_);
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }
  
  private static final long serialVersionUID = 0L;
  
  protected Object writeReplace()
  {
    return super.writeReplace();
  }
  
  public static BibiProtoApplication$SyncDataPacket$DataEntry parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }
  
  public static BibiProtoApplication$SyncDataPacket$DataEntry parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static BibiProtoApplication$SyncDataPacket$DataEntry parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }
  
  public static BibiProtoApplication$SyncDataPacket$DataEntry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static BibiProtoApplication$SyncDataPacket$DataEntry parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input);
  }
  
  public static BibiProtoApplication$SyncDataPacket$DataEntry parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static BibiProtoApplication$SyncDataPacket$DataEntry parseDelimitedFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(input);
  }
  
  public static BibiProtoApplication$SyncDataPacket$DataEntry parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  
  public static BibiProtoApplication$SyncDataPacket$DataEntry parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input);
  }
  
  public static BibiProtoApplication$SyncDataPacket$DataEntry parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static BibiProtoApplication$SyncDataPacket$DataEntry$Builder newBuilder()
  {
    return BibiProtoApplication$SyncDataPacket$DataEntry$Builder.create();
  }
  
  public BibiProtoApplication$SyncDataPacket$DataEntry$Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  public static BibiProtoApplication$SyncDataPacket$DataEntry$Builder newBuilder(BibiProtoApplication$SyncDataPacket$DataEntry prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }
  
  public BibiProtoApplication$SyncDataPacket$DataEntry$Builder toBuilder()
  {
    return newBuilder(this);
  }
  
  protected BibiProtoApplication$SyncDataPacket$DataEntry$Builder newBuilderForType(GeneratedMessage$BuilderParent parent)
  {
    BibiProtoApplication$SyncDataPacket$DataEntry$Builder builder = new BibiProtoApplication$SyncDataPacket$DataEntry$Builder(parent);
    return builder;
  }
  
  public static Parser<BibiProtoApplication$SyncDataPacket$DataEntry> PARSER = new BibiProtoApplication$SyncDataPacket$DataEntry$1();
  
  /**
   * Declared after PARSER. The noInit constructor leaves classified_ and body_ null until the
   * static block below runs.
   */
  private static final BibiProtoApplication$SyncDataPacket$DataEntry defaultInstance = new BibiProtoApplication$SyncDataPacket$DataEntry(true);
  
  static
  {
    defaultInstance.initFields();
  }
}
