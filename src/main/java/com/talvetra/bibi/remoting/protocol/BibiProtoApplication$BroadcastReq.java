package com.talvetra.bibi.remoting.protocol;

import com.google.protobuf.AbstractParser;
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

/**
 * Protobuf type {@code protoc.BroadcastReq}
 */
public final class BibiProtoApplication$BroadcastReq extends
        GeneratedMessage implements BibiProtoApplication$BroadcastReqOrBuilder {
    private static final long serialVersionUID = 0L;

    private final UnknownFieldSet unknownFields;
    /**
     * Presence bits, one per field: 0x01 fromUid, 0x02 remoteUid, 0x04 viewTarget, 0x08
     * classified, 0x10 status, 0x20 requestId, 0x40 info, 0x80 broadcastId. A field counts as
     * present only when its bit is set, whatever value it holds.
     */
    int bitField0_;
    /**
     * Each string field holds either a String or a ByteString. The getters below switch it between
     * the two forms and cache the result.
     */
    Object fromUid_;
    Object remoteUid_;
    Object viewTarget_;
    BibiProtoApplication$MessageClassified classified_;
    BibiProtoApplication$BroadcastReq$BroadcastStatus status_;
    Object requestId_;
    BibiProtoApplication$MeetingInfo info_;
    Object broadcastId_;
    /**
     * Both caches use -1 for "not computed yet". Caching is valid because the message never
     * changes once built.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    // Use BroadcastReq.newBuilder() to construct.
    private BibiProtoApplication$BroadcastReq(
            GeneratedMessage$Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the shared default instance. All fields stay null until the static block calls
     * initFields.
     */
    private BibiProtoApplication$BroadcastReq(boolean noInit) {
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static BibiProtoApplication$BroadcastReq getDefaultInstance() {
        return defaultInstance;
    }

    public BibiProtoApplication$BroadcastReq getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private BibiProtoApplication$BroadcastReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        UnknownFieldSet$Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input. Every other tag is the field number shifted
                // left by three, ORed with the wire type. For example, 10 is field 1
                // length-delimited (1<<3|2), and 32 is field 4 varint (4<<3|0).
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Keeps an unrecognised field in unknownFields so it is written back out
                        // unchanged. A false result means an end-group tag, which ends this
                        // message.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // The raw bytes are stored without decoding, so invalid UTF-8 is not
                        // rejected while parsing. Decoding happens on the first getter call.
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000001;
                        fromUid_ = bs;
                        break;
                    }
                    case 18: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        remoteUid_ = bs;
                        break;
                    }
                    case 26: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000004;
                        viewTarget_ = bs;
                        break;
                    }
                    case 32: {
                        int rawValue = input.readEnum();
                        BibiProtoApplication$MessageClassified value = BibiProtoApplication$MessageClassified.valueOf(rawValue);
                        if (value == null) {
                            // An enum number this enum doesn't define is kept as an unknown varint
                            // under field 4, so writeTo emits it again. The presence bit stays
                            // clear, so hasClassified() is false and getClassified() returns the
                            // P2P default.
                            unknownFields.mergeVarintField(4, rawValue);
                        } else {
                            bitField0_ |= 0x00000008;
                            classified_ = value;
                        }
                        break;
                    }
                    case 40: {
                        int rawValue = input.readEnum();
                        BibiProtoApplication$BroadcastReq$BroadcastStatus value = BibiProtoApplication$BroadcastReq$BroadcastStatus.valueOf(rawValue);
                        if (value == null) {
                            // Same handling as field 4. An undefined status number goes to
                            // unknownFields, and getStatus() keeps returning the OPEN default.
                            unknownFields.mergeVarintField(5, rawValue);
                        } else {
                            bitField0_ |= 0x00000010;
                            status_ = value;
                        }
                        break;
                    }
                    case 50: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000020;
                        requestId_ = bs;
                        break;
                    }
                    case 58: {
                        BibiProtoApplication$MeetingInfo$Builder subBuilder = null;
                        // If field 7 appears more than once in the input, the later copy is merged
                        // into the earlier one field by field rather than replacing it.
                        if (((bitField0_ & 0x00000040) == 0x00000040)) {
                            subBuilder = info_.toBuilder();
                        }
                        info_ = input.readMessage(BibiProtoApplication$MeetingInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(info_);
                            info_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 66: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000080;
                        broadcastId_ = bs;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so a caller can see what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O failure is rewrapped so this constructor only throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so the unknown fields read so far are always
            // attached.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors$Descriptor
    getDescriptor() {
        return BibiProtoApplication.internal_static_protoc_BroadcastReq_descriptor;
    }

    protected GeneratedMessage$FieldAccessorTable
    internalGetFieldAccessorTable() {
        return BibiProtoApplication.internal_static_protoc_BroadcastReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BibiProtoApplication$BroadcastReq.class, BibiProtoApplication$BroadcastReq$Builder.class);
    }

    public Parser<BibiProtoApplication$BroadcastReq> getParserForType() {
        return PARSER;
    }

    public static final int FROMUID_FIELD_NUMBER = 1;

    /**
     * <code>required string fromUid = 1;</code>
     */
    public boolean hasFromUid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public static final int REMOTEUID_FIELD_NUMBER = 2;

    /**
     * <code>required string fromUid = 1;</code>
     */
    public String getFromUid() {
        // The decoded String is cached only when the bytes are valid UTF-8. Invalid bytes stay as
        // they are, so re-serialising writes them unchanged. Each call then decodes them again,
        // with replacement characters.
        Object ref = fromUid_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                fromUid_ = s;
            }
            return s;
        }
    }

    /**
     * <code>required string fromUid = 1;</code>
     */
    public ByteString
    getFromUidBytes() {
        // Caches the encoded bytes in place of the String, so writeTo and getSerializedSize reuse
        // them instead of encoding on every call.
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

    public static final int VIEWTARGET_FIELD_NUMBER = 3;

    /**
     * <code>required string remoteUid = 2;</code>
     */
    public boolean hasRemoteUid() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public static final int CLASSIFIED_FIELD_NUMBER = 4;

    /**
     * <code>required string remoteUid = 2;</code>
     */
    public String getRemoteUid() {
        // Same String/ByteString caching as getFromUid.
        Object ref = remoteUid_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                remoteUid_ = s;
            }
            return s;
        }
    }

    /**
     * <code>required string remoteUid = 2;</code>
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

    /**
     * <code>required string viewTarget = 3;</code>
     */
    public boolean hasViewTarget() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public static final int STATUS_FIELD_NUMBER = 5;

    /**
     * <code>required string viewTarget = 3;</code>
     */
    public String getViewTarget() {
        // Same String/ByteString caching as getFromUid.
        Object ref = viewTarget_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                viewTarget_ = s;
            }
            return s;
        }
    }

    /**
     * <code>required string viewTarget = 3;</code>
     */
    public ByteString
    getViewTargetBytes() {
        Object ref = viewTarget_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            viewTarget_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>optional .protoc.MessageClassified classified = 4;</code>
     */
    public boolean hasClassified() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public static final int REQUESTID_FIELD_NUMBER = 6;

    /**
     * <code>optional .protoc.MessageClassified classified = 4;</code>
     */
    public BibiProtoApplication$MessageClassified getClassified() {
        return classified_;
    }

    /**
     * <code>optional .protoc.BroadcastReq.BroadcastStatus status = 5;</code>
     */
    public boolean hasStatus() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public static final int INFO_FIELD_NUMBER = 7;

    /**
     * <code>optional .protoc.BroadcastReq.BroadcastStatus status = 5;</code>
     */
    public BibiProtoApplication$BroadcastReq$BroadcastStatus getStatus() {
        return status_;
    }

    /**
     * <code>required string requestId = 6;</code>
     */
    public boolean hasRequestId() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    public static final int BROADCASTID_FIELD_NUMBER = 8;

    /**
     * <code>required string requestId = 6;</code>
     */
    public String getRequestId() {
        // Same String/ByteString caching as getFromUid.
        Object ref = requestId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                requestId_ = s;
            }
            return s;
        }
    }

    /**
     * <code>required string requestId = 6;</code>
     */
    public ByteString
    getRequestIdBytes() {
        Object ref = requestId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            requestId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>optional .protoc.MeetingInfo info = 7;</code>
     */
    public boolean hasInfo() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    /**
     * <code>optional .protoc.MeetingInfo info = 7;</code>
     */
    public BibiProtoApplication$MeetingInfo getInfo() {
        return info_;
    }

    /**
     * <code>optional .protoc.MeetingInfo info = 7;</code>
     */
    public BibiProtoApplication$MeetingInfoOrBuilder getInfoOrBuilder() {
        return info_;
    }

    /**
     * <code>optional string broadcastId = 8;</code>
     */
    public boolean hasBroadcastId() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
    }

    /**
     * <code>optional string broadcastId = 8;</code>
     */
    public String getBroadcastId() {
        // Same String/ByteString caching as getFromUid.
        Object ref = broadcastId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                broadcastId_ = s;
            }
            return s;
        }
    }

    /**
     * <code>optional string broadcastId = 8;</code>
     */
    public ByteString
    getBroadcastIdBytes() {
        Object ref = broadcastId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            broadcastId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * These are the values the getters return when a field is absent. Presence lives only in
     * bitField0_, so nothing assigned here counts as set.
     */
    private void initFields() {
        fromUid_ = "";
        remoteUid_ = "";
        viewTarget_ = "";
        classified_ = BibiProtoApplication$MessageClassified.P2P;
        status_ = BibiProtoApplication$BroadcastReq$BroadcastStatus.OPEN;
        requestId_ = "";
        info_ = BibiProtoApplication$MeetingInfo.getDefaultInstance();
        broadcastId_ = "";
    }

    /**
     * memoizedIsInitialized is -1 when not yet checked, 0 when false and 1 when true. fromUid,
     * remoteUid, viewTarget and requestId must be present. info is checked only when present.
     * classified, status and broadcastId may be missing.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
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
        if (!hasViewTarget()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasRequestId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        // An info that is present but lacks its own required fields makes this whole message
        // uninitialised.
        if (hasInfo()) {
            if (!getInfo().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Computes and memoises the sizes first, including nested ones, so the length prefix
        // written for info matches its content.
        getSerializedSize();
        // Fields are written in ascending field-number order and only when their presence bit is
        // set. A field left at its default is not written unless it was explicitly set.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getFromUidBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getRemoteUidBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getViewTargetBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeEnum(4, classified_.getNumber());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeEnum(5, status_.getNumber());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeBytes(6, getRequestIdBytes());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeMessage(7, info_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            output.writeBytes(8, getBroadcastIdBytes());
        }
        // Unknown fields, including undefined enum numbers, are written last so they survive a
        // parse-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Each present field adds its tag, its length prefix and its bytes. For example, fromUid
        // "ab" adds 1 + 1 + 2 = 4 bytes.
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getFromUidBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeBytesSize(2, getRemoteUidBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getViewTargetBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
                    .computeEnumSize(4, classified_.getNumber());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeEnumSize(5, status_.getNumber());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream
                    .computeBytesSize(6, getRequestIdBytes());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream
                    .computeMessageSize(7, info_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
            size += CodedOutputStream
                    .computeBytesSize(8, getBroadcastIdBytes());
        }
        // The cached total includes the unknown fields, so it equals exactly what writeTo emits.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Java serialization goes through the replacement object supplied by GeneratedMessage rather
     * than through these fields.
     */
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * The parseFrom methods throw InvalidProtocolBufferException when a required field is missing.
     * parsePartialFrom on PARSER skips that check.
     */
    public static BibiProtoApplication$BroadcastReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BibiProtoApplication$BroadcastReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BibiProtoApplication$BroadcastReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BibiProtoApplication$BroadcastReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BibiProtoApplication$BroadcastReq parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static BibiProtoApplication$BroadcastReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before the message. This allows several messages to be read
     * from one stream.
     */
    public static BibiProtoApplication$BroadcastReq parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static BibiProtoApplication$BroadcastReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static BibiProtoApplication$BroadcastReq parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static BibiProtoApplication$BroadcastReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BibiProtoApplication$BroadcastReq$Builder newBuilder() {
        return BibiProtoApplication$BroadcastReq$Builder.create();
    }

    public BibiProtoApplication$BroadcastReq$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies only the fields whose presence bits are set in prototype, plus its unknown fields.
     */
    public static BibiProtoApplication$BroadcastReq$Builder newBuilder(BibiProtoApplication$BroadcastReq prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public BibiProtoApplication$BroadcastReq$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected BibiProtoApplication$BroadcastReq$Builder newBuilderForType(
            GeneratedMessage$BuilderParent parent) {
        BibiProtoApplication$BroadcastReq$Builder builder = new BibiProtoApplication$BroadcastReq$Builder(parent);
        return builder;
    }

    /**
     * Every parse builds a new message through the private stream constructor. The message is then
     * immutable apart from the cached string forms.
     */
    public static Parser<BibiProtoApplication$BroadcastReq> PARSER =
            new AbstractParser<BibiProtoApplication$BroadcastReq>() {
                public BibiProtoApplication$BroadcastReq parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new BibiProtoApplication$BroadcastReq(input, extensionRegistry);
                }
            };

    // @@protoc_insertion_point(class_scope:protoc.BroadcastReq)
    private static final BibiProtoApplication$BroadcastReq defaultInstance = new BibiProtoApplication$BroadcastReq(true);

    static {
        // Must run here because the noInit constructor leaves every field null. getDefaultInstance
        // then returns a message with all defaults and no presence bits set.
        defaultInstance.initFields();
    }
}
