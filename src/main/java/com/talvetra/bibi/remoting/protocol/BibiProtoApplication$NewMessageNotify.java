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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable message holding one repeated enum field, classified (field 1). Enum numbers this build
 * does not know are kept in the unknown fields, not dropped.
 */
public  final class BibiProtoApplication$NewMessageNotify extends
        GeneratedMessage implements
        BibiProtoApplication$NewMessageNotifyOrBuilder {
    // Use NewMessageNotify.newBuilder() to construct.
    private BibiProtoApplication$NewMessageNotify(
            GeneratedMessage$Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only to build the default instance. The static block calls initFields afterwards, so
     * the list starts empty, not null.
     */
    private BibiProtoApplication$NewMessageNotify(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final BibiProtoApplication$NewMessageNotify defaultInstance;
    public static BibiProtoApplication$NewMessageNotify getDefaultInstance() {
        return defaultInstance;
    }

    public BibiProtoApplication$NewMessageNotify getDefaultInstanceForType() {
        return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Parses field 1 in both wire forms. Tag 8 (1<<3 | 0) is a single varint; tag 10 (1<<3 | 2) is
     * a packed run. Unknown enum numbers go back into unknownFields as varints on field 1, so
     * re-serializing keeps them. They are written after the known values, though, so their
     * original order is not preserved.
     */
    private BibiProtoApplication$NewMessageNotify(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        // Bit 0 records that classified_ has been swapped from the shared empty list to a private
        // ArrayList. The empty list from initFields cannot be added to, so the swap must happen
        // before the first add.
        int mutable_bitField0_ = 0;
        UnknownFieldSet$Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the input is exhausted.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField returns false on an end-group tag, which also ends
                        // this message.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        int rawValue = input.readEnum();
                        BibiProtoApplication$MessageClassified value = BibiProtoApplication$MessageClassified.valueOf(rawValue);
                        if (value == null) {
                            unknownFields.mergeVarintField(1, rawValue);
                        } else {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                classified_ = new ArrayList<BibiProtoApplication$MessageClassified>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            classified_.add(value);
                        }
                        break;
                    }
                    case 10: {
                        int length = input.readRawVarint32();
                        // Caps reads at the packed length so the loop stops at the end of the run.
                        // popLimit then restores the outer limit.
                        int oldLimit = input.pushLimit(length);
                        while(input.getBytesUntilLimit() > 0) {
                            int rawValue = input.readEnum();
                            BibiProtoApplication$MessageClassified value = BibiProtoApplication$MessageClassified.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                    classified_ = new ArrayList<BibiProtoApplication$MessageClassified>();
                                    mutable_bitField0_ |= 0x00000001;
                                }
                                classified_.add(value);
                            }
                        }
                        input.popLimit(oldLimit);
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception so callers can inspect what
            // was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so even an unfinished message exposes an unmodifiable list. The
            // list is only wrapped if it was replaced; the empty list is already read-only.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                classified_ = Collections.unmodifiableList(classified_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors$Descriptor
        getDescriptor() {
        return BibiProtoApplication.internal_static_protoc_NewMessageNotify_descriptor;
    }

    protected GeneratedMessage$FieldAccessorTable
        internalGetFieldAccessorTable() {
        return BibiProtoApplication.internal_static_protoc_NewMessageNotify_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BibiProtoApplication$NewMessageNotify.class, BibiProtoApplication$NewMessageNotify$Builder.class);
    }

    public static Parser<BibiProtoApplication$NewMessageNotify> PARSER =
            new AbstractParser<BibiProtoApplication$NewMessageNotify>() {
                public BibiProtoApplication$NewMessageNotify parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new BibiProtoApplication$NewMessageNotify(input, extensionRegistry);
                }
            };

    @Override
    public Parser<BibiProtoApplication$NewMessageNotify> getParserForType() {
        return PARSER;
    }

    // repeated .protoc.MessageClassified classified = 1;
    public static final int CLASSIFIED_FIELD_NUMBER = 1;
    List<BibiProtoApplication$MessageClassified> classified_;
    /**
     * Returns the list itself, not a copy. For parsed and default instances it is unmodifiable.
     */
    public List<BibiProtoApplication$MessageClassified> getClassifiedList() {
        return classified_;
    }
    public int getClassifiedCount() {
        return classified_.size();
    }
    /**
     * Throws IndexOutOfBoundsException when index is outside 0..getClassifiedCount()-1.
     */
    public BibiProtoApplication$MessageClassified getClassified(int index) {
        return classified_.get(index);
    }

    private void initFields() {
        classified_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * No required fields exist, so the check is always true once memoized. -1 means not yet
     * computed.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the memoized size before writing. The cache is never reset, so it relies on
        // classified_ and unknownFields not changing after construction.
        getSerializedSize();
        for (int i = 0; i < classified_.size(); i++) {
            output.writeEnum(1, classified_.get(i).getNumber());
        }
        getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Values are sized unpacked, one tag byte plus the varint per element, matching writeTo.
     * Example: two values with numbers below 128 take 2 × (1 + 1) = 4 bytes, plus any unknown
     * fields.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < classified_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeEnumSizeNoTag(classified_.get(i).getNumber());
            }
            size += dataSize;
            size += 1 * classified_.size();
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace()
            throws java.io.ObjectStreamException {
        return super.writeReplace();
    }

    public static BibiProtoApplication$NewMessageNotify parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$NewMessageNotify parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$NewMessageNotify parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BibiProtoApplication$NewMessageNotify parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BibiProtoApplication$NewMessageNotify parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$NewMessageNotify parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }
    public static BibiProtoApplication$NewMessageNotify parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }
    public static BibiProtoApplication$NewMessageNotify parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static BibiProtoApplication$NewMessageNotify parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }
    public static BibiProtoApplication$NewMessageNotify parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BibiProtoApplication$NewMessageNotify$Builder newBuilder() { return BibiProtoApplication$NewMessageNotify$Builder.create(); }
    public BibiProtoApplication$NewMessageNotify$Builder newBuilderForType() { return newBuilder(); }
    public static BibiProtoApplication$NewMessageNotify$Builder newBuilder(BibiProtoApplication$NewMessageNotify prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public BibiProtoApplication$NewMessageNotify$Builder toBuilder() { return newBuilder(this); }

    @Override
    protected BibiProtoApplication$NewMessageNotify$Builder newBuilderForType(
            GeneratedMessage$BuilderParent parent) {
        BibiProtoApplication$NewMessageNotify$Builder builder = new BibiProtoApplication$NewMessageNotify$Builder(parent);
        return builder;
    }

    static {
        // The default instance has an empty list and no unknown fields; getDefaultInstance always
        // returns this same object.
        defaultInstance = new BibiProtoApplication$NewMessageNotify(true);
        defaultInstance.initFields();
    }

    private static final long serialVersionUID = 0L; // @@protoc_insertion_point(class_scope:protoc.NewMessageNotify)
}
