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
import java.io.ObjectStreamException;

public final class BibiProtoApplication$OnlineReq extends GeneratedMessage
  implements BibiProtoApplication$OnlineReqOrBuilder
{
  private static final BibiProtoApplication$OnlineReq defaultInstance;
  public static Parser<BibiProtoApplication$OnlineReq> PARSER = new BibiProtoApplication$OnlineReq$1();
  private static final long serialVersionUID = 0L;
  public static final int CLASSIFIED_FIELD_NUMBER = 4;
  public static final int FROMUID_FIELD_NUMBER = 1;
  public static final int REMOTEUID_FIELD_NUMBER = 2;
  public static final int REQUESTID_FIELD_NUMBER = 6;
  public static final int STATUS_FIELD_NUMBER = 5;
  public static final int VIEWTARGET_FIELD_NUMBER = 3;
  /**
   * Has-bits: 0x1 fromUid, 0x2 remoteUid, 0x4 viewTarget, 0x8 classified, 0x10 status, 0x20
   * requestId. A set bit is the only thing that makes a field get written.
   */
  int bitField0_;
  BibiProtoApplication$MessageClassified classified_;
  /**
   * String fields hold either a String or a ByteString. The getters swap the cached form in place.
   */
  Object fromUid_;
  private final UnknownFieldSet unknownFields;
  Object remoteUid_;
  Object viewTarget_;
  BibiProtoApplication$OnlineReq$OnlineStatus status_;
  Object requestId_;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  private BibiProtoApplication$OnlineReq(GeneratedMessage$Builder<?> builder)
  {
    super(builder);
    // Unknown fields collected by the builder are kept with the message.
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * Used only for the default instance; its fields are filled by initFields in the static block.
   */
  private BibiProtoApplication$OnlineReq(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }


  public static BibiProtoApplication$OnlineReq getDefaultInstance()
  {
    return defaultInstance;
  }

  public BibiProtoApplication$OnlineReq getDefaultInstanceForType() {
    return defaultInstance;
  }

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  // Reads fields tag by tag; unknown enum values are kept as unknown varint fields.
  private BibiProtoApplication$OnlineReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    initFields();
    UnknownFieldSet$Builder unknownFields = UnknownFieldSet.newBuilder();
    boolean done = false;
    try {
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
        // Tag 0 marks end of input.
        case 0:
          done = true;
          break;
        default:
          // A false return means an end-group tag was read, which ends this message.
          if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
            done = true;
          }
          break;
        // The tag is field number << 3 | wire type. For example 10 = 1<<3|2 (length-delimited
        // field 1), 32 = 4<<3|0 (varint field 4), and 50 = 6<<3|2.
        case 10: {
          ByteString bs = input.readBytes();
          this.bitField0_ |= 1;
          this.fromUid_ = bs;
          break;
        }
        case 18: {
          ByteString bs = input.readBytes();
          this.bitField0_ |= 2;
          this.remoteUid_ = bs;
          break;
        }
        case 26: {
          ByteString bs = input.readBytes();
          this.bitField0_ |= 4;
          this.viewTarget_ = bs;
          break;
        }
        case 32: {
          int rawValue = input.readEnum();
          BibiProtoApplication$MessageClassified value = BibiProtoApplication$MessageClassified.valueOf(rawValue);
          // An enum number with no matching constant is kept as unknown varint field 4 rather than
          // dropped, so re-serializing sends it on. The has-bit stays clear and getClassified
          // returns the P2P default.
          if (value == null)
            unknownFields.mergeVarintField(4, rawValue);
          else {
            this.bitField0_ |= 8;
            this.classified_ = value;
          }
          break;
        }
        case 40: {
          int rawValue = input.readEnum();
          BibiProtoApplication$OnlineReq$OnlineStatus value = BibiProtoApplication$OnlineReq$OnlineStatus.valueOf(rawValue);
          // Same rule as field 4: an unrecognized status number goes to unknown field 5, and
          // getStatus keeps returning ONLINE.
          if (value == null)
            unknownFields.mergeVarintField(5, rawValue);
          else {
            this.bitField0_ |= 16;
            this.status_ = value;
          }
          break;
        }
        case 50: {
          ByteString bs = input.readBytes();
          this.bitField0_ |= 32;
          this.requestId_ = bs;
        }
        }

      }

    }
    catch (InvalidProtocolBufferException e)
    {
      // Attaches the partly filled message so callers can inspect what was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are rethrown as the protobuf exception type so callers handle one type.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
    finally {
      // Built in finally so that a failed parse still carries every field read so far, including
      // unknown ones, on the partial message attached to the exception.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors$Descriptor getDescriptor() {
    return BibiProtoApplication.internal_static_protoc_OnlineReq_descriptor;
  }

  protected GeneratedMessage$FieldAccessorTable internalGetFieldAccessorTable() {
    return BibiProtoApplication.internal_static_protoc_OnlineReq_fieldAccessorTable.ensureFieldAccessorsInitialized(BibiProtoApplication$OnlineReq.class, BibiProtoApplication$OnlineReq$Builder.class);
  }

  public Parser<BibiProtoApplication$OnlineReq> getParserForType()
  {
    return PARSER;
  }

  public boolean hasFromUid() {
    // True only when the field was parsed or set, even if its value equals the default.
    return (this.bitField0_ & 0x1) == 1;
  }

  public String getFromUid() {
    Object ref = this.fromUid_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();
    // The decoded String is cached only when the bytes are valid UTF-8. Otherwise the raw bytes
    // stay, so serialization keeps them exact and each call decodes again.
    if (bs.isValidUtf8()) {
      this.fromUid_ = s;
    }
    return s;
  }

  public ByteString getFromUidBytes()
  {
    Object ref = this.fromUid_;
    if ((ref instanceof String)) {
      // After this call the field holds the encoded bytes, so later writes skip re-encoding.
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.fromUid_ = b;
      return b;
    }
    return (ByteString)ref;
  }

  public boolean hasRemoteUid()
  {
    return (this.bitField0_ & 0x2) == 2;
  }

  public String getRemoteUid() {
    Object ref = this.remoteUid_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      this.remoteUid_ = s;
    }
    return s;
  }

  public ByteString getRemoteUidBytes()
  {
    Object ref = this.remoteUid_;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.remoteUid_ = b;
      return b;
    }
    return (ByteString)ref;
  }

  public boolean hasViewTarget()
  {
    return (this.bitField0_ & 0x4) == 4;
  }

  public String getViewTarget() {
    Object ref = this.viewTarget_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      this.viewTarget_ = s;
    }
    return s;
  }

  public ByteString getViewTargetBytes()
  {
    Object ref = this.viewTarget_;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.viewTarget_ = b;
      return b;
    }
    return (ByteString)ref;
  }

  public boolean hasClassified()
  {
    return (this.bitField0_ & 0x8) == 8;
  }

  public BibiProtoApplication$MessageClassified getClassified() {
    return this.classified_;
  }

  public boolean hasStatus() {
    return (this.bitField0_ & 0x10) == 16;
  }

  public BibiProtoApplication$OnlineReq$OnlineStatus getStatus() {
    return this.status_;
  }

  public boolean hasRequestId() {
    return (this.bitField0_ & 0x20) == 32;
  }

  public String getRequestId() {
    Object ref = this.requestId_;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    ByteString bs = (ByteString)ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      this.requestId_ = s;
    }
    return s;
  }

  public ByteString getRequestIdBytes()
  {
    Object ref = this.requestId_;
    if ((ref instanceof String)) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.requestId_ = b;
      return b;
    }
    return (ByteString)ref;
  }

  /**
   * Defaults returned by the getters while the matching has-bit is clear.
   */
  private void initFields()
  {
    this.fromUid_ = "";
    this.remoteUid_ = "";
    this.viewTarget_ = "";
    this.classified_ = BibiProtoApplication$MessageClassified.P2P;
    this.status_ = BibiProtoApplication$OnlineReq$OnlineStatus.ONLINE;
    this.requestId_ = "";
  }
  /**
   * Fields 1, 2, 3 and 6 are required; classified and status are not. The answer is memoized in
   * memoizedIsInitialized (-1 = not yet computed, 0 = false, 1 = true).
   */
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1)
      return isInitialized == 1;
    if (!hasFromUid()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasRemoteUid()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasViewTarget()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    if (!hasRequestId()) {
      this.memoizedIsInitialized = 0;
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Computes and memoizes the size before any bytes are written. Fields then go out in
    // field-number order, with unknown fields last.
    getSerializedSize();
    if ((this.bitField0_ & 0x1) == 1) {
      output.writeBytes(1, getFromUidBytes());
    }
    if ((this.bitField0_ & 0x2) == 2) {
      output.writeBytes(2, getRemoteUidBytes());
    }
    if ((this.bitField0_ & 0x4) == 4) {
      output.writeBytes(3, getViewTargetBytes());
    }
    if ((this.bitField0_ & 0x8) == 8) {
      // Enums are written by their number, not by ordinal.
      output.writeEnum(4, this.classified_.getNumber());
    }
    if ((this.bitField0_ & 0x10) == 16) {
      output.writeEnum(5, this.status_.getNumber());
    }
    if ((this.bitField0_ & 0x20) == 32) {
      output.writeBytes(6, getRequestIdBytes());
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * Memoized after the first call, with -1 meaning not computed. For example, fromUid "ab" adds 1
   * tag byte + 1 length byte + 2 data bytes = 4.
   */
  public int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      size += CodedOutputStream.computeBytesSize(1, getFromUidBytes());
    }
    if ((this.bitField0_ & 0x2) == 2) {
      size += CodedOutputStream.computeBytesSize(2, getRemoteUidBytes());
    }
    if ((this.bitField0_ & 0x4) == 4) {
      size += CodedOutputStream.computeBytesSize(3, getViewTargetBytes());
    }
    if ((this.bitField0_ & 0x8) == 8) {
      size += CodedOutputStream.computeEnumSize(4, this.classified_.getNumber());
    }
    if ((this.bitField0_ & 0x10) == 16) {
      size += CodedOutputStream.computeEnumSize(5, this.status_.getNumber());
    }
    if ((this.bitField0_ & 0x20) == 32) {
      size += CodedOutputStream.computeBytesSize(6, getRequestIdBytes());
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  protected Object writeReplace() throws ObjectStreamException
  {
    return super.writeReplace();
  }

  public static BibiProtoApplication$OnlineReq parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(data);
  }
  public static BibiProtoApplication$OnlineReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BibiProtoApplication$OnlineReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BibiProtoApplication$OnlineReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BibiProtoApplication$OnlineReq parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static BibiProtoApplication$OnlineReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static BibiProtoApplication$OnlineReq parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static BibiProtoApplication$OnlineReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static BibiProtoApplication$OnlineReq parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static BibiProtoApplication$OnlineReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static BibiProtoApplication$OnlineReq$Builder newBuilder() {
    return BibiProtoApplication$OnlineReq$Builder.create();
  }
  public BibiProtoApplication$OnlineReq$Builder newBuilderForType() {
    return newBuilder();
  }
  public static BibiProtoApplication$OnlineReq$Builder newBuilder(BibiProtoApplication$OnlineReq prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public BibiProtoApplication$OnlineReq$Builder toBuilder() {
    return newBuilder(this);
  }

  protected BibiProtoApplication$OnlineReq$Builder newBuilderForType(GeneratedMessage$BuilderParent parent)
  {
    return new BibiProtoApplication$OnlineReq$Builder(parent);
  }

  /**
   * Runs after the PARSER initializer, since static initializers execute in textual order.
   */
  static
  {
    defaultInstance = new BibiProtoApplication$OnlineReq(true);
    defaultInstance.initFields();
  }
}
