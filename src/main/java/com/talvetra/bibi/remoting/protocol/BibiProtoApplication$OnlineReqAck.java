package com.talvetra.bibi.remoting.protocol;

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
 * Immutable message with seven fields. isInitialized requires code, fromUid, remoteUid, feedback
 * and requestId; classified is optional, and memberIds is repeated and may be empty.
 */
public final class BibiProtoApplication$OnlineReqAck extends GeneratedMessage
        implements BibiProtoApplication$OnlineReqAckOrBuilder {
    public static final int CLASSIFIED_FIELD_NUMBER = 5;
    public static final int CODE_FIELD_NUMBER = 1;
    public static final int FEEDBACK_FIELD_NUMBER = 4;
    public static final int FROMUID_FIELD_NUMBER = 2;
    public static final int MEMBERIDS_FIELD_NUMBER = 6;
    public static final int REMOTEUID_FIELD_NUMBER = 3;
    public static final int REQUESTID_FIELD_NUMBER = 7;
    private static final long serialVersionUID = 0;
    /**
     * Every static parse method delegates to this parser.
     */
    public static Parser<BibiProtoApplication$OnlineReqAck> PARSER = new BibiProtoApplication$OnlineReqAck$1();
    private static final BibiProtoApplication$OnlineReqAck defaultInstance = new BibiProtoApplication$OnlineReqAck(true);
    /**
     * Presence bits: 1 code, 2 fromUid, 4 remoteUid, 8 feedback, 16 classified, 32 requestId.
     * memberIds has no bit; its presence is the list size.
     */
    int bitField0_;
    BibiProtoApplication$MessageClassified classified_;
    int code_;
    /**
     * Each string field holds either a String or a ByteString, and the getters convert between the
     * two lazily.
     */
    Object feedback_;
    Object fromUid_;
    /**
     * -1 means not computed yet, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not computed yet; once set, the size is returned without recomputing.
     */
    private int memoizedSerializedSize;
    List<BibiProtoApplication$Member> memberIds_;
    private final UnknownFieldSet unknownFields;
    Object remoteUid_;
    Object requestId_;

    static {
        // The default instance is built with the noInit constructor, so its field defaults are
        // filled in here.
        defaultInstance.initFields();
    }

    private BibiProtoApplication$OnlineReqAck(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Reads tags until tag 0 or an end-group. A tag is field number shifted left by 3, or-ed with
     * the wire type: 8 is field 1 varint, 18 is field 2 length-delimited, 50 is field 6.
     */
    private BibiProtoApplication$OnlineReqAck(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        // bit 0x20 is set once memberIds_ holds a freshly created mutable list
        int mutableBits = 0;
        boolean done = false;

        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.code_ = input.readInt32();
                            break;
                        case 18: {
                            ByteString bytes = input.readBytes();
                            this.bitField0_ |= 2;
                            // Kept as raw bytes. UTF-8 validity is only checked when the String
                            // getter runs.
                            this.fromUid_ = bytes;
                            break;
                        }
                        case 26: {
                            ByteString bytes = input.readBytes();
                            this.bitField0_ |= 4;
                            this.remoteUid_ = bytes;
                            break;
                        }
                        case 34: {
                            ByteString bytes = input.readBytes();
                            this.bitField0_ |= 8;
                            this.feedback_ = bytes;
                            break;
                        }
                        case 40: {
                            int rawValue = input.readEnum();
                            BibiProtoApplication$MessageClassified classified = BibiProtoApplication$MessageClassified.valueOf(rawValue);
                            // An enum number with no matching constant is kept under field 5 in
                            // unknownFields, so it is written back out. hasClassified stays false.
                            if (classified == null) {
                                unknownFieldsBuilder.mergeVarintField(5, rawValue);
                                break;
                            }

                            this.bitField0_ |= 16;
                            this.classified_ = classified;
                            break;
                        }
                        case 50:
                            // The first element replaces the shared empty list from initFields,
                            // and later field-6 tags append to the new list.
                            if ((mutableBits & 32) != 32) {
                                this.memberIds_ = new ArrayList<>();
                                mutableBits |= 32;
                            }

                            this.memberIds_.add(input.readMessage(BibiProtoApplication$Member.PARSER, extensionRegistry));
                            break;
                        case 58: {
                            ByteString bytes = input.readBytes();
                            this.bitField0_ |= 32;
                            this.requestId_ = bytes;
                            break;
                        }
                        default:
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message.
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches what was parsed so far to the exception.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable e) {
                // The partial message is frozen the same way as on success before the exception
                // propagates.
                if ((mutableBits & 32) == 32) {
                    this.memberIds_ = Collections.unmodifiableList(this.memberIds_);
                }

                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
                throw e;
            }
        }

        if ((mutableBits & 32) == 32) {
            this.memberIds_ = Collections.unmodifiableList(this.memberIds_);
        }

        this.unknownFields = unknownFieldsBuilder.build();
        this.makeExtensionsImmutable();
    }

    /**
     * Only used for defaultInstance. Fields stay unset until initFields runs in the static block.
     */
    private BibiProtoApplication$OnlineReqAck(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static BibiProtoApplication$OnlineReqAck getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return BibiProtoApplication.internal_static_protoc_OnlineReqAck_descriptor;
    }

    /**
     * Defaults for absent fields: code 0, empty strings, classified P2P and an empty member list.
     */
    private void initFields() {
        this.code_ = 0;
        this.fromUid_ = "";
        this.remoteUid_ = "";
        this.feedback_ = "";
        this.classified_ = BibiProtoApplication$MessageClassified.P2P;
        this.memberIds_ = Collections.emptyList();
        this.requestId_ = "";
    }

    public static BibiProtoApplication$OnlineReqAck$Builder newBuilder() {
        return BibiProtoApplication$OnlineReqAck$Builder.create();
    }

    public static BibiProtoApplication$OnlineReqAck$Builder newBuilder(BibiProtoApplication$OnlineReqAck prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public BibiProtoApplication$OnlineReqAck$Builder newBuilderForType() {
        return newBuilder();
    }

    public BibiProtoApplication$OnlineReqAck$Builder toBuilder() {
        return newBuilder(this);
    }

    protected BibiProtoApplication$OnlineReqAck$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new BibiProtoApplication$OnlineReqAck$Builder(parent);
    }

    public static BibiProtoApplication$OnlineReqAck parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static BibiProtoApplication$OnlineReqAck parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static BibiProtoApplication$OnlineReqAck parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BibiProtoApplication$OnlineReqAck parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BibiProtoApplication$OnlineReqAck parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static BibiProtoApplication$OnlineReqAck parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BibiProtoApplication$OnlineReqAck parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static BibiProtoApplication$OnlineReqAck parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BibiProtoApplication$OnlineReqAck parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BibiProtoApplication$OnlineReqAck parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public BibiProtoApplication$OnlineReqAck getDefaultInstanceForType() {
        return defaultInstance;
    }

    public BibiProtoApplication$MessageClassified getClassified() {
        return this.classified_;
    }

    public int getCode() {
        return this.code_;
    }

    /**
     * Decodes the bytes and caches the String only if they are valid UTF-8. With invalid bytes,
     * every call decodes again, and getFeedbackBytes still returns the original bytes.
     */
    public String getFeedback() {
        Object value = this.feedback_;
        if (value instanceof String) {
            return (String) value;
        } else {
            ByteString bytes = (ByteString) value;
            String text = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.feedback_ = text;
            }

            return text;
        }
    }

    /**
     * Encodes a String once and replaces it with the ByteString, so serialization reuses the
     * bytes.
     */
    public ByteString getFeedbackBytes() {
        Object value = this.feedback_;
        if (value instanceof String) {
            value = ByteString.copyFromUtf8((String) value);
            this.feedback_ = value;
            return (ByteString) value;
        } else {
            return (ByteString) value;
        }
    }

    public String getFromUid() {
        Object value = this.fromUid_;
        if (value instanceof String) {
            return (String) value;
        } else {
            ByteString bytes = (ByteString) value;
            String text = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.fromUid_ = text;
            }

            return text;
        }
    }

    public ByteString getFromUidBytes() {
        Object value = this.fromUid_;
        if (value instanceof String) {
            value = ByteString.copyFromUtf8((String) value);
            this.fromUid_ = value;
            return (ByteString) value;
        } else {
            return (ByteString) value;
        }
    }

    public BibiProtoApplication$Member getMemberIds(int index) {
        return this.memberIds_.get(index);
    }

    public int getMemberIdsCount() {
        return this.memberIds_.size();
    }

    /**
     * Returns the stored list itself. After parsing it is unmodifiable or the shared empty list.
     */
    public List<BibiProtoApplication$Member> getMemberIdsList() {
        return this.memberIds_;
    }

    public BibiProtoApplication$MemberOrBuilder getMemberIdsOrBuilder(int index) {
        return this.memberIds_.get(index);
    }

    public List<? extends BibiProtoApplication$MemberOrBuilder> getMemberIdsOrBuilderList() {
        return this.memberIds_;
    }

    public Parser<BibiProtoApplication$OnlineReqAck> getParserForType() {
        return PARSER;
    }

    public String getRemoteUid() {
        Object value = this.remoteUid_;
        if (value instanceof String) {
            return (String) value;
        } else {
            ByteString bytes = (ByteString) value;
            String text = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.remoteUid_ = text;
            }

            return text;
        }
    }

    public ByteString getRemoteUidBytes() {
        Object value = this.remoteUid_;
        if (value instanceof String) {
            value = ByteString.copyFromUtf8((String) value);
            this.remoteUid_ = value;
            return (ByteString) value;
        } else {
            return (ByteString) value;
        }
    }

    public String getRequestId() {
        Object value = this.requestId_;
        if (value instanceof String) {
            return (String) value;
        } else {
            ByteString bytes = (ByteString) value;
            String text = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.requestId_ = text;
            }

            return text;
        }
    }

    public ByteString getRequestIdBytes() {
        Object value = this.requestId_;
        if (value instanceof String) {
            value = ByteString.copyFromUtf8((String) value);
            this.requestId_ = value;
            return (ByteString) value;
        } else {
            return (ByteString) value;
        }
    }

    /**
     * Memoized. This must cover the same fields in the same order as writeTo, including unknown
     * fields. For example, code 1 costs 2 bytes (1 tag, 1 value), while a negative code costs 11,
     * because int32 varints sign-extend to 10 bytes.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            if ((this.bitField0_ & 1) == 1) {
                size = CodedOutputStream.computeInt32Size(1, this.code_) + 0;
            } else {
                size = 0;
            }

            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, this.getFromUidBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, this.getRemoteUidBytes());
            }

            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, this.getFeedbackBytes());
            }

            if ((this.bitField0_ & 16) == 16) {
                // The size is computed from the enum's number, not its ordinal.
                size += CodedOutputStream.computeEnumSize(5, this.classified_.getNumber());
            }

            // Every element is counted, since repeated fields carry no presence bit.
            for (int i = 0; i < this.memberIds_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(6, this.memberIds_.get(i));
            }

            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeBytesSize(7, this.getRequestIdBytes());
            }

            // Includes unrecognized classified values that were kept during parsing.
            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return BibiProtoApplication.internal_static_protoc_OnlineReqAck_fieldAccessorTable.ensureFieldAccessorsInitialized(BibiProtoApplication$OnlineReqAck.class, BibiProtoApplication$OnlineReqAck$Builder.class);
    }

    public boolean hasClassified() {
        boolean present;
        if ((this.bitField0_ & 16) == 16) {
            present = true;
        } else {
            present = false;
        }

        return present;
    }

    public boolean hasCode() {
        boolean present;
        if ((this.bitField0_ & 1) == 1) {
            present = true;
        } else {
            present = false;
        }

        return present;
    }

    public boolean hasFeedback() {
        boolean present;
        if ((this.bitField0_ & 8) == 8) {
            present = true;
        } else {
            present = false;
        }

        return present;
    }

    public boolean hasFromUid() {
        boolean present;
        if ((this.bitField0_ & 2) == 2) {
            present = true;
        } else {
            present = false;
        }

        return present;
    }

    public boolean hasRemoteUid() {
        boolean present;
        if ((this.bitField0_ & 4) == 4) {
            present = true;
        } else {
            present = false;
        }

        return present;
    }

    public boolean hasRequestId() {
        boolean present;
        if ((this.bitField0_ & 32) == 32) {
            present = true;
        } else {
            present = false;
        }

        return present;
    }

    /**
     * The result is memoized. classified is not checked. Each member must itself be initialized.
     */
    public final boolean isInitialized() {
        byte memoized = this.memoizedIsInitialized;
        if (memoized == 1) {
            return true;
        } else if (memoized == 0) {
            return false;
        } else if (!this.hasCode()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasFromUid()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasRemoteUid()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasFeedback()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.hasRequestId()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            for (int i = 0; i < this.getMemberIdsCount(); ++i) {
                if (!this.getMemberIds(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Java serialization goes through the superclass's replacement object.
     */
    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes and memoizes sizes first, so nested members already know the length prefixes
        // that writeMessage writes.
        this.getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.code_);
        }

        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, this.getFromUidBytes());
        }

        if ((this.bitField0_ & 4) == 4) {
            output.writeBytes(3, this.getRemoteUidBytes());
        }

        if ((this.bitField0_ & 8) == 8) {
            output.writeBytes(4, this.getFeedbackBytes());
        }

        if ((this.bitField0_ & 16) == 16) {
            output.writeEnum(5, this.classified_.getNumber());
        }

        for (int i = 0; i < this.memberIds_.size(); ++i) {
            output.writeMessage(6, this.memberIds_.get(i));
        }

        if ((this.bitField0_ & 32) == 32) {
            output.writeBytes(7, this.getRequestIdBytes());
        }

        // Unknown fields go last, after all known fields.
        this.getUnknownFields().writeTo(output);
    }
}
