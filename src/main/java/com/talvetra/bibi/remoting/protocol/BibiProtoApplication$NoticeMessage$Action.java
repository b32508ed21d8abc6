package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

  /**
   * Message with three string fields. isInitialized only requires text; url and locKey are
   * optional. Each field is stored as either a String or a ByteString and converted on demand.
   */
  public final class BibiProtoApplication$NoticeMessage$Action extends
      GeneratedMessage
      implements BibiProtoApplication$NoticeMessage$ActionOrBuilder {
    // Use BibiProtoApplication$NoticeMessage$Action.newBuilder() to construct.
    private BibiProtoApplication$NoticeMessage$Action(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Builds the default instance only. It starts with no presence bits set and an empty
     * unknown-field set; initFields is called afterwards in the static block.
     */
    private BibiProtoApplication$NoticeMessage$Action(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final BibiProtoApplication$NoticeMessage$Action defaultInstance;
    public static BibiProtoApplication$NoticeMessage$Action getDefaultInstance() {
      return defaultInstance;
    }

    public BibiProtoApplication$NoticeMessage$Action getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tags until tag 0 (end of input) or until parseUnknownField reports an end-group tag.
     * Each tag is (field number << 3) | wire type, so 10, 18 and 26 are fields 1, 2 and 3 with
     * wire type 2 (length-delimited).
     */
    private BibiProtoApplication$NoticeMessage$Action(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Tags not listed here go into unknownFields, so writeTo emits them again and
              // unrecognised fields survive a re-send.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              ByteString bs = input.readBytes();
              // The presence bit is set even when the bytes are empty, so hasText() is true for an
              // explicit "".
              bitField0_ |= 0x00000001;
              text_ = bs;
              break;
            }
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              url_ = bs;
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              locKey_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so the caller can inspect what was read before the
        // failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on failure too, because the unfinished message exposed above must still have a
        // usable unknown-field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return BibiProtoApplication.internal_static_protoc_NoticeMessage_Action_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BibiProtoApplication.internal_static_protoc_NoticeMessage_Action_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              BibiProtoApplication$NoticeMessage$Action.class, BibiProtoApplication$NoticeMessage$Action$Builder.class);
    }

    public static Parser<BibiProtoApplication$NoticeMessage$Action> PARSER =
        new AbstractParser<BibiProtoApplication$NoticeMessage$Action>() {
      // Does not check that the required text field is present. The parseFrom methods of
      // AbstractParser check isInitialized and throw when text is missing.
      public BibiProtoApplication$NoticeMessage$Action parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new BibiProtoApplication$NoticeMessage$Action(input, extensionRegistry);
      }
    };

    @Override
    public Parser<BibiProtoApplication$NoticeMessage$Action> getParserForType() {
      return PARSER;
    }

    int bitField0_;
    public static final int TEXT_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString. Each getter converts the value and caches the result in the
     * same field.
     */
    Object text_;
    public boolean hasText() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getText() {
      Object ref = text_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Only valid UTF-8 is cached as a String. Invalid bytes stay stored as received, so
        // getTextBytes and writeTo return them unchanged rather than the replacement-character
        // text.
        if (bs.isValidUtf8()) {
          text_ = s;
        }
        return s;
      }
    }
    public ByteString
        getTextBytes() {
      Object ref = text_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        // Caches the encoded form so later size computation and writeTo do not encode it again.
        text_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int URL_FIELD_NUMBER = 2;
    Object url_;
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getUrl() {
      Object ref = url_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          url_ = s;
        }
        return s;
      }
    }
    public ByteString
        getUrlBytes() {
      Object ref = url_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        url_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int LOCKEY_FIELD_NUMBER = 3;
    Object locKey_;
    public boolean hasLocKey() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getLocKey() {
      Object ref = locKey_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          locKey_ = s;
        }
        return s;
      }
    }
    public ByteString
        getLocKeyBytes() {
      Object ref = locKey_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        locKey_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * The defaults are empty strings. The presence bits stay clear, so these values are never
     * serialized.
     */
    private void initFields() {
      text_ = "";
      url_ = "";
      locKey_ = "";
    }
    /**
     * -1 means not yet computed, 0 means false and 1 means true. Only a missing text makes the
     * message uninitialized.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasText()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and memoizes the size before writing, and the getters cache each field's bytes
      // along the way.
      getSerializedSize();
      // Only fields whose presence bit is set are written, in field-number order, followed by the
      // unknown fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getTextBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getUrlBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getLocKeyBytes());
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not computed. The size is cached once because the message does not change after
     * construction. For example, text "hi" alone gives 1 tag byte + 1 length byte + 2 data bytes =
     * 4.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getTextBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getUrlBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getLocKeyBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the superclass replacement object rather than through these
     * fields.
     */
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static BibiProtoApplication$NoticeMessage$Action parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$NoticeMessage$Action parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$NoticeMessage$Action parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$NoticeMessage$Action parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$NoticeMessage$Action parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$NoticeMessage$Action parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static BibiProtoApplication$NoticeMessage$Action parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static BibiProtoApplication$NoticeMessage$Action parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static BibiProtoApplication$NoticeMessage$Action parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$NoticeMessage$Action parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BibiProtoApplication$NoticeMessage$Action$Builder newBuilder() { return BibiProtoApplication$NoticeMessage$Action$Builder.create(); }
    public BibiProtoApplication$NoticeMessage$Action$Builder newBuilderForType() { return newBuilder(); }
    public static BibiProtoApplication$NoticeMessage$Action$Builder newBuilder(BibiProtoApplication$NoticeMessage$Action prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * The builder starts from a copy of this message, including its unknown fields.
     */
    public BibiProtoApplication$NoticeMessage$Action$Builder toBuilder() { return newBuilder(this); }

    @Override
    protected BibiProtoApplication$NoticeMessage$Action$Builder newBuilderForType(
        BuilderParent parent) {
      BibiProtoApplication$NoticeMessage$Action$Builder builder = new BibiProtoApplication$NoticeMessage$Action$Builder(parent);
      return builder;
    }

    static {
      // Because no presence bits are set, isInitialized() is false for the default instance.
      defaultInstance = new BibiProtoApplication$NoticeMessage$Action(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:protoc.NoticeMessage.Action)
  }
