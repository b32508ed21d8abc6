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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code protoc.MessageHeader}
 */
public  final class BibiProtoApplication$MessageHeader extends
        GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:protoc.MessageHeader)
        BibiProtoApplication$MessageHeaderOrBuilder {
    // Use MessageHeader.newBuilder() to construct.
    private BibiProtoApplication$MessageHeader(GeneratedMessage.Builder<?> builder) {
        // Takes the builder's unknown fields, so values the builder could not map to a known field
        // are written back out by writeTo.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance. Every field stays unset until the static block calls
     * initFields.
     */
    private BibiProtoApplication$MessageHeader(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared instance with every field at its default and no has bit set. Both getDefaultInstance
     * and getDefaultInstanceForType return it.
     */
    private static final BibiProtoApplication$MessageHeader defaultInstance;
    public static BibiProtoApplication$MessageHeader getDefaultInstance() {
        return defaultInstance;
    }

    public BibiProtoApplication$MessageHeader getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Parses one message from the stream. Defaults are set first, so a field absent from the input
     * reads as its default with its has bit clear. A field seen twice keeps the last value, except
     * properties, which accumulates.
     */
    private BibiProtoApplication$MessageHeader(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        // Tracks only whether properties_ has been replaced by a fresh list during this parse. It
        // is never merged into bitField0_.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is fieldNumber << 3 | wireType. readTag returns 0 at end of input, which
                // ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Keeps fields this class does not know, so they survive a round trip. A
                        // false return means an end-group tag was read, which also ends the loop.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // 10 = 1 << 3 | 2: field 1, length-delimited. The raw bytes are stored; UTF-8
                    // decoding waits until getMessageId is called.
                    case 10: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000001;
                        messageId_ = bs;
                        break;
                    }
                    // 16 = 2 << 3 | 0: field 2 as a varint.
                    case 16: {
                        int rawValue = input.readEnum();
                        BibiProtoApplication$MessageClassified value = BibiProtoApplication$MessageClassified.valueOf(rawValue);
                        // A number with no matching constant goes into the unknown fields under
                        // field 2, so writeTo still emits it. hasClassified then stays false and
                        // getClassified returns the default.
                        if (value == null) {
                            unknownFields.mergeVarintField(2, rawValue);
                        } else {
                            bitField0_ |= 0x00000002;
                            classified_ = value;
                        }
                        break;
                    }
                    case 26: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000004;
                        fromUid_ = bs;
                        break;
                    }
                    case 34: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        remoteUid_ = bs;
                        break;
                    }
                    // 40 = 5 << 3 | 0: createtime as a varint.
                    case 40: {
                        bitField0_ |= 0x00000010;
                        createtime_ = input.readInt64();
                        break;
                    }
                    case 48: {
                        int rawValue = input.readEnum();
                        BibiProtoApplication$MessageHeader$MessageType value = BibiProtoApplication$MessageHeader$MessageType.valueOf(rawValue);
                        // An unrecognised number goes into the unknown fields under field 6, the
                        // same way as for field 2.
                        if (value == null) {
                            unknownFields.mergeVarintField(6, rawValue);
                        } else {
                            bitField0_ |= 0x00000020;
                            type_ = value;
                        }
                        break;
                    }
                    case 56: {
                        bitField0_ |= 0x00000040;
                        persistent_ = input.readBool();
                        break;
                    }
                    case 66: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000080;
                        sourceHostPort_ = bs;
                        break;
                    }
                    case 72: {
                        bitField0_ |= 0x00000100;
                        readTimes_ = input.readInt32();
                        break;
                    }
                    case 80: {
                        bitField0_ |= 0x00000200;
                        expiredTime_ = input.readInt64();
                        break;
                    }
                    case 88: {
                        bitField0_ |= 0x00000400;
                        reply_ = input.readBool();
                        break;
                    }
                    // 98 = 12 << 3 | 2: one embedded Property per tag, and each occurrence appends
                    // to the list.
                    case 98: {
                        // The first element replaces the shared empty list from initFields with a
                        // new list. If no element is read, properties_ stays that empty list.
                        if ((mutable_bitField0_ & 0x00000800) != 0x00000800) {
                            properties_ = new ArrayList<BibiProtoApplication$MessageHeader$Property>();
                            mutable_bitField0_ |= 0x00000800;
                        }
                        properties_.add(input.readMessage(BibiProtoApplication$MessageHeader$Property.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly parsed message to the exception, so a caller can see what was
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is reported as InvalidProtocolBufferException, so callers
            // handle a single exception type.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so the list held by the message is never left
            // modifiable.
            if ((mutable_bitField0_ & 0x00000800) == 0x00000800) {
                properties_ = Collections.unmodifiableList(properties_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return BibiProtoApplication.internal_static_protoc_MessageHeader_descriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return BibiProtoApplication.internal_static_protoc_MessageHeader_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BibiProtoApplication$MessageHeader.class, BibiProtoApplication$MessageHeader$Builder.class);
    }

    /**
     * Builds each message through the parsing constructor. Every parseFrom and parseDelimitedFrom
     * below delegates here.
     */
    public static Parser<BibiProtoApplication$MessageHeader> PARSER =
            new AbstractParser<BibiProtoApplication$MessageHeader>() {
                public BibiProtoApplication$MessageHeader parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new BibiProtoApplication$MessageHeader(input, extensionRegistry);
                }
            };

    @Override
    public Parser<BibiProtoApplication$MessageHeader> getParserForType() {
        return PARSER;
    }

    /**
     * Holds one has bit per field in field-number order, bit n-1 for field n, from 0x1 for
     * messageId to 0x400 for reply. properties has no has bit; its count serves instead.
     */
    int bitField0_;
    public static final int MESSAGEID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString, and the getters below switch it between the two
     * forms.
     */
    Object messageId_;
    /**
     * <code>required string messageId = 1;</code>
     */
    public boolean hasMessageId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string messageId = 1;</code>
     */
    public String getMessageId() {
        Object ref = messageId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                messageId_ = s;
            }
            return s;
        }
    }
    /**
     * <code>required string messageId = 1;</code>
     */
    public ByteString
    getMessageIdBytes() {
        Object ref = messageId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            messageId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CLASSIFIED_FIELD_NUMBER = 2;
    BibiProtoApplication$MessageClassified classified_;
    /**
     * <code>optional .protoc.MessageClassified classified = 2 [default = Unknown_MessageClassified];</code>
     */
    public boolean hasClassified() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .protoc.MessageClassified classified = 2 [default = Unknown_MessageClassified];</code>
     */
    public BibiProtoApplication$MessageClassified getClassified() {
        return classified_;
    }

    public static final int FROMUID_FIELD_NUMBER = 3;
    Object fromUid_;
    /**
     * <code>required string fromUid = 3;</code>
     *
     * <pre>
     *发送人Uid
     * </pre>
     */
    public boolean hasFromUid() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required string fromUid = 3;</code>
     *
     * <pre>
     *发送人Uid
     * </pre>
     */
    public String getFromUid() {
        Object ref = fromUid_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                fromUid_ = s;
            }
            return s;
        }
    }
    /**
     * <code>required string fromUid = 3;</code>
     *
     * <pre>
     *发送人Uid
     * </pre>
     */
    public ByteString
    getFromUidBytes() {
        Object ref = fromUid_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            fromUid_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int REMOTEUID_FIELD_NUMBER = 4;
    Object remoteUid_;
    /**
     * <code>required string remoteUid = 4;</code>
     *
     * <pre>
     *接收人Uid
     * </pre>
     */
    public boolean hasRemoteUid() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>required string remoteUid = 4;</code>
     *
     * <pre>
     *接收人Uid
     * </pre>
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
     * <code>required string remoteUid = 4;</code>
     *
     * <pre>
     *接收人Uid
     * </pre>
     */
    public ByteString
    getRemoteUidBytes() {
        Object ref = remoteUid_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            remoteUid_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CREATETIME_FIELD_NUMBER = 5;
    long createtime_;
    /**
     * <code>required int64 createtime = 5;</code>
     *
     * <pre>
     *创建时间
     * </pre>
     */
    public boolean hasCreatetime() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>required int64 createtime = 5;</code>
     *
     * <pre>
     *创建时间
     * </pre>
     */
    public long getCreatetime() {
        return createtime_;
    }

    public static final int TYPE_FIELD_NUMBER = 6;
    BibiProtoApplication$MessageHeader$MessageType type_;
    /**
     * <code>optional .protoc.MessageHeader.MessageType type = 6 [default = Unknown_MessageType];</code>
     */
    public boolean hasType() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional .protoc.MessageHeader.MessageType type = 6 [default = Unknown_MessageType];</code>
     */
    public BibiProtoApplication$MessageHeader$MessageType getType() {
        return type_;
    }

    public static final int PERSISTENT_FIELD_NUMBER = 7;
    boolean persistent_;
    public boolean hasPersistent() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * Returns true when field 7 is absent, as set by initFields.
     */
    public boolean getPersistent() {
        return persistent_;
    }

    public static final int SOURCEHOSTPORT_FIELD_NUMBER = 8;
    Object sourceHostPort_;
    /**
     * <code>optional string sourceHostPort = 8;</code>
     */
    public boolean hasSourceHostPort() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional string sourceHostPort = 8;</code>
     */
    public String getSourceHostPort() {
        Object ref = sourceHostPort_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                sourceHostPort_ = s;
            }
            return s;
        }
    }
    /**
     * <code>optional string sourceHostPort = 8;</code>
     */
    public ByteString
    getSourceHostPortBytes() {
        Object ref = sourceHostPort_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            sourceHostPort_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int READTIMES_FIELD_NUMBER = 9;
    int readTimes_;
    /**
     * <code>optional int32 readTimes = 9 [default = 3];</code>
     */
    public boolean hasReadTimes() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional int32 readTimes = 9 [default = 3];</code>
     */
    public int getReadTimes() {
        return readTimes_;
    }

    public static final int EXPIREDTIME_FIELD_NUMBER = 10;
    long expiredTime_;
    /**
     * <code>optional int64 expiredTime = 10 [default = -1];</code>
     *
     * <pre>
     *消息的过期时间
     * </pre>
     */
    public boolean hasExpiredTime() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional int64 expiredTime = 10 [default = -1];</code>
     *
     * <pre>
     *消息的过期时间
     * </pre>
     */
    public long getExpiredTime() {
        return expiredTime_;
    }

    public static final int REPLY_FIELD_NUMBER = 11;
    boolean reply_;
    /**
     * <code>optional bool reply = 11 [default = false];</code>
     */
    public boolean hasReply() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional bool reply = 11 [default = false];</code>
     */
    public boolean getReply() {
        return reply_;
    }

    public static final int PROPERTIES_FIELD_NUMBER = 12;
    List<BibiProtoApplication$MessageHeader$Property> properties_;
    /**
     * <code>repeated .protoc.MessageHeader.Property properties = 12;</code>
     */
    public List<BibiProtoApplication$MessageHeader$Property> getPropertiesList() {
        return properties_;
    }
    /**
     * <code>repeated .protoc.MessageHeader.Property properties = 12;</code>
     */
    public List<? extends BibiProtoApplication$MessageHeader$PropertyOrBuilder>
    getPropertiesOrBuilderList() {
        return properties_;
    }
    /**
     * <code>repeated .protoc.MessageHeader.Property properties = 12;</code>
     */
    public int getPropertiesCount() {
        return properties_.size();
    }
    /**
     * <code>repeated .protoc.MessageHeader.Property properties = 12;</code>
     */
    public BibiProtoApplication$MessageHeader$Property getProperties(int index) {
        return properties_.get(index);
    }
    /**
     * <code>repeated .protoc.MessageHeader.Property properties = 12;</code>
     */
    public BibiProtoApplication$MessageHeader$PropertyOrBuilder getPropertiesOrBuilder(
            int index) {
        return properties_.get(index);
    }

    /**
     * These are the values a getter returns when its has bit is clear. Assigning them does not
     * touch bitField0_, so none is serialized unless it is set explicitly.
     */
    private void initFields() {
        messageId_ = "";
        classified_ = BibiProtoApplication$MessageClassified.Unknown_MessageClassified;
        fromUid_ = "";
        remoteUid_ = "";
        createtime_ = 0L;
        type_ = BibiProtoApplication$MessageHeader$MessageType.Unknown_MessageType;
        persistent_ = true;
        sourceHostPort_ = "";
        readTimes_ = 3;
        expiredTime_ = -1L;
        reply_ = false;
        properties_ = Collections.emptyList();
    }
    /**
     * -1 means not yet checked, 0 false and 1 true. The result is cached because the message does
     * not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Only has bits are tested, so a required string that was set to empty still counts as
        // present.
        if (!hasMessageId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasFromUid()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasRemoteUid()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasCreatetime()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (hasPersistent()) {
            for (int i = 0; i < getPropertiesCount(); i++) {
                if (!getProperties(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        memoizedIsInitialized = 0;
        return false;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes and caches the sizes first, including those of nested messages, so their length
        // prefixes are not computed again while writing.
        getSerializedSize();
        // Only fields whose has bit is set are written, in field-number order. Unknown fields are
        // written last.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getMessageIdBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeEnum(2, classified_.getNumber());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getFromUidBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getRemoteUidBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeInt64(5, createtime_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeEnum(6, type_.getNumber());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeBool(7, persistent_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            output.writeBytes(8, getSourceHostPortBytes());
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            output.writeInt32(9, readTimes_);
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
            output.writeInt64(10, expiredTime_);
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            output.writeBool(11, reply_);
        }
        for (int i = 0; i < properties_.size(); i++) {
            output.writeMessage(12, properties_.get(i));
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed. Once computed, the total is reused for the life of the message.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getMessageIdBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeEnumSize(2, classified_.getNumber());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getFromUidBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeBytesSize(4, getRemoteUidBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeInt64Size(5, createtime_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeEnumSize(6, type_.getNumber());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream
                    .computeBoolSize(7, persistent_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            size += CodedOutputStream
                    .computeBytesSize(8, getSourceHostPortBytes());
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
            size += CodedOutputStream
                    .computeInt32Size(9, readTimes_);
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
            size += CodedOutputStream
                    .computeInt64Size(10, expiredTime_);
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
            size += CodedOutputStream
                    .computeBoolSize(11, reply_);
        }
        for (int i = 0; i < properties_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(12, properties_.get(i));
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

    public static BibiProtoApplication$MessageHeader parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$MessageHeader parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$MessageHeader parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$MessageHeader parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$MessageHeader parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$MessageHeader parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static BibiProtoApplication$MessageHeader parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static BibiProtoApplication$MessageHeader parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static BibiProtoApplication$MessageHeader parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$MessageHeader parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BibiProtoApplication$MessageHeader$Builder newBuilder() { return BibiProtoApplication$MessageHeader$Builder.create(); }
    public BibiProtoApplication$MessageHeader$Builder newBuilderForType() { return newBuilder(); }
    public static BibiProtoApplication$MessageHeader$Builder newBuilder(BibiProtoApplication$MessageHeader prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public BibiProtoApplication$MessageHeader$Builder toBuilder() { return newBuilder(this); }

    @Override
    protected BibiProtoApplication$MessageHeader$Builder newBuilderForType(
            BuilderParent parent) {
        BibiProtoApplication$MessageHeader$Builder builder = new BibiProtoApplication$MessageHeader$Builder(parent);
        return builder;
    }
    static {
        // Order matters here: the instance is built without a builder, and only then does
        // initFields assign the defaults.
        defaultInstance = new BibiProtoApplication$MessageHeader(true);
        defaultInstance.initFields();
    }
}
