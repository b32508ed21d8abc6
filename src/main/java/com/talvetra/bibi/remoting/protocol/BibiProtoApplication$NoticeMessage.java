package com.talvetra.bibi.remoting.protocol;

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
 * Immutable wire message. Presence of optional fields is kept in bitField0_ as 1 header, 2
 * referenceMsgId, 4 referenceTime, 8 actionType and 16 condition. The repeated actions field has
 * no presence bit, and an empty list means none.
 */
public final class BibiProtoApplication$NoticeMessage extends GeneratedMessage
        implements BibiProtoApplication$NoticeMessageOrBuilder {
    private static final BibiProtoApplication$NoticeMessage defaultInstance;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int REFERENCEMSGID_FIELD_NUMBER = 2;
    public static final int REFERENCETIME_FIELD_NUMBER = 3;
    public static final int ACTIONS_FIELD_NUMBER = 4;
    public static final int ACTIONTYPE_FIELD_NUMBER = 5;
    public static final int CONDITION_FIELD_NUMBER = 6;
    public static Parser<BibiProtoApplication$NoticeMessage> PARSER = new BibiProtoApplication$NoticeMessage$1();
    private static final long serialVersionUID = 0L;

    static {
        // The shared default instance skips the builder path and gets its field defaults from
        // initFields.
        defaultInstance = new BibiProtoApplication$NoticeMessage(true);
        defaultInstance.initFields();
    }

    private final UnknownFieldSet unknownFields;
    BibiProtoApplication$MessageHeader header_;
    int bitField0_;
    Object referenceMsgId_;
    long referenceTime_;
    List<BibiProtoApplication$NoticeMessage$Action> actions_;
    BibiProtoApplication$NoticeMessage$ActionType actionType_;
    BibiProtoApplication$NoticeMessage$Condition condition_;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    private BibiProtoApplication$NoticeMessage(GeneratedMessage$Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Reads fields until tag 0 or an end-group tag. Fields may arrive in any order and may repeat.
     * Whatever was read so far is attached to any thrown exception as the unfinished message.
     */
    private BibiProtoApplication$NoticeMessage(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet$Builder unknownFields_builder = UnknownFieldSet.newBuilder();

        try {
            boolean done = false;

            while (!done) {
                int tag = stream.readTag();
                switch (tag) {
                    case 0:
                        // Tag 0 marks the end of the input.
                        done = true;
                        break;
                    default:
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message. Every other unknown field is kept so it is written back out.
                        if (!this.parseUnknownField(stream, unknownFields_builder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    // A tag is the field number shifted left by 3, OR the wire type. 10 is field 1
                    // length-delimited (1<<3|2). In the same way 18, 34 and 50 are fields 2, 4 and
                    // 6, and 24 and 40 are fields 3 and 5 read as varints.
                    case 10:
                        BibiProtoApplication$MessageHeader$Builder header_readonly = null;
                        // A repeated header does not replace the earlier one. The two are merged,
                        // and fields set in the later one win.
                        if ((this.bitField0_ & 1) == 1) {
                            header_readonly = this.header_.toBuilder();
                        }

                        this.header_ = stream.readMessage(BibiProtoApplication$MessageHeader.PARSER, extensionRegistry);
                        if (header_readonly != null) {
                            header_readonly.mergeFrom(this.header_);
                            this.header_ = header_readonly.buildPartial();
                        }

                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        // Raw bytes are stored here, and UTF-8 decoding waits until
                        // getReferenceMsgId is called.
                        ByteString bs = stream.readBytes();
                        this.bitField0_ |= 2;
                        this.referenceMsgId_ = bs;
                        break;
                    case 24:
                        this.bitField0_ |= 4;
                        this.referenceTime_ = stream.readInt64();
                        break;
                    case 34:
                        // This local bit 8 means actions_ now holds a private ArrayList. It is
                        // unrelated to bit 8 of bitField0_, which is actionType. The first element
                        // swaps out the shared empty list set by initFields.
                        if ((mutable_bitField0_ & 8) != 8) {
                            this.actions_ = new ArrayList<>();
                            mutable_bitField0_ |= 8;
                        }

                        this.actions_.add(stream.readMessage(BibiProtoApplication$NoticeMessage$Action.PARSER, extensionRegistry));
                        break;
                    case 40:
                        int value = stream.readEnum();
                        BibiProtoApplication$NoticeMessage$ActionType mapValue = BibiProtoApplication$NoticeMessage$ActionType.valueOf(value);
                        // A number with no matching constant goes to unknown fields under field 5.
                        // It is written back unchanged, and hasActionType stays false.
                        if (mapValue == null) {
                            unknownFields_builder.mergeVarintField(5, value);
                            break;
                        }

                        this.bitField0_ |= 8;
                        this.actionType_ = mapValue;
                        break;
                    case 50:
                        BibiProtoApplication$NoticeMessage$Condition$Builder condition_readonly = null;
                        // A repeated condition follows the same merge rule as header.
                        if ((this.bitField0_ & 16) == 16) {
                            condition_readonly = this.condition_.toBuilder();
                        }

                        this.condition_ = stream.readMessage(BibiProtoApplication$NoticeMessage$Condition.PARSER, extensionRegistry);
                        if (condition_readonly != null) {
                            condition_readonly.mergeFrom(this.condition_);
                            this.condition_ = condition_readonly.buildPartial();
                        }

                        this.bitField0_ |= 16;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are rewrapped so callers only ever see
            // InvalidProtocolBufferException.
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // This also runs on failure, so even a partial message exposes actions only as an
            // unmodifiable list.
            if ((mutable_bitField0_ & 8) == 8) {
                this.actions_ = Collections.unmodifiableList(this.actions_);
            }

            this.unknownFields = unknownFields_builder.build();
            this.makeExtensionsImmutable();
        }

    }

    private BibiProtoApplication$NoticeMessage(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static final Descriptors$Descriptor getDescriptor() {
        return BibiProtoApplication.internal_static_protoc_NoticeMessage_descriptor;
    }

    public static BibiProtoApplication$NoticeMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public BibiProtoApplication$NoticeMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    protected GeneratedMessage$FieldAccessorTable internalGetFieldAccessorTable() {
        return BibiProtoApplication.internal_static_protoc_NoticeMessage_fieldAccessorTable.ensureFieldAccessorsInitialized(BibiProtoApplication$NoticeMessage.class, BibiProtoApplication$NoticeMessage$Builder.class);
    }

    @Override
    public Parser<BibiProtoApplication$NoticeMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public boolean hasHeader() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public BibiProtoApplication$MessageHeader getHeader() {
        return this.header_;
    }

    @Override
    public BibiProtoApplication$MessageHeaderOrBuilder getHeaderOrBuilder() {
        return this.header_;
    }

    @Override
    public boolean hasReferenceMsgId() {
        return (this.bitField0_ & 2) == 2;
    }

    /**
     * The decoded String replaces the bytes only when they are valid UTF-8. Otherwise the original
     * bytes are kept so writeTo emits them unchanged, and each call decodes them again.
     */
    @Override
    public String getReferenceMsgId() {
        Object ref = this.referenceMsgId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.referenceMsgId_ = s;
            }

            return s;
        }
    }

    /**
     * Caches the UTF-8 encoding in place of the String, for later calls and for serialization.
     */
    @Override
    public ByteString getReferenceMsgIdBytes() {
        Object ref = this.referenceMsgId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.referenceMsgId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasReferenceTime() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public long getReferenceTime() {
        return this.referenceTime_;
    }

    @Override
    public List<BibiProtoApplication$NoticeMessage$Action> getActionsList() {
        return this.actions_;
    }

    @Override
    public List<? extends BibiProtoApplication$NoticeMessage$ActionOrBuilder> getActionsOrBuilderList() {
        return this.actions_;
    }

    @Override
    public int getActionsCount() {
        return this.actions_.size();
    }

    @Override
    public BibiProtoApplication$NoticeMessage$Action getActions(int index) {
        return this.actions_.get(index);
    }

    @Override
    public BibiProtoApplication$NoticeMessage$ActionOrBuilder getActionsOrBuilder(int index) {
        return this.actions_.get(index);
    }

    @Override
    public boolean hasActionType() {
        return (this.bitField0_ & 8) == 8;
    }

    @Override
    public BibiProtoApplication$NoticeMessage$ActionType getActionType() {
        return this.actionType_;
    }

    @Override
    public boolean hasCondition() {
        return (this.bitField0_ & 16) == 16;
    }

    @Override
    public BibiProtoApplication$NoticeMessage$Condition getCondition() {
        return this.condition_;
    }

    @Override
    public BibiProtoApplication$NoticeMessage$ConditionOrBuilder getConditionOrBuilder() {
        return this.condition_;
    }

    /**
     * These are the values getters return for unset fields, so a getter never returns null for an
     * absent field.
     */
    private void initFields() {
        this.header_ = BibiProtoApplication$MessageHeader.getDefaultInstance();
        this.referenceMsgId_ = "";
        this.referenceTime_ = 0L;
        this.actions_ = Collections.emptyList();
        this.actionType_ = BibiProtoApplication$NoticeMessage$ActionType.UnKnown_ActionType;
        this.condition_ = BibiProtoApplication$NoticeMessage$Condition.getDefaultInstance();
    }

    /**
     * memoizedIsInitialized is -1 when not yet checked, 0 for false and 1 for true. The message
     * needs a header that is itself initialized, and every action must be initialized. Condition
     * and the other fields are not checked.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else if (!this.hasHeader()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (!this.getHeader().isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            for (int i = 0; i < this.getActionsCount(); ++i) {
                if (!this.getActions(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computes and memoizes sizes, including those of nested messages, before anything is
        // written. writeMessage writes each nested message's length ahead of its body.
        this.getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeMessage(1, this.header_);
        }

        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, this.getReferenceMsgIdBytes());
        }

        if ((this.bitField0_ & 4) == 4) {
            output.writeInt64(3, this.referenceTime_);
        }

        // Writes one tagged entry per element, in list order. An empty list writes nothing.
        for (int i = 0; i < this.actions_.size(); ++i) {
            output.writeMessage(4, this.actions_.get(i));
        }

        if ((this.bitField0_ & 8) == 8) {
            output.writeEnum(5, this.actionType_.getNumber());
        }

        if ((this.bitField0_ & 16) == 16) {
            output.writeMessage(6, this.condition_);
        }

        // Unknown fields go last, including any unrecognized actionType numbers.
        this.getUnknownFields().writeTo(output);
    }

    /**
     * Computed once and cached, where -1 means not yet computed. Example: with only referenceTime
     * = 5 set, the size is 1 tag byte plus 1 varint byte, so 2 bytes, plus any unknown fields.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeMessageSize(1, this.header_);
            }

            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, this.getReferenceMsgIdBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt64Size(3, this.referenceTime_);
            }

            for (int i = 0; i < this.actions_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(4, this.actions_.get(i));
            }

            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeEnumSize(5, this.actionType_.getNumber());
            }

            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeMessageSize(6, this.condition_);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static BibiProtoApplication$NoticeMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BibiProtoApplication$NoticeMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BibiProtoApplication$NoticeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BibiProtoApplication$NoticeMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BibiProtoApplication$NoticeMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static BibiProtoApplication$NoticeMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BibiProtoApplication$NoticeMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
    }

    public static BibiProtoApplication$NoticeMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static BibiProtoApplication$NoticeMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
    }

    public static BibiProtoApplication$NoticeMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
    }

    public static BibiProtoApplication$NoticeMessage$Builder newBuilder() {
        return BibiProtoApplication$NoticeMessage$Builder.create();
    }

    @Override
    public BibiProtoApplication$NoticeMessage$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies the prototype by merging it into a fresh builder.
     */
    public static BibiProtoApplication$NoticeMessage$Builder newBuilder(BibiProtoApplication$NoticeMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public BibiProtoApplication$NoticeMessage$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected BibiProtoApplication$NoticeMessage$Builder newBuilderForType(GeneratedMessage$BuilderParent parent) {
        return new BibiProtoApplication$NoticeMessage$Builder(parent);
    }
}
