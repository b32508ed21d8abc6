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

// 同步包
public final class BibiProtoApplication$SyncPacket extends
        GeneratedMessage
        implements BibiProtoApplication$SyncPacketOrBuilder {
    // Use SyncPacket.newBuilder() to construct.
    private BibiProtoApplication$SyncPacket(GeneratedMessage$Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block to build the default instance; fields are filled by initFields
     * there, not here.
     */
    private BibiProtoApplication$SyncPacket(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final BibiProtoApplication$SyncPacket defaultInstance;
    public static BibiProtoApplication$SyncPacket getDefaultInstance() {
        return defaultInstance;
    }

    public BibiProtoApplication$SyncPacket getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    private BibiProtoApplication$SyncPacket(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
        try {
            initFields();
            UnknownFieldSet$Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs field number and wire type as (number << 3) | type, so each case
                    // below matches one field in one encoding.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at end of input, which ends the message.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unknown tags are kept in unknownFields so that re-serializing writes
                            // them back out. A false return (an end-group tag) stops parsing.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // 10 = (1 << 3) | 2: field 1, length-delimited. The raw bytes are stored
                        // and decoded to UTF-8 only when getFromUid is first called.
                        case 10: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            fromUid_ = bs;
                            break;
                        }
                        // 16 = (2 << 3) | 0: field 2 as a varint. A later occurrence overwrites an
                        // earlier one.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            seqId_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches what was read so far, so the caller can inspect the partial message.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on failure as well, so the partial message still carries the unknown fields
                // read before the error.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        } catch (Throwable thrown) {
            // Lets the checked parse exception leave a constructor that declares none.
            throw sneakyThrow(thrown);
        }
    }
    public static final Descriptors$Descriptor
    getDescriptor() {
        return BibiProtoApplication.internal_static_protoc_SyncPacket_descriptor;
    }

    protected GeneratedMessage$FieldAccessorTable
    internalGetFieldAccessorTable() {
        return BibiProtoApplication.internal_static_protoc_SyncPacket_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BibiProtoApplication$SyncPacket.class, BibiProtoApplication$SyncPacket$Builder.class);
    }

    public static Parser<BibiProtoApplication$SyncPacket> PARSER =
            new AbstractParser<BibiProtoApplication$SyncPacket>() {
                public BibiProtoApplication$SyncPacket parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new BibiProtoApplication$SyncPacket(input, extensionRegistry);
                }
            };

    @Override
    public Parser<BibiProtoApplication$SyncPacket> getParserForType() {
        return PARSER;
    }

    /**
     * Presence bits: 0x1 is fromUid and 0x2 is seqId. Presence is tracked apart from the value, so
     * an explicit seqId of 0 differs from an unset one.
     */
    int bitField0_;
    // required string fromUid = 1;
    public static final int FROMUID_FIELD_NUMBER = 1;
    Object fromUid_;
    public boolean hasFromUid() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getFromUid() {
        // fromUid_ holds either a String or a ByteString, whichever form was last requested.
        Object ref = fromUid_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // The decoded String is cached only for valid UTF-8. Invalid bytes are decoded again
            // on every call, so the original bytes are kept for getFromUidBytes.
            if (bs.isValidUtf8()) {
                fromUid_ = s;
            }
            return s;
        }
    }
    public ByteString
    getFromUidBytes() {
        Object ref = fromUid_;
        if (ref instanceof String) {
            // Swaps the cached String for its encoding, so later writes and size computations do
            // not re-encode it.
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            fromUid_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // required int64 seqId = 2;
    public static final int SEQID_FIELD_NUMBER = 2;
    long seqId_;
    public boolean hasSeqId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getSeqId() {
        return seqId_;
    }

    private void initFields() {
        fromUid_ = "";
        seqId_ = 0L;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * The result is memoized in a byte: -1 not yet checked, 0 false, 1 true. Both required fields
     * must be present.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasFromUid()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasSeqId()) {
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
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getFromUidBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt64(2, seqId_);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed. For example, fromUid "abc" takes 1 tag + 1 length + 3 = 5 bytes
     * and seqId 1 takes 1 + 1 = 2, so the total is 7. A negative seqId always takes 1 + 10 = 11.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .computeBytesSize(1, getFromUidBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
                    .computeInt64Size(2, seqId_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static BibiProtoApplication$SyncPacket parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$SyncPacket parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$SyncPacket parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$SyncPacket parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$SyncPacket parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$SyncPacket parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static BibiProtoApplication$SyncPacket parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static BibiProtoApplication$SyncPacket parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static BibiProtoApplication$SyncPacket parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$SyncPacket parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BibiProtoApplication$SyncPacket$Builder newBuilder() { return BibiProtoApplication$SyncPacket$Builder.create(); }
    public BibiProtoApplication$SyncPacket$Builder newBuilderForType() { return newBuilder(); }
    public static BibiProtoApplication$SyncPacket$Builder newBuilder(BibiProtoApplication$SyncPacket prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public BibiProtoApplication$SyncPacket$Builder toBuilder() { return newBuilder(this); }

    @Override
    protected BibiProtoApplication$SyncPacket$Builder newBuilderForType(
            GeneratedMessage$BuilderParent parent) {
        BibiProtoApplication$SyncPacket$Builder builder = new BibiProtoApplication$SyncPacket$Builder(parent);
        return builder;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The default instance has "" and 0 but no presence bits, so its isInitialized is false.
        defaultInstance = new BibiProtoApplication$SyncPacket(true);
        defaultInstance.initFields();
    }
}
