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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable message holding a repeated list of sync marks (field 1) and an optional int64 sendTime
 * (field 2); change it through a builder from newBuilder() or toBuilder().
 */
public final class BibiProtoApplication$SyncDataFin extends
        GeneratedMessage implements
        BibiProtoApplication$SyncDataFinOrBuilder {
    // Use SyncDataFin.newBuilder() to construct.
    private BibiProtoApplication$SyncDataFin(
            GeneratedMessage$Builder<?> builder) {
        super(builder);
        // Keeps the builder's unrecognised fields so writeTo sends them out again unchanged.
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the shared default instance; the static block fills its fields with
     * initFields().
     */
    private BibiProtoApplication$SyncDataFin(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final BibiProtoApplication$SyncDataFin defaultInstance;
    public static BibiProtoApplication$SyncDataFin getDefaultInstance() {
        return defaultInstance;
    }

    public BibiProtoApplication$SyncDataFin getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    private BibiProtoApplication$SyncDataFin(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults come first so fields missing from the input read as an empty list and 0.
        initFields();
        // Bit 0x1 here records only that syncMarks_ now holds a fresh ArrayList of our own; field
        // presence lives in bitField0_.
        int mutable_bitField0_ = 0;
        UnknownFieldSet$Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag of 0 means the input is exhausted, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognised tags are kept in unknownFields; a false return (an
                        // end-group tag) stops parsing.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2.
                    case 10: {
                        // The default from initFields is an immutable empty list, so the first
                        // mark replaces it with a growable list; later marks are appended in wire
                        // order.
                        if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                            syncMarks_ = new ArrayList<BibiProtoApplication$SyncDataPacket$SyncMark>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        syncMarks_.add(input.readMessage(BibiProtoApplication$SyncDataPacket$SyncMark.PARSER, extensionRegistry));
                        break;
                    }
                    // Tag 16 is field 2 as a varint: (2 << 3) | 0. If the field appears more than
                    // once, the last value wins.
                    case 16: {
                        bitField0_ |= 0x00000001;
                        sendTime_ = input.readInt64();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches whatever was parsed so far, so a caller can inspect the partial message.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so even a partial message never exposes a list that can be
            // modified.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                syncMarks_ = Collections.unmodifiableList(syncMarks_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors$Descriptor
    getDescriptor() {
        return BibiProtoApplication.internal_static_protoc_SyncDataFin_descriptor;
    }

    protected GeneratedMessage$FieldAccessorTable
    internalGetFieldAccessorTable() {
        return BibiProtoApplication.internal_static_protoc_SyncDataFin_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BibiProtoApplication$SyncDataFin.class, BibiProtoApplication$SyncDataFin$Builder.class);
    }

    public static Parser<BibiProtoApplication$SyncDataFin> PARSER =
            new AbstractParser<BibiProtoApplication$SyncDataFin>() {
                public BibiProtoApplication$SyncDataFin parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new BibiProtoApplication$SyncDataFin(input, extensionRegistry);
                }
            };

    @Override
    public Parser<BibiProtoApplication$SyncDataFin> getParserForType() {
        return PARSER;
    }

    /**
     * Bit 0x1 is set when sendTime was present, which tells an explicit 0 apart from an absent
     * value.
     */
    int bitField0_;
    public static final int SYNCMARKS_FIELD_NUMBER = 1;
    List<BibiProtoApplication$SyncDataPacket$SyncMark> syncMarks_;
    /**
     * <code>repeated .protoc.SyncDataPacket.SyncMark syncMarks = 1;</code>
     */
    public List<BibiProtoApplication$SyncDataPacket$SyncMark> getSyncMarksList() {
        return syncMarks_;
    }
    /**
     * <code>repeated .protoc.SyncDataPacket.SyncMark syncMarks = 1;</code>
     */
    public List<? extends BibiProtoApplication$SyncDataPacket$SyncMarkOrBuilder>
    getSyncMarksOrBuilderList() {
        return syncMarks_;
    }
    /**
     * <code>repeated .protoc.SyncDataPacket.SyncMark syncMarks = 1;</code>
     */
    public int getSyncMarksCount() {
        return syncMarks_.size();
    }
    /**
     * <code>repeated .protoc.SyncDataPacket.SyncMark syncMarks = 1;</code>
     */
    public BibiProtoApplication$SyncDataPacket$SyncMark getSyncMarks(int index) {
        return syncMarks_.get(index);
    }
    /**
     * <code>repeated .protoc.SyncDataPacket.SyncMark syncMarks = 1;</code>
     */
    public BibiProtoApplication$SyncDataPacket$SyncMarkOrBuilder getSyncMarksOrBuilder(
            int index) {
        return syncMarks_.get(index);
    }

    public static final int SENDTIME_FIELD_NUMBER = 2;
    long sendTime_;
    /**
     * <code>optional int64 sendTime = 2;</code>
     */
    public boolean hasSendTime() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int64 sendTime = 2;</code>
     */
    public long getSendTime() {
        return sendTime_;
    }

    private void initFields() {
        syncMarks_ = Collections.emptyList();
        sendTime_ = 0L;
    }
    /**
     * -1 means not yet checked, 0 means invalid and 1 means valid. The cache holds because fields
     * do not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // This message has no required fields of its own; it is valid when every mark is. An empty
        // list is valid.
        for (int i = 0; i < getSyncMarksCount(); i++) {
            if (!getSyncMarks(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes and caches sizes, including each mark's, before writeMessage needs them for the
        // length prefixes.
        getSerializedSize();
        for (int i = 0; i < syncMarks_.size(); i++) {
            output.writeMessage(1, syncMarks_.get(i));
        }
        // Written whenever the presence bit is set, so an explicit 0 is still sent.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt64(2, sendTime_);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means the size is not yet computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < syncMarks_.size(); i++) {
            // Each entry counts its tag, its length prefix and its body.
            size += CodedOutputStream
                    .computeMessageSize(1, syncMarks_.get(i));
        }
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // An int64 is a varint. A sendTime of 1 costs 2 bytes (tag plus value), and any
            // negative value costs 11 bytes (tag plus 10).
            size += CodedOutputStream
                    .computeInt64Size(2, sendTime_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws ObjectStreamException {
        // Java serialization goes through the superclass's replacement form, not through these
        // fields.
        return super.writeReplace();
    }

    /**
     * Unlike parsePartialFrom, these parseFrom variants throw InvalidProtocolBufferException when
     * the result fails isInitialized().
     */
    public static BibiProtoApplication$SyncDataFin parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$SyncDataFin parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$SyncDataFin parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$SyncDataFin parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$SyncDataFin parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$SyncDataFin parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes. Returns null if the stream is
     * already at its end.
     */
    public static BibiProtoApplication$SyncDataFin parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static BibiProtoApplication$SyncDataFin parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static BibiProtoApplication$SyncDataFin parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$SyncDataFin parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BibiProtoApplication$SyncDataFin$Builder newBuilder() { return BibiProtoApplication$SyncDataFin$Builder.create(); }
    public BibiProtoApplication$SyncDataFin$Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's fields into a fresh builder; the prototype itself is not changed.
     */
    public static BibiProtoApplication$SyncDataFin$Builder newBuilder(BibiProtoApplication$SyncDataFin prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public BibiProtoApplication$SyncDataFin$Builder toBuilder() { return newBuilder(this); }

    @Override
    protected BibiProtoApplication$SyncDataFin$Builder newBuilderForType(
            GeneratedMessage$BuilderParent parent) {
        BibiProtoApplication$SyncDataFin$Builder builder = new BibiProtoApplication$SyncDataFin$Builder(parent);
        return builder;
    }

    static {
        // Builds the default with the constructor that does no parsing, then sets the field
        // defaults.
        defaultInstance = new BibiProtoApplication$SyncDataFin(true);
        defaultInstance.initFields();
    }
}
