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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet$Builder;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Protobuf type {@code protoc.MessageReadAck}
 */
public final class BibiProtoApplication$MessageReadAck extends GeneratedMessage
    implements BibiProtoApplication$MessageReadAckOrBuilder {
  // Use newBuilder() to construct.
  private BibiProtoApplication$MessageReadAck(GeneratedMessage$Builder<?> builder) {
    // Keeps the builder's unknown fields so a message built from a parsed one re-serializes them
    // unchanged.
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only to build the default instance, whose fields are set afterwards by the static block.
   */
  private BibiProtoApplication$MessageReadAck(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final BibiProtoApplication$MessageReadAck defaultInstance;
  public static BibiProtoApplication$MessageReadAck getDefaultInstance() {
    return defaultInstance;
  }

  public BibiProtoApplication$MessageReadAck getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @java.lang.Override
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until end of input (tag 0) or an end-group tag. A field seen twice keeps its last
   * value, and repeated ids are appended in wire order.
   */
  private BibiProtoApplication$MessageReadAck(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Sets defaults first so that fields absent from the input read as their default values.
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet$Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Any tag not listed below is kept in unknownFields so it survives re-serialization. A
          // false return ends the loop.
          default: {
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
          case 8: {
            int rawValue = input.readEnum();
            BibiProtoApplication$MessageClassified value = BibiProtoApplication$MessageClassified.valueOf(rawValue);
            // An enum number this build does not know is stored as unknown field 1, not dropped.
            // hasClassified() then stays false.
            if (value == null) {
              unknownFields.mergeVarintField(1, rawValue);
            } else {
              bitField0_ |= 0x00000001;
              classified_ = value;
            }
            break;
          }
          // Tags 18, 26 and 42 are fields 2, 3 and 5 with length-delimited wire type, for example
          // 2 << 3 | 2 = 18. Raw bytes are stored; UTF-8 decoding waits for the first getter call.
          case 18: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000002;
            fromUid_ = bs;
            break;
          }
          case 26: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000004;
            remoteUid_ = bs;
            break;
          }
          // Tag 34 is field 4. The list starts as the shared empty list, so a private one is made
          // on the first id before anything is added.
          case 34: {
            ByteString bs = input.readBytes();
            // This mask is separate from bitField0_. Here 0x08 marks the list as allocated, while
            // in bitField0_ the same bit marks readId.
            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
              readMessageIds_ = new LazyStringArrayList();
              mutable_bitField0_ |= 0x00000008;
            }
            readMessageIds_.add(bs);
            break;
          }
          case 42: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000008;
            readId_ = bs;
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaches the partly read message to the exception so callers can inspect what was parsed.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on failure as well, so even a partial message exposes the id list read-only.
      if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
        readMessageIds_ = readMessageIds_.getUnmodifiableView();
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors$Descriptor
      getDescriptor() {
    return BibiProtoApplication.internal_static_protoc_MessageReadAck_descriptor;
  }

  protected GeneratedMessage$FieldAccessorTable
      internalGetFieldAccessorTable() {
    return BibiProtoApplication.internal_static_protoc_MessageReadAck_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            BibiProtoApplication$MessageReadAck.class, BibiProtoApplication$MessageReadAck$Builder.class);
  }

  /**
   * parsePartialFrom does not check required fields. The parseFrom calls on this parser throw if
   * fromUid, remoteUid or readId is missing.
   */
  public static Parser<BibiProtoApplication$MessageReadAck> PARSER =
      new com.google.protobuf.AbstractParser<BibiProtoApplication$MessageReadAck>() {
    public BibiProtoApplication$MessageReadAck parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new BibiProtoApplication$MessageReadAck(input, extensionRegistry);
    }
  };

  @java.lang.Override
  public Parser<BibiProtoApplication$MessageReadAck> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits: 0x01 classified, 0x02 fromUid, 0x04 remoteUid, 0x08 readId. The repeated field
   * has no bit; its size is its presence.
   */
  int bitField0_;
  // optional .protoc.MessageClassified classified = 1;
  public static final int CLASSIFIED_FIELD_NUMBER = 1;
  BibiProtoApplication$MessageClassified classified_;
  /**
   * <code>optional .protoc.MessageClassified classified = 1;</code>
   */
  public boolean hasClassified() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>optional .protoc.MessageClassified classified = 1;</code>
   */
  public BibiProtoApplication$MessageClassified getClassified() {
    return classified_;
  }

  // required string fromUid = 2;
  public static final int FROMUID_FIELD_NUMBER = 2;
  /**
   * Holds a String or a ByteString. Each getter swaps in the form it returns, so later calls skip
   * the conversion.
   */
  Object fromUid_;
  /**
   * <code>required string fromUid = 2;</code>
   */
  public boolean hasFromUid() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>required string fromUid = 2;</code>
   */
  public String getFromUid() {
    Object ref = fromUid_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      // Bytes that are not valid UTF-8 are not cached as a String. The raw bytes then remain and
      // are written back out unchanged.
      if (bs.isValidUtf8()) {
        fromUid_ = s;
      }
      return s;
    }
  }
  /**
   * <code>required string fromUid = 2;</code>
   */
  public ByteString
      getFromUidBytes() {
    Object ref = fromUid_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      fromUid_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // required string remoteUid = 3;
  public static final int REMOTEUID_FIELD_NUMBER = 3;
  Object remoteUid_;
  /**
   * <code>required string remoteUid = 3;</code>
   */
  public boolean hasRemoteUid() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * <code>required string remoteUid = 3;</code>
   */
  public String getRemoteUid() {
    Object ref = remoteUid_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        remoteUid_ = s;
      }
      return s;
    }
  }
  /**
   * <code>required string remoteUid = 3;</code>
   */
  public ByteString
      getRemoteUidBytes() {
    Object ref = remoteUid_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      remoteUid_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  // repeated string readMessageIds = 4;
  public static final int READMESSAGEIDS_FIELD_NUMBER = 4;
  LazyStringList readMessageIds_;
  /**
   * <code>repeated string readMessageIds = 4;</code>
   */
  public ProtocolStringList
      getReadMessageIdsList() {
    return readMessageIds_;
  }
  /**
   * <code>repeated string readMessageIds = 4;</code>
   */
  public int getReadMessageIdsCount() {
    return readMessageIds_.size();
  }
  /**
   * <code>repeated string readMessageIds = 4;</code>
   */
  public String getReadMessageIds(int index) {
    return readMessageIds_.get(index);
  }
  /**
   * <code>repeated string readMessageIds = 4;</code>
   */
  public ByteString
      getReadMessageIdsBytes(int index) {
    return readMessageIds_.getByteString(index);
  }

  // required string readId = 5;
  public static final int READID_FIELD_NUMBER = 5;
  Object readId_;
  /**
   * <code>required string readId = 5;</code>
   */
  public boolean hasReadId() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * <code>required string readId = 5;</code>
   */
  public String getReadId() {
    Object ref = readId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        readId_ = s;
      }
      return s;
    }
  }
  /**
   * <code>required string readId = 5;</code>
   */
  public ByteString
      getReadIdBytes() {
    Object ref = readId_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      readId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Defaults: enum Unknown_MessageClassified, strings "", and the shared immutable empty id list.
   */
  private void initFields() {
    classified_ = BibiProtoApplication$MessageClassified.Unknown_MessageClassified;
    fromUid_ = "";
    remoteUid_ = "";
    readMessageIds_ = LazyStringArrayList.EMPTY;
    readId_ = "";
  }
  /**
   * -1 means not yet computed, 0 means false, 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // Only fields 2, 3 and 5 are required. classified may be unset and readMessageIds may be
    // empty.
    if (!hasFromUid()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasRemoteUid()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasReadId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fills memoizedSerializedSize before any bytes are written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeEnum(1, classified_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getFromUidBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, getRemoteUidBytes());
    }
    // Each id is written as its own field-4 entry, so an empty list writes nothing.
    for (int i = 0; i < readMessageIds_.size(); i++) {
      output.writeBytes(4, readMessageIds_.getByteString(i));
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(5, getReadIdBytes());
    }
    getUnknownFields().writeTo(output);
  }

  /**
   * Computed once, which is valid only because the message cannot change after construction.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeEnumSize(1, classified_.getNumber());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeBytesSize(2, getFromUidBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeBytesSize(3, getRemoteUidBytes());
    }
    {
      int dataSize = 0;
      for (int i = 0; i < readMessageIds_.size(); i++) {
        dataSize += CodedOutputStream
          .computeBytesSizeNoTag(readMessageIds_.getByteString(i));
      }
      size += dataSize;
      // Each field-4 tag is 34, below 128, so it takes one byte. For ids "ab" and "xyz": (1+2) +
      // (1+3) = 7 data bytes, plus 2 tag bytes, gives 9.
      size += 1 * getReadMessageIdsList().size();
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeBytesSize(5, getReadIdBytes());
    }
    // Unknown fields kept from parsing count toward the size, just as writeTo writes them.
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  /**
   * Java serialization goes through the superclass replacement and not through these fields.
   */
  @java.lang.Override
  protected Object writeReplace()
      throws ObjectStreamException {
    return super.writeReplace();
  }

  public static BibiProtoApplication$MessageReadAck parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BibiProtoApplication$MessageReadAck parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BibiProtoApplication$MessageReadAck parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BibiProtoApplication$MessageReadAck parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BibiProtoApplication$MessageReadAck parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static BibiProtoApplication$MessageReadAck parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix, then exactly that many bytes. Returns null if the stream is
   * already at its end.
   */
  public static BibiProtoApplication$MessageReadAck parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static BibiProtoApplication$MessageReadAck parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static BibiProtoApplication$MessageReadAck parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static BibiProtoApplication$MessageReadAck parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * Builders start from defaults. newBuilder(prototype) copies every set field and unknown field
   * from the given message.
   */
  public static BibiProtoApplication$MessageReadAck$Builder newBuilder() { return BibiProtoApplication$MessageReadAck$Builder.create(); }
  public BibiProtoApplication$MessageReadAck$Builder newBuilderForType() { return newBuilder(); }
  public static BibiProtoApplication$MessageReadAck$Builder newBuilder(BibiProtoApplication$MessageReadAck prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public BibiProtoApplication$MessageReadAck$Builder toBuilder() { return newBuilder(this); }

  @java.lang.Override
  protected BibiProtoApplication$MessageReadAck$Builder newBuilderForType(
      GeneratedMessage$BuilderParent parent) {
    BibiProtoApplication$MessageReadAck$Builder builder = new BibiProtoApplication$MessageReadAck$Builder(parent);
    return builder;
  }

  static {
    // The default instance has no presence bits set, so isInitialized() is false for it.
    defaultInstance = new BibiProtoApplication$MessageReadAck(true);
    defaultInstance.initFields();
  }
}
