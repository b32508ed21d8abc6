package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code protoc.NoticeMessage.Condition}
 */
public final class BibiProtoApplication$NoticeMessage$Condition extends
    GeneratedMessage
    implements BibiProtoApplication$NoticeMessage$ConditionOrBuilder {
  // Use BibiProtoApplication$NoticeMessage$Condition.newBuilder() to construct.
  private BibiProtoApplication$NoticeMessage$Condition(GeneratedMessage.Builder<?> builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used only for the default instance; its fields are filled in by the static block.
   */
  private BibiProtoApplication$NoticeMessage$Condition(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

  private static final BibiProtoApplication$NoticeMessage$Condition defaultInstance;
  public static BibiProtoApplication$NoticeMessage$Condition getDefaultInstance() {
    return defaultInstance;
  }

  public BibiProtoApplication$NoticeMessage$Condition getDefaultInstanceForType() {
    return defaultInstance;
  }

  private final UnknownFieldSet unknownFields;
  @Override
  public final UnknownFieldSet
      getUnknownFields() {
    return this.unknownFields;
  }
  private BibiProtoApplication$NoticeMessage$Condition(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input has ended; readTag returns it at end of stream.
          case 0:
            done = true;
            break;
          default: {
            // parseUnknownField returns false on an end-group tag, which ends this message when it
            // sits inside a group.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag = field number shifted left 3, OR wire type: 10 = field 1, length-delimited; 16 =
          // field 2, varint; 24 = field 3, varint.
          case 10: {
            // This bit records only whether range_ has been swapped from the shared empty list to
            // a fresh ArrayList; the bits in bitField0_ mean something else.
            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
              range_ = new ArrayList<BibiProtoApplication$NoticeMessage$Condition$Range>();
              mutable_bitField0_ |= 0x00000001;
            }
            range_.add(input.readMessage(BibiProtoApplication$NoticeMessage$Condition$Range.PARSER, extensionRegistry));
            break;
          }
          case 16: {
            // Bit 0x1 marks userLevel as set and bit 0x2 marks priority, so an explicit 0 or
            // default is told apart from an absent field.
            bitField0_ |= 0x00000001;
            userLevel_ = input.readInt32();
            break;
          }
          case 24: {
            // An enum number this build does not know is kept as an unknown varint under field 3,
            // so it is written back unchanged, while hasPriority() stays false and getPriority()
            // keeps its default.
            int rawValue = input.readEnum();
            BibiProtoApplication$NoticeMessage$Condition$Priority value = BibiProtoApplication$NoticeMessage$Condition$Priority.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(3, rawValue);
            } else {
              bitField0_ |= 0x00000002;
              priority_ = value;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // This runs even when parsing throws, so a partial message handed back through
      // setUnfinishedMessage also holds a read-only list and its unknown fields.
      if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
        range_ = Collections.unmodifiableList(range_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return BibiProtoApplication.internal_static_protoc_NoticeMessage_Condition_descriptor;
  }

  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return BibiProtoApplication.internal_static_protoc_NoticeMessage_Condition_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            BibiProtoApplication$NoticeMessage$Condition.class, BibiProtoApplication$NoticeMessage$Condition$Builder.class);
  }

  public static Parser<BibiProtoApplication$NoticeMessage$Condition> PARSER =
      new AbstractParser<BibiProtoApplication$NoticeMessage$Condition>() {
    public BibiProtoApplication$NoticeMessage$Condition parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new BibiProtoApplication$NoticeMessage$Condition(input, extensionRegistry);
    }
  };

  @Override
  public Parser<BibiProtoApplication$NoticeMessage$Condition> getParserForType() {
    return PARSER;
  }

  int bitField0_;
  public static final int RANGE_FIELD_NUMBER = 1;
  List<BibiProtoApplication$NoticeMessage$Condition$Range> range_;
  /**
   * <code>repeated .protoc.NoticeMessage.Condition.Range range = 1;</code>
   */
  @Override
  public List<BibiProtoApplication$NoticeMessage$Condition$Range> getRangeList() {
    return range_;
  }
  /**
   * <code>repeated .protoc.NoticeMessage.Condition.Range range = 1;</code>
   */
  @Override
  public List<? extends BibiProtoApplication$NoticeMessage$Condition$RangeOrBuilder>
      getRangeOrBuilderList() {
    return range_;
  }
  /**
   * <code>repeated .protoc.NoticeMessage.Condition.Range range = 1;</code>
   */
  @Override
  public int getRangeCount() {
    return range_.size();
  }
  /**
   * <code>repeated .protoc.NoticeMessage.Condition.Range range = 1;</code>
   */
  @Override
  public BibiProtoApplication$NoticeMessage$Condition$Range getRange(int index) {
    // An index outside 0..getRangeCount()-1 throws IndexOutOfBoundsException.
    return range_.get(index);
  }
  /**
   * <code>repeated .protoc.NoticeMessage.Condition.Range range = 1;</code>
   */
  @Override
  public BibiProtoApplication$NoticeMessage$Condition$RangeOrBuilder getRangeOrBuilder(
      int index) {
    return range_.get(index);
  }

  public static final int USERLEVEL_FIELD_NUMBER = 2;
  int userLevel_;
  /**
   * <pre>
   *用户等级
   * </pre>
   *
   * <code>optional int32 userLevel = 2;</code>
   */
  @Override
  public boolean hasUserLevel() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <pre>
   *用户等级
   * </pre>
   *
   * <code>optional int32 userLevel = 2;</code>
   */
  @Override
  public int getUserLevel() {
    return userLevel_;
  }

  public static final int PRIORITY_FIELD_NUMBER = 3;
  BibiProtoApplication$NoticeMessage$Condition$Priority priority_;
  /**
   * <pre>
   *优先级
   * </pre>
   *
   * <code>optional .protoc.NoticeMessage.Condition.Priority priority = 3;</code>
   */
  @Override
  public boolean hasPriority() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <pre>
   *优先级
   * </pre>
   *
   * <code>optional .protoc.NoticeMessage.Condition.Priority priority = 3;</code>
   */
  @Override
  public BibiProtoApplication$NoticeMessage$Condition$Priority getPriority() {
    return priority_;
  }

  /**
   * These are the values readers see when a field is absent: an empty list, 0 and DEAULT.
   */
  private void initFields() {
    range_ = Collections.emptyList();
    userLevel_ = 0;
    priority_ = BibiProtoApplication$NoticeMessage$Condition$Priority.DEAULT;
  }
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // There are no required fields, so this is always true; the byte only caches the answer.
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Sizes are computed before writing because each nested Range is written with a length prefix
    // taken from its memoized size; this call fills those caches first.
    getSerializedSize();
    // Fields are written in ascending field number, with unknown fields last.
    for (int i = 0; i < range_.size(); i++) {
      output.writeMessage(1, range_.get(i));
    }
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(2, userLevel_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeEnum(3, priority_.getNumber());
    }
    getUnknownFields().writeTo(output);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    // -1 means not computed yet; caching is sound only because the fields never change after
    // construction.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < range_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(1, range_.get(i));
    }
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // A negative int32 is sign-extended to 10 varint bytes: userLevel -1 costs 1 tag byte + 10 =
      // 11 bytes, while userLevel 5 costs 2.
      size += CodedOutputStream
        .computeInt32Size(2, userLevel_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeEnumSize(3, priority_.getNumber());
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace()
      throws ObjectStreamException {
    return super.writeReplace();
  }

  public static BibiProtoApplication$NoticeMessage$Condition parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BibiProtoApplication$NoticeMessage$Condition parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BibiProtoApplication$NoticeMessage$Condition parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BibiProtoApplication$NoticeMessage$Condition parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BibiProtoApplication$NoticeMessage$Condition parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static BibiProtoApplication$NoticeMessage$Condition parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static BibiProtoApplication$NoticeMessage$Condition parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static BibiProtoApplication$NoticeMessage$Condition parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static BibiProtoApplication$NoticeMessage$Condition parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static BibiProtoApplication$NoticeMessage$Condition parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static BibiProtoApplication$NoticeMessage$Condition$Builder newBuilder() { return BibiProtoApplication$NoticeMessage$Condition$Builder.create(); }
  @Override
  public BibiProtoApplication$NoticeMessage$Condition$Builder newBuilderForType() { return newBuilder(); }
  public static BibiProtoApplication$NoticeMessage$Condition$Builder newBuilder(BibiProtoApplication$NoticeMessage$Condition prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public BibiProtoApplication$NoticeMessage$Condition$Builder toBuilder() { return newBuilder(this); }

  @Override
  protected BibiProtoApplication$NoticeMessage$Condition$Builder newBuilderForType(
      BuilderParent parent) {
    BibiProtoApplication$NoticeMessage$Condition$Builder builder = new BibiProtoApplication$NoticeMessage$Condition$Builder(parent);
    return builder;
  }

  static {
    // The default instance is built without parsing, and initFields() must run before any getter
    // is used.
    defaultInstance = new BibiProtoApplication$NoticeMessage$Condition(true);
    defaultInstance.initFields();
  }

  // @@protoc_insertion_point(class_scope:protoc.NoticeMessage.Condition)
}
