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
 * Immutable message with an optional classified enum (field 1), a lastVersion int64 (field 2) and
 * a targetId string (field 3). Only lastVersion is required.
 */
public final class BibiProtoApplication$SyncDataPacket$SyncMark
  extends GeneratedMessage
  implements BibiProtoApplication$SyncDataPacket$SyncMarkOrBuilder
{
  /**
   * Presence bits: 0x1 classified, 0x2 lastVersion, 0x4 targetId.
   */
  int bitField0_;
  public static final int CLASSIFIED_FIELD_NUMBER = 1;
  BibiProtoApplication$MessageClassified classified_;
  public static final int LASTVERSION_FIELD_NUMBER = 2;
  long lastVersion_;
  public static final int TARGETID_FIELD_NUMBER = 3;
  /**
   * Holds either a String or the raw ByteString read from the wire. The accessors convert lazily
   * and cache the converted form here.
   */
  Object targetId_;
  private final UnknownFieldSet unknownFields;
  
  private BibiProtoApplication$SyncDataPacket$SyncMark(GeneratedMessage$Builder<?> builder)
  {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  
  /**
   * Used only for the default instance. Its fields stay unset until the static block calls
   * initFields.
   */
  private BibiProtoApplication$SyncDataPacket$SyncMark(boolean noInit)
  {
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }
  
  public static BibiProtoApplication$SyncDataPacket$SyncMark getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public BibiProtoApplication$SyncDataPacket$SyncMark getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  
  /**
   * Parses wire data. Absent fields keep the defaults from initFields, and a repeated field keeps
   * the last value read.
   */
  private BibiProtoApplication$SyncDataPacket$SyncMark(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    initFields();
    UnknownFieldSet$Builder unknownFields = UnknownFieldSet.newBuilder();
    boolean done = false;
    try
    {
      while (!done) {
        // A tag is (fieldNumber << 3) | wireType. So 8 is field 1 varint, 16 is field 2 varint,
        // and 26 is field 3 length-delimited. Tag 0 marks the end of input.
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
          // A number outside the enum is stored as an unknown varint under field 1 so it survives
          // re-serialization. hasClassified stays false.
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
          this.lastVersion_ = input.readInt64();
          break;
        case 26: 
          // Kept as raw bytes. Invalid UTF-8 is not rejected here; decoding waits until
          // getTargetId is called.
          ByteString bs = input.readBytes();
          this.bitField0_ |= 0x4;
          this.targetId_ = bs;
        }
      }
    }
    catch (InvalidProtocolBufferException e)
    {
      // The partly read message is attached to the error so callers can see what was parsed.
      throw e.setUnfinishedMessage(this);
    }
    catch (IOException e)
    {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally
    {
      // Runs on failure too, so the unfinished message keeps the unknown fields read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  
  public static final Descriptors$Descriptor getDescriptor()
  {
    return BibiProtoApplication.internal_static_protoc_SyncDataPacket_SyncMark_descriptor;
  }
  
  protected GeneratedMessage$FieldAccessorTable internalGetFieldAccessorTable()
  {
    return BibiProtoApplication.internal_static_protoc_SyncDataPacket_SyncMark_fieldAccessorTable.ensureFieldAccessorsInitialized(BibiProtoApplication$SyncDataPacket$SyncMark.class, BibiProtoApplication$SyncDataPacket$SyncMark$Builder.class);
  }
  
  public Parser<BibiProtoApplication$SyncDataPacket$SyncMark> getParserForType()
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
  
  public boolean hasLastVersion()
  {
    return (this.bitField0_ & 0x2) == 2;
  }
  
  public long getLastVersion()
  {
    return this.lastVersion_;
  }
  
  public boolean hasTargetId()
  {
    return (this.bitField0_ & 0x4) == 4;
  }
  
  public String getTargetId()
  {
    Object ref = this.targetId_;
    String s;
    if ((ref instanceof String))
    {
      s = (String)ref;
    }
    else
    {
      ByteString bs = (ByteString)ref;
      
      s = bs.toStringUtf8();
      // The String is cached only when the bytes are valid UTF-8. Otherwise the raw bytes stay, so
      // writeTo sends them back unchanged, even though this call returns a lossy decoded string.
      if (bs.isValidUtf8()) {
        this.targetId_ = s;
      }
    }
    return s;
  }
  
  public ByteString getTargetIdBytes()
  {
    Object ref = this.targetId_;
    ByteString b;
    if ((ref instanceof String))
    {
      // Encoded once and cached, so writeTo and getSerializedSize reuse the same bytes.
      b = ByteString.copyFromUtf8((String)ref);
      this.targetId_ = b;
    }
    else
    {
      b = (ByteString)ref;
    }
    return b;
  }
  
  private void initFields()
  {
    this.classified_ = BibiProtoApplication$MessageClassified.Unknown_MessageClassified;
    this.lastVersion_ = 0L;
    // The default is the empty string, but hasTargetId stays false until field 3 is read.
    this.targetId_ = "";
  }
  
  /**
   * Tri-state cache: -1 not yet checked, 0 false, 1 true. Valid because the fields never change
   * after construction.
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
    // lastVersion is the only required field.
    if (!hasLastVersion())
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
    // Computes and caches the size first. The checks and field order below must stay in step with
    // getSerializedSize.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeEnum(1, this.classified_.getNumber());
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeInt64(2, this.lastVersion_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      // Goes through getTargetIdBytes, so a String value is encoded to UTF-8 once and reused.
      output.writeBytes(3, getTargetIdBytes());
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
      size += CodedOutputStream.computeEnumSize(1, this.classified_.getNumber());
    }
    if ((this.bitField0_ & 0x2) == 2) {
      // For example, lastVersion_ = 300 costs 1 tag byte + 2 varint bytes = 3. A negative value
      // always takes 10 varint bytes.
      size += CodedOutputStream.computeInt64Size(2, this.lastVersion_);
    }
    if ((this.bitField0_ & 0x4) == 4) {
      // For targetId "abc" this is 1 tag byte + 1 length byte + 3 bytes = 5.
      size += CodedOutputStream.computeBytesSize(3, getTargetIdBytes());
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
  
  public static BibiProtoApplication$SyncDataPacket$SyncMark parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }
  
  public static BibiProtoApplication$SyncDataPacket$SyncMark parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static BibiProtoApplication$SyncDataPacket$SyncMark parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }
  
  public static BibiProtoApplication$SyncDataPacket$SyncMark parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  
  public static BibiProtoApplication$SyncDataPacket$SyncMark parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input);
  }
  
  public static BibiProtoApplication$SyncDataPacket$SyncMark parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static BibiProtoApplication$SyncDataPacket$SyncMark parseDelimitedFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(input);
  }
  
  public static BibiProtoApplication$SyncDataPacket$SyncMark parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  
  public static BibiProtoApplication$SyncDataPacket$SyncMark parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input);
  }
  
  public static BibiProtoApplication$SyncDataPacket$SyncMark parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  
  public static BibiProtoApplication$SyncDataPacket$SyncMark$Builder newBuilder()
  {
    return BibiProtoApplication$SyncDataPacket$SyncMark$Builder.create();
  }
  
  public BibiProtoApplication$SyncDataPacket$SyncMark$Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  public static BibiProtoApplication$SyncDataPacket$SyncMark$Builder newBuilder(BibiProtoApplication$SyncDataPacket$SyncMark prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }
  
  public BibiProtoApplication$SyncDataPacket$SyncMark$Builder toBuilder()
  {
    return newBuilder(this);
  }
  
  protected BibiProtoApplication$SyncDataPacket$SyncMark$Builder newBuilderForType(GeneratedMessage$BuilderParent parent)
  {
    BibiProtoApplication$SyncDataPacket$SyncMark$Builder builder = new BibiProtoApplication$SyncDataPacket$SyncMark$Builder(parent);
    return builder;
  }
  
  public static Parser<BibiProtoApplication$SyncDataPacket$SyncMark> PARSER = new BibiProtoApplication$SyncDataPacket$SyncMark$1();
  
  /**
   * Declared after PARSER. The noInit constructor leaves classified_ and targetId_ null until the
   * static block below runs.
   */
  private static final BibiProtoApplication$SyncDataPacket$SyncMark defaultInstance = new BibiProtoApplication$SyncDataPacket$SyncMark(true);
  
  static
  {
    defaultInstance.initFields();
  }
}
