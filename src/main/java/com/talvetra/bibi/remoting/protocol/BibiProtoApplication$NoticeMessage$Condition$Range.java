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

import java.io.ObjectStreamException;

/**
 * Immutable range condition with start and end message ids, start and end create times, and a
 * matched count. Every field is optional, and presence is tracked in bitField0_ rather than
 * inferred from the value.
 */
public  final   class BibiProtoApplication$NoticeMessage$Condition$Range extends
        GeneratedMessage
        implements BibiProtoApplication$NoticeMessage$Condition$RangeOrBuilder {
    private BibiProtoApplication$NoticeMessage$Condition$Range(GeneratedMessage.Builder<?> b) {
        super(b);
        this.unknownFields = b.getUnknownFields();
    }
    /**
     * Used only for the default instance. Its fields are filled later by initFields in the static
     * block, and its unknown-field set stays empty.
     */
    private BibiProtoApplication$NoticeMessage$Condition$Range(boolean noInit) { this.unknownFields =
            UnknownFieldSet.getDefaultInstance(); }

    private static final BibiProtoApplication$NoticeMessage$Condition$Range defaultInstance;
    public static BibiProtoApplication$NoticeMessage$Condition$Range getDefaultInstance() {
        return defaultInstance;
    }

    public   BibiProtoApplication$NoticeMessage$Condition$Range getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * initFields runs first so that absent fields keep their defaults, such as -1 for the times.
     * Each tag is the field number shifted left by 3, OR'd with the wire type. For example, 10 =
     * 1<<3|2 is length-delimited field 1, and 16 = 2<<3|0 is varint field 2.
     */
    private BibiProtoApplication$NoticeMessage$Condition$Range(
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
                    // A tag of 0 means the input is exhausted.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognised tags are kept in unknownFields so that re-serializing
                        // preserves them. A false return means an end-group tag, which ends this
                        // message.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // The string is stored as raw bytes, and decoding waits until
                        // getStartMessageId. Invalid UTF-8 therefore does not fail the parse.
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000001;
                        startMessageId_ = bs;
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        startCreateTime_ = input.readInt64();
                        break;
                    }
                    case 26: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000004;
                        endMessageId_ = bs;
                        break;
                    }
                    case 32: {
                        bitField0_ |= 0x00000008;
                        endCreateTime_ = input.readInt64();
                        break;
                    }
                    case 40: {
                        bitField0_ |= 0x00000010;
                        matchedCount_ = input.readInt32();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partially read message is attached, so a caller can inspect whatever fields came
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // This runs on failure too, so the unfinished message attached above still carries the
            // unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return BibiProtoApplication.internal_static_protoc_NoticeMessage_Condition_Range_descriptor;
    }

    /**
     * The accessor table is initialized on first reflective use and then shared.
     */
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return BibiProtoApplication.internal_static_protoc_NoticeMessage_Condition_Range_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BibiProtoApplication$NoticeMessage$Condition$Range.class, BibiProtoApplication$NoticeMessage$Condition$Range$Builder.class);
    }

    /**
     * All parseFrom and parseDelimitedFrom overloads delegate here. parseFrom throws on malformed
     * or truncated input. parseDelimitedFrom first reads a varint length prefix and returns null
     * if the stream is already at its end.
     */
    public static Parser<BibiProtoApplication$NoticeMessage$Condition$Range> PARSER =
            new AbstractParser<BibiProtoApplication$NoticeMessage$Condition$Range>() {
                public BibiProtoApplication$NoticeMessage$Condition$Range parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new BibiProtoApplication$NoticeMessage$Condition$Range(input, extensionRegistry);
                }
            };

    @Override
    public Parser<BibiProtoApplication$NoticeMessage$Condition$Range> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits are 0x01 startMessageId, 0x02 startCreateTime, 0x04 endMessageId, 0x08
     * endCreateTime and 0x10 matchedCount. A field is written only when its bit is set, even if
     * its value equals the default.
     */
    int bitField0_;
    // optional string startMessageId = 1;
    public static final int STARTMESSAGEID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. The two getters below swap it to whichever form was
     * last requested.
     */
    Object startMessageId_;
    public boolean hasStartMessageId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * The decoded String is cached only when the bytes are valid UTF-8. Otherwise every call
     * decodes again, and the original bytes stay intact for getStartMessageIdBytes and for
     * writeTo.
     */
    public String getStartMessageId() {
        Object ref = startMessageId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                startMessageId_ = s;
            }
            return s;
        }
    }
    /**
     * Encodes once and caches the bytes in place of the String, so repeated writes do not
     * re-encode.
     */
    public ByteString
    getStartMessageIdBytes() {
        Object ref = startMessageId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            startMessageId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional int64 startCreateTime = 2;
    public static final int STARTCREATETIME_FIELD_NUMBER = 2;
    /**
     * Is -1 when the field is absent. Use hasStartCreateTime to tell absence apart from a real
     * value.
     */
    long startCreateTime_;
    public boolean hasStartCreateTime() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getStartCreateTime() {
        return startCreateTime_;
    }

    // optional string endMessageId = 3;
    public static final int ENDMESSAGEID_FIELD_NUMBER = 3;
    Object endMessageId_;
    public boolean hasEndMessageId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getEndMessageId() {
        Object ref = endMessageId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                endMessageId_ = s;
            }
            return s;
        }
    }
    public ByteString
    getEndMessageIdBytes() {
        Object ref = endMessageId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            endMessageId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional int64 endCreateTime = 4;
    public static final int ENDCREATETIME_FIELD_NUMBER = 4;
    long endCreateTime_;
    public boolean hasEndCreateTime() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getEndCreateTime() {
        return endCreateTime_;
    }

    // optional int32 matchedCount = 5;
    public static final int MATCHEDCOUNT_FIELD_NUMBER = 5;
    int matchedCount_;
    public boolean hasMatchedCount() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getMatchedCount() {
        return matchedCount_;
    }

    /**
     * The times default to -1, not 0, and the ids default to "". These are what the getters return
     * for missing fields.
     */
    private void initFields() {
        startMessageId_ = "";
        startCreateTime_ = -1L;
        endMessageId_ = "";
        endCreateTime_ = -1L;
        matchedCount_ = 0;
    }
    /**
     * -1 means not yet computed, and 1 means initialized. With no required fields the answer is
     * always true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Computes and caches the size before writing. This also turns both string fields into
        // their byte form.
        getSerializedSize();
        // Fields are written in ascending field-number order, followed by the unknown fields.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getStartMessageIdBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt64(2, startCreateTime_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getEndMessageIdBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeInt64(4, endCreateTime_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeInt32(5, matchedCount_);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed. Caching is sound only because the message never changes after
     * construction.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getStartMessageIdBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt64Size(2, startCreateTime_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
                    .computeBytesSize(3, getEndMessageIdBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            // A negative int64 always takes a 10-byte varint. An explicitly set endCreateTime of
            // -1 therefore costs 11 bytes with its tag, while 1000 costs 3.
            size += CodedOutputStream
                    .computeInt64Size(4, endCreateTime_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream
                    .computeInt32Size(5, matchedCount_);
        }
        // Unknown fields count toward the size because writeTo emits them too.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Java serialization goes through the superclass's replacement object rather than these
        // fields.
        return super.writeReplace();
    }

    public static BibiProtoApplication$NoticeMessage$Condition$Range parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$NoticeMessage$Condition$Range parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$NoticeMessage$Condition$Range parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$NoticeMessage$Condition$Range parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$NoticeMessage$Condition$Range parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$NoticeMessage$Condition$Range parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static BibiProtoApplication$NoticeMessage$Condition$Range parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static BibiProtoApplication$NoticeMessage$Condition$Range parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static BibiProtoApplication$NoticeMessage$Condition$Range parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$NoticeMessage$Condition$Range parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BibiProtoApplication$NoticeMessage$Condition$Range$Builder newBuilder() { return BibiProtoApplication$NoticeMessage$Condition$Range$Builder.create(); }
    public BibiProtoApplication$NoticeMessage$Condition$Range$Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields whose presence bits are set, plus the unknown fields.
     */
    public static BibiProtoApplication$NoticeMessage$Condition$Range$Builder newBuilder(BibiProtoApplication$NoticeMessage$Condition$Range prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public BibiProtoApplication$NoticeMessage$Condition$Range$Builder toBuilder() { return newBuilder(this); }

    /**
     * The builder reports its changes to the given parent builder.
     */
    @Override
    protected BibiProtoApplication$NoticeMessage$Condition$Range$Builder newBuilderForType(
            BuilderParent parent) {
        BibiProtoApplication$NoticeMessage$Condition$Range$Builder builder = new BibiProtoApplication$NoticeMessage$Condition$Range$Builder(parent);
        return builder;
    }

    static {
        // Has all presence bits clear, so every has* method returns false and the getters return
        // the initFields defaults.
        defaultInstance = new BibiProtoApplication$NoticeMessage$Condition$Range(true);
        defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:protoc.NoticeMessage.Condition.Range)
}
