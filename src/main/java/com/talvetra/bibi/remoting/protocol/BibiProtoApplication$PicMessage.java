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
   * <pre>
   **
   ** 图片消息
   * </pre>
   *
   * Protobuf type {@code protoc.PicMessage}
   */
  public final class BibiProtoApplication$PicMessage extends
      GeneratedMessage implements BibiProtoApplication$PicMessageOrBuilder {
    // Use BibiProtoApplication$PicMessage.newBuilder() to construct.
    private BibiProtoApplication$PicMessage(GeneratedMessage$Builder<?> builder) {
      super(builder);
      // The builder's unknown fields are kept so that fields this type does not recognise survive
      // a round trip through the builder.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Leaves every field null. Only the static block uses this, and it calls initFields right
     * after.
     */
    private BibiProtoApplication$PicMessage(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final BibiProtoApplication$PicMessage defaultInstance;
    public static BibiProtoApplication$PicMessage getDefaultInstance() {
      return defaultInstance;
    }

    public BibiProtoApplication$PicMessage getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private BibiProtoApplication$PicMessage(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults are set first, so any field absent from the input reads back as its default
      // rather than null.
      initFields();
      UnknownFieldSet$Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is fieldNumber << 3 | wireType. 10 = 1<<3|2 is header, 16 = 2<<3|0 is source, 26
          // = 3<<3|2 is coverUri, and 34 = 4<<3|2 is picUri. A tag of 0 means end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // parseUnknownField returns false on an end-group tag, and that ends this message.
              // Any other unrecognised field is kept in unknownFields.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              BibiProtoApplication$MessageHeader$Builder subBuilder = null;
              // If the header occurs more than once, the later copy is merged into the earlier one
              // rather than replacing it. This is protobuf's rule for repeated singular message
              // fields.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = header_.toBuilder();
              }
              header_ = input.readMessage(BibiProtoApplication$MessageHeader.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(header_);
                header_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 16: {
              int rawValue = input.readEnum();
              BibiProtoApplication$MaterialSource value = BibiProtoApplication$MaterialSource.valueOf(rawValue);
              // A number this enum does not know is kept as an unknown varint under field 2, so it
              // is written back unchanged. hasSource() stays false in that case.
              if (value == null) {
                unknownFields.mergeVarintField(2, rawValue);
              } else {
                bitField0_ |= 0x00000002;
                source_ = value;
              }
              break;
            }
            case 26: {
              // The raw bytes are stored without a UTF-8 check. They are decoded lazily in
              // getCoverUri.
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              coverUri_ = bs;
              break;
            }
            case 34: {
              // The raw bytes are stored without a UTF-8 check. They are decoded lazily in
              // getPicUri.
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              picUri_ = bs;
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // This runs even when parsing fails, so the partial message attached to the exception
        // still has its unknown fields.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors$Descriptor
        getDescriptor() {
      // Descriptor for protoc.PicMessage, held by the enclosing BibiProtoApplication; the accessor
      // table below is built from it.
      return BibiProtoApplication.internal_static_protoc_PicMessage_descriptor;
    }

    protected GeneratedMessage$FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BibiProtoApplication.internal_static_protoc_PicMessage_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              BibiProtoApplication$PicMessage.class, BibiProtoApplication$PicMessage$Builder.class);
    }

    public static Parser<BibiProtoApplication$PicMessage> PARSER =
        new BibiProtoApplication$PicMessage$1();

    @Override
    public Parser<BibiProtoApplication$PicMessage> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 header, 0x2 source, 0x4 coverUri, 0x8 picUri. A field is written only
     * when its bit is set.
     */
    int bitField0_;
    // required .protoc.MessageHeader header = 1;
    public static final int HEADER_FIELD_NUMBER = 1;
    BibiProtoApplication$MessageHeader header_;
    /**
     * <pre>
     **消息头
     * </pre>
     *
     * <code>required .protoc.MessageHeader header = 1;</code>
     */
    public boolean hasHeader() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     **消息头
     * </pre>
     *
     * <code>required .protoc.MessageHeader header = 1;</code>
     */
    public BibiProtoApplication$MessageHeader getHeader() {
      return header_;
    }
    /**
     * <pre>
     **消息头
     * </pre>
     *
     * <code>required .protoc.MessageHeader header = 1;</code>
     */
    public BibiProtoApplication$MessageHeaderOrBuilder getHeaderOrBuilder() {
      return header_;
    }

    // optional .protoc.MaterialSource source = 2;
    public static final int SOURCE_FIELD_NUMBER = 2;
    BibiProtoApplication$MaterialSource source_;
    /**
     * <pre>
     **消息来源
     * </pre>
     *
     * <code>optional .protoc.MaterialSource source = 2;</code>
     */
    public boolean hasSource() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     **消息来源
     * </pre>
     *
     * <code>optional .protoc.MaterialSource source = 2;</code>
     */
    public BibiProtoApplication$MaterialSource getSource() {
      return source_;
    }

    // optional string coverUri = 3;
    public static final int COVERURI_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString. The getters swap between the two forms without
     * changing the value.
     */
    Object coverUri_;
    /**
     * <pre>
     **封面图片
     * </pre>
     *
     * <code>optional string coverUri = 3;</code>
     */
    public boolean hasCoverUri() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <pre>
     **封面图片
     * </pre>
     *
     * <code>optional string coverUri = 3;</code>
     */
    public String getCoverUri() {
      Object ref = coverUri_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        // The decoded String is cached only when the bytes are valid UTF-8. Otherwise the original
        // bytes are kept, so they are written back unchanged, and they are decoded again on every
        // call.
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          coverUri_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     **封面图片
     * </pre>
     *
     * <code>optional string coverUri = 3;</code>
     */
    public ByteString
        getCoverUriBytes() {
      Object ref = coverUri_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        // The encoded form replaces the String, so later writes and size computations do not
        // re-encode it.
        coverUri_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // required string picUri = 4;
    public static final int PICURI_FIELD_NUMBER = 4;
    /**
     * Holds either a String or a ByteString, like coverUri_.
     */
    Object picUri_;
    /**
     * <pre>
     **图片
     * </pre>
     *
     * <code>required string picUri = 4;</code>
     */
    public boolean hasPicUri() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <pre>
     **图片
     * </pre>
     *
     * <code>required string picUri = 4;</code>
     */
    public String getPicUri() {
      Object ref = picUri_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        // As in getCoverUri, invalid UTF-8 is never cached as a String.
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          picUri_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     **图片
     * </pre>
     *
     * <code>required string picUri = 4;</code>
     */
    public ByteString
        getPicUriBytes() {
      Object ref = picUri_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        picUri_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      header_ = BibiProtoApplication$MessageHeader.getDefaultInstance();
      // A source that was never set reads as Unknown_MaterialSource, but hasSource() still returns
      // false.
      source_ = BibiProtoApplication$MaterialSource.Unknown_MaterialSource;
      coverUri_ = "";
      picUri_ = "";
    }
    /**
     * -1 means not yet computed, 0 means false and 1 means true. The result is cached because the
     * fields do not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // header and picUri are required, and the nested header must itself be complete. source and
      // coverUri are optional.
      if (!hasHeader()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPicUri()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getHeader().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computing the size first caches it, including the nested header's size, which writeMessage
      // needs for its length prefix.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, header_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, source_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getCoverUriBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getPicUriBytes());
      }
      // Unknown fields, including enum numbers this type does not recognise, go after the known
      // fields, which are written in ascending field order.
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * The size is cached. Swapping a string between its String and ByteString forms does not
     * change the encoded bytes, so the cached size stays valid.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(1, header_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeEnumSize(2, source_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getCoverUriBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getPicUriBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() {
      return super.writeReplace();
    }

    public static BibiProtoApplication$PicMessage parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$PicMessage parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$PicMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$PicMessage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$PicMessage parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$PicMessage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static BibiProtoApplication$PicMessage parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static BibiProtoApplication$PicMessage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static BibiProtoApplication$PicMessage parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$PicMessage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BibiProtoApplication$PicMessage$Builder newBuilder() { return BibiProtoApplication$PicMessage$Builder.create(); }
    public BibiProtoApplication$PicMessage$Builder newBuilderForType() { return newBuilder(); }
    public static BibiProtoApplication$PicMessage$Builder newBuilder(BibiProtoApplication$PicMessage prototype) {
      // Copies every set field of the prototype into a fresh builder. The prototype is not
      // changed.
      return newBuilder().mergeFrom(prototype);
    }
    public BibiProtoApplication$PicMessage$Builder toBuilder() { return newBuilder(this); }

    @Override
    protected BibiProtoApplication$PicMessage$Builder newBuilderForType(
        GeneratedMessage$BuilderParent parent) {
      BibiProtoApplication$PicMessage$Builder builder = new BibiProtoApplication$PicMessage$Builder(parent);
      return builder;
    }

    static {
      // Built through the no-init constructor, so initFields must run here before the instance is
      // used.
      defaultInstance = new BibiProtoApplication$PicMessage(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:protoc.PicMessage)
  }
