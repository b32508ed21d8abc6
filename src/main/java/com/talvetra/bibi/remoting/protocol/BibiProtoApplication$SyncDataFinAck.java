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
 * Immutable message carrying a single required int64 ackFinId (field 1).
 */
public final class BibiProtoApplication$SyncDataFinAck extends
        GeneratedMessage implements
        BibiProtoApplication$SyncDataFinAckOrBuilder {
    // Use SyncDataFinAck.newBuilder() to construct.
    private BibiProtoApplication$SyncDataFinAck(
            GeneratedMessage$Builder<?> builder) {
        super(builder);
        // Keeps the builder's unrecognised fields so writeTo sends them out again unchanged.
        this.unknownFields = builder.getUnknownFields();
    }
    private BibiProtoApplication$SyncDataFinAck(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final BibiProtoApplication$SyncDataFinAck defaultInstance;
    public static BibiProtoApplication$SyncDataFinAck getDefaultInstance() {
        return defaultInstance;
    }

    public BibiProtoApplication$SyncDataFinAck getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    private BibiProtoApplication$SyncDataFinAck(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Makes ackFinId read 0 when the field is absent from the input.
        initFields();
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
                    default: {
                        // Unrecognised tags are kept in unknownFields; an end-group tag stops the
                        // loop.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a varint: (1 << 3) | 0. A repeated occurrence overwrites
                    // the earlier value.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        ackFinId_ = input.readInt64();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partially parsed message for callers that need to inspect it.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs even on failure, so a partial message still carries the unknown fields read so
            // far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors$Descriptor
    getDescriptor() {
        return BibiProtoApplication.internal_static_protoc_SyncDataFinAck_descriptor;
    }

    protected GeneratedMessage$FieldAccessorTable
    internalGetFieldAccessorTable() {
        return BibiProtoApplication.internal_static_protoc_SyncDataFinAck_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BibiProtoApplication$SyncDataFinAck.class, BibiProtoApplication$SyncDataFinAck$Builder.class);
    }

    public static Parser<BibiProtoApplication$SyncDataFinAck> PARSER =
            new AbstractParser<BibiProtoApplication$SyncDataFinAck>() {
                public BibiProtoApplication$SyncDataFinAck parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new BibiProtoApplication$SyncDataFinAck(input, extensionRegistry);
                }
            };

    @Override
    public Parser<BibiProtoApplication$SyncDataFinAck> getParserForType() {
        return PARSER;
    }

    /**
     * Bit 0x1 is set once ackFinId has been read or set.
     */
    int bitField0_;
    public static final int ACKFINID_FIELD_NUMBER = 1;
    long ackFinId_;
    /**
     * <code>required int64 ackFinId = 1;</code>
     */
    public boolean hasAckFinId() {
        // False means ackFinId was never supplied; getAckFinId() then returns 0.
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required int64 ackFinId = 1;</code>
     */
    public long getAckFinId() {
        return ackFinId_;
    }

    private void initFields() {
        ackFinId_ = 0L;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Result is cached as -1 (unknown), 0 (invalid) or 1 (valid).
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // ackFinId is required, so a message without it is invalid. parseFrom then throws instead
        // of returning it.
        if (!hasAckFinId()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size cache before anything is written.
        getSerializedSize();
        // Nothing is written while the field is unset. Such output is rejected by parseFrom on the
        // receiving side.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt64(1, ackFinId_);
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // For example, an ackFinId of 300 costs 3 bytes: 1 tag byte plus a 2-byte varint.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeInt64Size(1, ackFinId_);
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

    public static BibiProtoApplication$SyncDataFinAck parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException when ackFinId is absent from the data.
        return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$SyncDataFinAck parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$SyncDataFinAck parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$SyncDataFinAck parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$SyncDataFinAck parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$SyncDataFinAck parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static BibiProtoApplication$SyncDataFinAck parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        // Expects a varint length prefix. Returns null if the stream is already at its end.
        return PARSER.parseDelimitedFrom(input);
    }
    public static BibiProtoApplication$SyncDataFinAck parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static BibiProtoApplication$SyncDataFinAck parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$SyncDataFinAck parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BibiProtoApplication$SyncDataFinAck$Builder newBuilder() { return BibiProtoApplication$SyncDataFinAck$Builder.create(); }
    public BibiProtoApplication$SyncDataFinAck$Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies the prototype's fields into a fresh builder.
     */
    public static BibiProtoApplication$SyncDataFinAck$Builder newBuilder(BibiProtoApplication$SyncDataFinAck prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public BibiProtoApplication$SyncDataFinAck$Builder toBuilder() { return newBuilder(this); }

    @Override
    protected BibiProtoApplication$SyncDataFinAck$Builder newBuilderForType(
            GeneratedMessage$BuilderParent parent) {
        BibiProtoApplication$SyncDataFinAck$Builder builder = new BibiProtoApplication$SyncDataFinAck$Builder(parent);
        return builder;
    }

    static {
        // Builds the default with the constructor that does no parsing, then sets ackFinId to 0.
        defaultInstance = new BibiProtoApplication$SyncDataFinAck(true);
        defaultInstance.initFields();
    }
}
